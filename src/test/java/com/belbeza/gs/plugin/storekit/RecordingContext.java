package com.belbeza.gs.plugin.storekit;

import android.app.Activity;
import com.belbeza.gs.plugin.core.context.RecordingPluginContext;
import com.belbeza.gs.plugin.storekit.models.StorekitProduct;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/** Unity's side of the plug-in for tests: records what the plug-in sends. */
class RecordingContext extends RecordingPluginContext {
  RecordingContext(Activity activity) {
    super(activity);
  }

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

  /** The product with this id among the loaded ones. */
  static StorekitProduct product(StorekitProduct[] products, String id) {
    for (StorekitProduct product : products) {
      if (product.ProductId.equals(id)) {
        return product;
      }
    }
    throw new AssertionError("no product " + id);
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
