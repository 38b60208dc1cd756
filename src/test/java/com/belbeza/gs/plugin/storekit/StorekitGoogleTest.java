/*
 * Tests the Storekit plug-in on the Google store, driven end to end through BillingClient's static
 * catalog, owned list and connection response. setUp resets that static state, lists three SKUs to
 * match PRODUCTS, and wraps a Robolectric Unity activity in a RecordingContext that records, by
 * name, each event sent to the game. Most tests initialize first, which needs a settle so queued
 * billing work reports back before asserting. Store-side purchases are delivered by calling the
 * manager's PurchasesUpdatedListener directly. Because BillingClient's lists are static, they must
 * be cleared before each test, or purchases from one test would show up in the next.
 */
package com.belbeza.gs.plugin.storekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.belbeza.gs.plugin.storekit.models.StorekitFailure;
import com.belbeza.gs.plugin.storekit.models.StorekitProduct;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;
import com.unity3d.player.UnityPlayerActivity;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each Storekit job on the Google store, through the Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StorekitGoogleTest {
  /**
   * Comma-separated id:type entries. vip's 2 gives SUBSCRIPTION, as the first test asserts. gems
   * (0) is consumed and noads (1) stays owned after consume. An entry without a type, or with type
   * 9, makes initialize fail.
   */
  private static final String PRODUCTS = "gems:0,noads:1,vip:2";

  /**
   * Keeps every event the plug-in sends to the game, so tests can look them up by name and in
   * order.
   */
  private RecordingContext unity;
  private Storekit storekit;

  @Before
  public void setUp() throws Exception {
    // BillingClient keeps these fields static across tests, so they are reset here before each
    // test.
    BillingClient.catalog.clear();
    BillingClient.owned.clear();
    BillingClient.connectionResponse = BillingClient.BillingResponseCode.OK;
    // Each listed id must match an entry in PRODUCTS, or initialize reports PurchasingUnavailable,
    // as the boots:0 case shows.
    list("gems", "inapp", null);
    list("noads", "inapp", null);
    // The ISO 8601 period P1M gives the subscription a one-month term, which the expiry check in
    // the first test depends on.
    list("vip", "subs", "P1M");
    // setup() takes the activity through create, start and resume, so it is live when Storekit
    // uses it.
    unity = new RecordingContext(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
    storekit = new Storekit(unity);
  }

  private static void list(String id, String type, String period) throws Exception {
    // Builds the SKU JSON from which SkuDetails parses its fields. 1990000 micros is the listed
    // price of 1.99 USD.
    JSONObject json = new JSONObject().put("productId", id).put("type", type).put("title", id)
        .put("price", "$1.99").put("price_amount_micros", 1990000).put("price_currency_code", "USD");
    if (period != null) {
      json.put("subscriptionPeriod", period);
    }
    BillingClient.catalog.add(new SkuDetails(json.toString()));
  }

  /** A Play purchase record; state 0 is purchased, 4 pending. */
  private static String record(String id, String token, int state) throws Exception {
    // The token also goes into the orderId, e.g. t-1 gives GPA.3301-t-1, so each record has its
    // own order. purchaseTime is now, so receipts count from the moment of the test.
    return new JSONObject().put("orderId", "GPA.3301-" + token).put("packageName", "com.belbeza.bellelia")
        .put("productId", id).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", state)
        .put("purchaseToken", token).toString();
  }

  private void initialize(String key) throws Exception {
    // The key is the Base64 public key that purchase signatures are checked against, and GOOGLE
    // picks the store.
    storekit.initialize(PRODUCTS, key, "", "GOOGLE");
    // Lets initialize's asynchronous connection and queries finish, so their events are recorded
    // before the test asserts.
    RecordingContext.settle();
  }

  /**
   * Acts as the store pushing a purchase update. Response code 0 is BillingResponseCode.OK, so the
   * listener takes the list as a success.
   */
  private void storeDelivers(Purchase purchase) {
    ((PurchasesUpdatedListener) Storekit.getManager())
        .onPurchasesUpdated(new BillingResult(0, ""), Collections.singletonList(purchase));
  }

  @Test
  public void initializeListsProductsWithTheReceiptsOfOwnedOnes() throws Exception {
    // Added before initialize so that initialize's owned-purchase query finds them and attaches
    // their receipts.
    BillingClient.owned.add(new Purchase(record("noads", "t-noads", 0), ""));
    BillingClient.owned.add(new Purchase(record("vip", "t-vip", 0), ""));
    initialize("");

    StorekitProduct[] products = unity.only("OnInitializeSuccess").Products;
    assertEquals(3, products.length);
    assertNull(RecordingContext.product(products, "gems").Receipt);
    assertEquals("t-noads", RecordingContext.product(products, "noads").Receipt.consumeToken);
    StorekitProduct vip = RecordingContext.product(products, "vip");
    assertEquals(StorekitProductType.SUBSCRIPTION, vip.Type);
    assertEquals("t-vip", vip.Receipt.consumeToken);
    // With purchaseTime set to now and a one-month period, the expiry lies after the current time.
    assertTrue(vip.Receipt.getReceiptData().subscriptionExpirationDate > System.currentTimeMillis());
  }

  @Test
  public void initializeFailures() throws Exception {
    // Five failing calls, whose events arrive in this order: unknown store STEAM, entry without a
    // type, type 9, connection code 2, and an id that is not in the catalog.
    storekit.initialize(PRODUCTS, "", "", "STEAM");
    storekit.initialize("gems", "", "", "GOOGLE");
    storekit.initialize("gems:9", "", "", "GOOGLE");
    // A non-OK connection code. Per the expected list, it maps to NetworkError.
    BillingClient.connectionResponse = 2;
    storekit.initialize(PRODUCTS, "", "", "GOOGLE");
    BillingClient.connectionResponse = BillingClient.BillingResponseCode.OK;
    storekit.initialize("boots:0", "", "", "GOOGLE");
    // One settle after all five calls, since some failures report only once asynchronous work
    // runs.
    RecordingContext.settle();

    assertEquals(5, unity.named("OnInitializeFail").size());
    StorekitFailure[] expected = {
      StorekitFailure.LoginError, StorekitFailure.LoginError, StorekitFailure.LoginError,
      StorekitFailure.NetworkError, StorekitFailure.PurchasingUnavailable
    };
    for (int i = 0; i < expected.length; i++) {
      assertEquals("case " + i, expected[i], unity.named("OnInitializeFail").get(i).Failure);
    }
    assertTrue(unity.named("OnInitializeSuccess").isEmpty());
  }

  @Test
  public void purchaseWithoutPaymentEndsCancelled() throws Exception {
    initialize("");
    // No payment flow completes under Robolectric, so the purchase ends in UserCancelled and names
    // the product.
    storekit.purchase("gems", 0);

    StorekitEvent fail = unity.only("OnPurchaseFail");
    assertEquals(StorekitFailure.UserCancelled, fail.Failure);
    assertEquals("gems", fail.Product.ProductId);
  }

  @Test
  public void purchaseBeforeInitializeOrOfUnknownProductFails() throws Exception {
    // Called before any initialize, it gives PurchasingUnavailable. After initialize, an unlisted
    // id gives ProductUnavailable.
    storekit.purchase("gems", 0);
    initialize("");
    storekit.purchase("boots", 0);

    assertEquals(StorekitFailure.PurchasingUnavailable, unity.named("OnPurchaseFail").get(0).Failure);
    assertEquals(StorekitFailure.ProductUnavailable, unity.named("OnPurchaseFail").get(1).Failure);
  }

  @Test
  public void paidPurchaseFromTheStoreSucceedsWithItsReceipt() throws Exception {
    initialize("");
    // Purchase state 0 with no signature key set is accepted, and the receipt is marked for
    // tracking.
    storeDelivers(new Purchase(record("gems", "t-1", 0), ""));

    StorekitEvent success = unity.only("OnPurchaseSuccess");
    assertEquals("gems", success.Product.ProductId);
    assertEquals("t-1", success.Product.Receipt.consumeToken);
    assertTrue(success.Product.Receipt.shouldTrack);
  }

  @Test
  public void pendingPurchaseIsAnnouncedOnlyOncePaid() throws Exception {
    initialize("");
    // State 4 (pending) announces nothing yet.
    storeDelivers(new Purchase(record("gems", "t-2", 4), ""));
    assertTrue(unity.named("OnPurchaseSuccess").isEmpty());
    assertTrue(unity.named("OnPendingPurchase").isEmpty());

    // The same token now paid is reported as OnPendingPurchase rather than OnPurchaseSuccess, as
    // asserted.
    storeDelivers(new Purchase(record("gems", "t-2", 0), ""));
    assertEquals("t-2", unity.only("OnPendingPurchase").Product.Receipt.consumeToken);
  }

  @Test
  public void purchaseSignatureIsCheckedAgainstThePublicKey() throws Exception {
    // A fresh RSA pair each run. The public key is X.509-encoded and passed in Base64 as the store
    // key.
    KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    initialize(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
    String json = record("gems", "t-3", 0);

    // A signature over other bytes fails verification, giving SignatureInvalid and no success.
    storeDelivers(new Purchase(json, Base64.getEncoder().encodeToString("forged".getBytes())));
    assertEquals(StorekitFailure.SignatureInvalid, unity.only("OnPurchaseFail").Failure);
    assertTrue(unity.named("OnPurchaseSuccess").isEmpty());

    // SHA1withRSA over the exact UTF-8 bytes of the JSON given to Purchase. Signing any other
    // serialization would fail the check.
    Signature signer = Signature.getInstance("SHA1withRSA");
    signer.initSign(keys.getPrivate());
    signer.update(json.getBytes(StandardCharsets.UTF_8));
    storeDelivers(new Purchase(json, Base64.getEncoder().encodeToString(signer.sign())));
    assertEquals("gems", unity.only("OnPurchaseSuccess").Product.ProductId);
  }

  @Test
  public void setReceiptValidationFalseSkipsTheLocalSignatureCheck() throws Exception {
    KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    initialize(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
    // Switched off after initialize, so the key is set but no longer checked.
    storekit.setReceiptValidation(false);

    // The signature is not valid Base64 and not signed at all, yet the purchase still succeeds.
    storeDelivers(new Purchase(record("gems", "t-4", 0), "unsigned"));
    assertEquals("gems", unity.only("OnPurchaseSuccess").Product.ProductId);
  }

  @Test
  public void consumeConsumesOrAcknowledgesOwnedPurchases() throws Exception {
    BillingClient.owned.add(new Purchase(record("gems", "t-gems", 0), ""));
    BillingClient.owned.add(new Purchase(record("noads", "t-noads", 0), ""));
    initialize("");

    // gems is consumed and noads acknowledged. Both report OnConsumeSuccess, in call order.
    storekit.consume("gems", "t-gems");
    storekit.consume("noads", "t-noads");
    assertEquals(2, unity.named("OnConsumeSuccess").size());
    assertEquals("gems", unity.named("OnConsumeSuccess").get(0).Product.ProductId);
    assertEquals("noads", unity.named("OnConsumeSuccess").get(1).Product.ProductId);

    // The consumed one is gone from the store; the acknowledged one is still owned.
    storekit.refreshPurchases();
    // Refresh lists only what the store still owns, so only noads is announced.
    RecordingContext.settle();
    assertEquals("noads", unity.only("OnPendingPurchase").Product.ProductId);
  }

  @Test
  public void consumeFailures() throws Exception {
    // Four failures in order: before initialize, unknown product, empty token (Unknown), and a
    // token the store does not own (ProductUnavailable).
    storekit.consume("gems", "t-5");
    initialize("");
    storekit.consume("boots", "t-5");
    storekit.consume("gems", "");
    storekit.consume("gems", "not-owned");

    StorekitFailure[] expected = {
      StorekitFailure.PurchasingUnavailable, StorekitFailure.ProductUnavailable,
      StorekitFailure.Unknown, StorekitFailure.ProductUnavailable
    };
    assertEquals(expected.length, unity.named("OnConsumeFail").size());
    for (int i = 0; i < expected.length; i++) {
      assertEquals("case " + i, expected[i], unity.named("OnConsumeFail").get(i).Failure);
    }
    // An unknown product is still named, by a placeholder.
    assertEquals("boots", unity.named("OnConsumeFail").get(1).Product.ProductId);
    assertTrue(unity.named("OnConsumeSuccess").isEmpty());
  }

  @Test
  public void refreshPurchasesAnnouncesHeldProductsAndSubscriptions() throws Exception {
    initialize("");
    // Added after initialize, so only refreshPurchases can find them.
    BillingClient.owned.add(new Purchase(record("noads", "t-noads", 0), ""));
    BillingClient.owned.add(new Purchase(record("vip", "t-vip", 0), ""));
    storekit.refreshPurchases();
    RecordingContext.settle();

    assertEquals(2, unity.named("OnPendingPurchase").size());
    // Announced in owned-list order: noads first, then vip with its token.
    assertEquals("noads", unity.named("OnPendingPurchase").get(0).Product.ProductId);
    assertEquals("t-vip", unity.named("OnPendingPurchase").get(1).Product.Receipt.consumeToken);
  }

  @Test
  public void isSubscriptionActiveReportsOwnedSubscriptions() throws Exception {
    initialize("");
    // The first check runs with nothing owned and reports inactive. The second runs after vip is
    // owned and reports active with its receipt.
    storekit.isSubscriptionActive("vip");
    RecordingContext.settle();
    BillingClient.owned.add(new Purchase(record("vip", "t-vip", 0), ""));
    storekit.isSubscriptionActive("vip");
    RecordingContext.settle();

    assertFalse(unity.named("OnSubscriptionChecked").get(0).IsActive);
    StorekitEvent active = unity.named("OnSubscriptionChecked").get(1);
    assertTrue(active.IsActive);
    assertEquals("t-vip", active.Product.Receipt.consumeToken);
  }

  @Test
  public void openStoreStartsTheMarketPage() {
    // Needs no initialize. It opens the market page for the given package.
    storekit.openStore("com.belbeza.bellelia");

    assertNotNull(unity.events.stream().filter(e -> e.name.equals("OnOpenStore")).findFirst().orElse(null));
    // Robolectric's shadow keeps the intent of the activity that was started.
    Intent started = shadowOf(unity.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals("market://details?id=com.belbeza.bellelia", started.getDataString());
  }

  @Test
  public void storekitActivityRunsThePurchaseOnTheCurrentStore() throws Exception {
    initialize("");
    // StorekitActivity reads the productId extra. create() alone runs the purchase on the store
    // initialized above, which ends UserCancelled.
    Intent intent = new Intent(unity.activity, StorekitActivity.class).putExtra("productId", "gems");
    Robolectric.buildActivity(StorekitActivity.class, intent).create();

    assertEquals(StorekitFailure.UserCancelled, unity.only("OnPurchaseFail").Failure);
  }
}
