/*
 * Test double for the plug-in context. It returns the activity it was given and appends every log,
 * event and callback, in arrival order, to public lists that tests inspect afterwards.
 */
package com.belbeza.gs.plugin.core.context;

import android.app.Activity;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Unity's side in tests: hands in an activity and records what the plug-in sends. */
public class RecordingPluginContext implements IPluginContext {
  /**
   * Public and non-final so a test can replace it; it may be null when a test needs no activity.
   */
  public Activity activity;
  /**
   * Copy-on-write lists let background tasks append while a test thread iterates over them.
   */
  public final List<PluginEvent> events = new CopyOnWriteArrayList<>();
  public final List<PluginLog> logs = new CopyOnWriteArrayList<>();
  public final List<PluginCallback> callbacks = new CopyOnWriteArrayList<>();

  public RecordingPluginContext(Activity activity) {
    this.activity = activity;
  }

  @Override
  public Activity getActivity() {
    return activity;
  }

  @Override
  public void log(PluginLog log) {
    logs.add(log);
  }

  @Override
  public void event(PluginEvent event) {
    events.add(event);
  }

  @Override
  public void callback(PluginCallback callback) {
    callbacks.add(callback);
  }
}
