// Stand-in for the Vungle SDK's LocalAdContract: called members only, plain defaults.
package com.vungle.warren.ui.contract;

import com.vungle.warren.ui.state.OptionsState;

public class LocalAdContract {
  public interface LocalPresenter {
    void attach(AdContract.AdView a0, OptionsState a1);
    void detach(boolean a0);
    void generateSaveState(OptionsState a0);
    boolean handleExit(String a0);
    void onDownload();
    boolean onMediaError(String a0);
    void onMraidAction(String a0);
    void onMute(boolean a0);
    void onPrivacy();
    void onProgressUpdate(int a0, float a1);
    void onVideoStart(int a0, float a1);
    void onViewConfigurationChanged();
    void restoreFromSave(OptionsState a0);
    void setEventListener(AdContract.AdvertisementPresenter.EventListener a0);
    void start();
    void stop(boolean a0, boolean a1);
  }
  public static class LocalView implements AdContract.AdView {}
}
