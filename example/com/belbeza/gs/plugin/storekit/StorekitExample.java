package com.belbeza.gs.plugin.storekit;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductType;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.core.json.JSONSerializable;
import com.unity3d.player.UnityPlayerActivity;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Unity's part for the store plug-in: creates Storekit with a plug-in context that prints each
 * event and log, initializes it with the store and product list given on the command line, then
 * makes the call named there. The store stand-in lists each product of the list, and nothing is
 * bought.
 */
public class StorekitExample {
  /** Runs inside Robolectric's Android environment. */
  @RunWith(RobolectricTestRunner.class)
  public static class Host {
    @Test
    public void run() throws Exception {
      String[] args = System.getProperty("example.args").split(" ", -1);
      String store = args[0];
      String productList = args[1];
      listInStore(productList);

      Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
      Storekit storekit = new Storekit(new PrintingContext(activity));
      storekit.initialize(productList, "", "", store);
      settle();

      String call = args.length > 2 ? args[2] : "";
      String arg = args.length > 3 ? args[3] : "";
      switch (call) {
        case "purchase":
          storekit.purchase(arg, 0);
          break;
        case "consume":
          storekit.consume(arg, args.length > 4 ? args[4] : "");
          break;
        case "refreshPurchases":
          storekit.refreshPurchases();
          break;
        case "isSubscriptionActive":
          storekit.isSubscriptionActive(arg);
          break;
        case "setReceiptValidation":
          storekit.setReceiptValidation(Boolean.parseBoolean(arg));
          break;
        case "purchaseActivity":
          // As a host starts the older purchase screen; it runs the purchase on the current store.
          Intent intent = new Intent(activity, StorekitActivity.class)
              .putExtra("productId", arg)
              .putExtra("isSubscription", args.length > 4 && args[4].equals("subscription"))
              .putExtra("developerPayload", "");
          Robolectric.buildActivity(StorekitActivity.class, intent).setup();
          Shadows.shadowOf(Looper.getMainLooper()).idle();
          break;
        case "openStore":
          storekit.openStore(arg);
          System.out.println("started: " + Shadows.shadowOf(activity).getNextStartedActivity().getData());
          break;
        default:
          break;
      }
      settle();
    }
  }

  /** The store lists each product of "id:type,...", at $0.99; subscriptions run monthly. */
  private static void listInStore(String productList) throws Exception {
    for (String entry : productList.split(",")) {
      String[] idAndType = entry.split(":");
      String type = idAndType.length > 1 ? idAndType[1] : "0";
      JSONObject json = new JSONObject()
          .put("productId", idAndType[0])
          .put("type", type.equals("2") ? "subs" : "inapp")
          .put("title", idAndType[0])
          .put("description", "Example product " + idAndType[0])
          .put("price", "$0.99")
          .put("price_amount_micros", 990000)
          .put("price_currency_code", "USD");
      if (type.equals("2")) {
        json.put("subscriptionPeriod", "P1M");
      }
      BillingClient.catalog.add(new SkuDetails(json.toString()));
      ProductType amazonType = type.equals("2") ? ProductType.SUBSCRIPTION
          : type.equals("1") ? ProductType.ENTITLED : ProductType.CONSUMABLE;
      PurchasingService.catalog.put(idAndType[0], new Product(
          idAndType[0], idAndType[0], "Example product " + idAndType[0], "$0.99", amazonType));
    }
  }

  /** Waits until the plug-in's background tasks queued so far have run. */
  private static void settle() throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    new AsyncTask().execute(done::countDown);
    done.await(10, TimeUnit.SECONDS);
  }

  /** Unity's plug-in context: prints what the plug-in sends. */
  static class PrintingContext implements IPluginContext {
    private final Activity activity;

    PrintingContext(Activity activity) {
      this.activity = activity;
    }

    @Override
    public Activity getActivity() {
      return activity;
    }

    @Override
    public void log(PluginLog log) {
      System.out.println("log " + log.severity + ": " + log.message
          + (log.exception != null ? " (" + log.exception + ")" : ""));
    }

    @Override
    public void event(PluginEvent event) {
      String payload = event.payload instanceof JSONSerializable
          ? ((JSONSerializable) event.payload).toJson() : String.valueOf(event.payload);
      System.out.println("event " + event.name + " " + payload
          + (event.debugMessage != null ? " [" + event.debugMessage + "]" : ""));
    }

    @Override
    public void callback(PluginCallback callback) {
      System.out.println("callback " + callback.callbackId + " " + callback.payload + " " + callback.error);
    }
  }

  public static void main(String[] args) {
    // The sandbox loads its own copy of this class, so the arguments travel as a property.
    System.setProperty("example.args", String.join(" ",
        args.length > 1 ? args : new String[] {"GOOGLE", "gems:0"}));
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = JUnitCore.runClasses(Host.class);
    result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
