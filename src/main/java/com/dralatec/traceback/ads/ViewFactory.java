/*
 * Contract for creating a View in an Activity and wiring callbacks: click and touch handlers on
 * views, and prepared, completion, info and seek-complete handlers on a MediaPlayer. It also
 * resolves a name from a LayeredString key through a ResultListener and builds a CallResult holder
 * from an instance and a ResultFilter.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

public interface ViewFactory {
    public View createView(Activity context);
    public void bindClick(View v, ClickListenerWrapper.ClickCallback cb);
    public void bindTouch(View v, TouchListenerWrapper.TouchCallback cb);
    public void attachPrepared(MediaPlayer mp, MediaPreparedListenerWrapper.PreparedCallback cb);
    public void attachCompletion(MediaPlayer mp, MediaCompletionListenerWrapper.CompletionCallback cb);
    public void attachError(MediaPlayer mp, MediaInfoListenerWrapper.InfoCallback cb);
    public void attachSeekComplete(MediaPlayer mp, SeekCompleteWrapper.SeekCompleteHandler cb);
    public String resolveName(LayeredString.ShuffledKeyString key, ResultListener listener);
    public <T> CallResult<T> createHolder(Object instance, ResultFilter config);
}
