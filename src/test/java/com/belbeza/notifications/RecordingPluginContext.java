package com.belbeza.notifications;

import android.app.Activity;
import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import java.util.ArrayList;
import java.util.List;

/** Unity's side in tests: hands in an activity and records what the plug-in sends. */
public class RecordingPluginContext implements IPluginContext {
  public Activity activity;
  public final List<PluginCallback> callbacks = new ArrayList<>();
  public final List<PluginLog> logs = new ArrayList<>();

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
  public void event(PluginEvent event) {}

  @Override
  public void callback(PluginCallback callback) {
    callbacks.add(callback);
  }
}
