// Stand-in for the Heyzap SDK's AbstractActivity: called members only, plain defaults.
package com.heyzap.house.abstr;

public class AbstractActivity {
  public interface AdActionListener {
    void click();
    void clickUrl(String a0, String a1);
    void completed();
    void error();
    void hide();
    void progress(int a0, float a1);
    void restart();
    void resume();
    void show();
    void skip(Integer a0);
  }
}
