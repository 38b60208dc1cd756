package com.belbeza.gs.plugin.storekit;

import android.app.Activity;
import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** Unity's side of the plug-in for tests: records what the plug-in sends. */
class RecordingContext implements IPluginContext {
  final Activity activity;
  final List<PluginEvent> events = new CopyOnWriteArrayList<>();
  final List<PluginLog> logs = new CopyOnWriteArrayList<>();

  RecordingContext(Activity activity) {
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
  public void callback(PluginCallback callback) {}

  List<StorekitEvent> named(String name) {
    return events.stream()
        .filter(e -> e.name.equals(name))
        .map(e -> (StorekitEvent) e.payload)
        .collect(Collectors.toList());
  }

  /** The payload of the only event with this name. */
  StorekitEvent only(String name) {
    List<StorekitEvent> found = named(name);
    if (found.size() != 1) {
      throw new AssertionError("expected one " + name + ", got " + events.stream().map(e -> e.name).collect(Collectors.toList()));
    }
    return found.get(0);
  }

  /** Waits until the plug-in's background tasks queued so far have run. */
  static void settle() throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    new AsyncTask().execute(done::countDown);
    if (!done.await(10, TimeUnit.SECONDS)) {
      throw new AssertionError("background tasks did not finish");
    }
  }
}
