/*
 * Runs Storekit against the Amazon purchasing classes under Robolectric. Each test starts from a
 * three-product catalog and no receipts, drives Storekit, and reads the events it sends from the
 * recording context. Calls whose work runs in the background are followed by settle, so their
 * events exist before the assertions run.
 */
package com.belbeza.gs.plugin.storekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductType;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.Receipt;
import com.belbeza.gs.plugin.storekit.models.StorekitFailure;
import com.belbeza.gs.plugin.storekit.models.StorekitProduct;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;
import com.unity3d.player.UnityPlayerActivity;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each Storekit job on the Amazon store, through the Amazon in-app purchasing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StorekitAmazonTest {
  private RecordingContext unity;
  private Storekit storekit;

  @Before
  public void setUp() {
    // The catalog and receipts are static, so they are cleared here to keep each test independent
    // of the others.
    PurchasingService.catalog.clear();
    PurchasingService.receipts.clear();
    // The comma-decimal euro price lets the test check that "1,99 €" becomes 1.99.
    PurchasingService.catalog.put("gems", new Product("gems", "Gems", "A bag", "1,99 €", ProductType.CONSUMABLE));
    PurchasingService.catalog.put("noads", new Product("noads", "No ads", "", "$2.99", ProductType.ENTITLED));
    PurchasingService.catalog.put("vip", new Product("vip", "VIP", "", "$4.99", ProductType.SUBSCRIPTION));
    unity = new RecordingContext(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
    storekit = new Storekit(unity);
  }

  private void initialize() throws Exception {
    storekit.initialize("gems:0,noads:1,vip:2", "", "", "AMAZON");
    // Initialization finishes on a background task; settling makes OnInitializeSuccess visible to
    // the test.
    RecordingContext.settle();
  }

  @Test
  public void initializeListsProductsWithTheReceiptsOfOwnedOnes() throws Exception {
    // The receipt is added before initialize so that it is attached to the listed product.
    PurchasingService.receipts.add(new Receipt("r-noads", "noads", ProductType.ENTITLED, new Date(), null));
    initialize();

    StorekitProduct[] products = unity.only("OnInitializeSuccess").Products;
    assertEquals(3, products.length);
    StorekitProduct gems = RecordingContext.product(products, "gems");
    assertEquals(StorekitProductType.CONSUMABLE, gems.Type);
    assertEquals(1.99, gems.PriceDouble, 0);
    // A product without a receipt gets null.
    assertNull(gems.Receipt);
    // The receipt id becomes the consumeToken.
    assertEquals("r-noads", RecordingContext.product(products, "noads").Receipt.consumeToken);
    assertEquals(StorekitProductType.SUBSCRIPTION, RecordingContext.product(products, "vip").Type);
  }

  @Test
  public void initializeFailsWhenTheStoreListsNoneOfTheProducts() throws Exception {
    // "boots" is not in the catalog, so the store lists none of the requested products and
    // initialize fails with NetworkError.
    storekit.initialize("boots:0", "", "", "AMAZON");
    RecordingContext.settle();

    assertEquals(StorekitFailure.NetworkError, unity.only("OnInitializeFail").Failure);
  }

  @Test
  public void purchaseWithoutPaymentFailsForTheProduct() throws Exception {
    initialize();
    // No settle is needed here: the failure is already recorded when purchase returns.
    storekit.purchase("gems", 0);

    StorekitEvent fail = unity.only("OnPurchaseFail");
    assertEquals("gems", fail.Product.ProductId);
    assertEquals(StorekitFailure.Unknown, fail.Failure);
  }

  @Test
  public void paidPurchaseFromTheStoreSucceedsWithItsReceipt() throws Exception {
    initialize();
    ((PurchasingListener) Storekit.getManager()).onPurchaseResponse(new PurchaseResponse(
        PurchaseResponse.RequestStatus.SUCCESSFUL, new Receipt("r-1", "gems", ProductType.CONSUMABLE, new Date(), null)));

    StorekitEvent success = unity.only("OnPurchaseSuccess");
    assertEquals("gems", success.Product.ProductId);
    assertEquals("r-1", success.Product.Receipt.consumeToken);
  }

  @Test
  public void consumeFulfilsTheReceiptSoRefreshNoLongerHoldsIt() throws Exception {
    PurchasingService.receipts.add(new Receipt("r-gems", "gems", ProductType.CONSUMABLE, new Date(), null));
    initialize();
    // Consume reports success without settling. The refresh that follows shows the receipt was
    // fulfilled, because no pending purchase comes back.
    storekit.consume("gems", "r-gems");
    assertEquals("gems", unity.only("OnConsumeSuccess").Product.ProductId);

    storekit.refreshPurchases();
    RecordingContext.settle();
    assertTrue(unity.named("OnPendingPurchase").isEmpty());
  }

  @Test
  public void refreshPurchasesAnnouncesHeldProducts() throws Exception {
    initialize();
    // Added after initialize, so only the refresh can report it.
    PurchasingService.receipts.add(new Receipt("r-noads", "noads", ProductType.ENTITLED, new Date(), null));
    storekit.refreshPurchases();
    RecordingContext.settle();

    StorekitEvent held = unity.only("OnPendingPurchase");
    assertEquals("noads", held.Product.ProductId);
    assertNotNull(held.Product.Receipt.receiptObjectJson);
  }

  @Test
  public void isSubscriptionActiveIsAlwaysFalse() throws Exception {
    initialize();
    // The result arrives as an OnSubscriptionChecked event, not as a return value.
    storekit.isSubscriptionActive("vip");
    RecordingContext.settle();

    StorekitEvent checked = unity.only("OnSubscriptionChecked");
    assertEquals("vip", checked.Product.ProductId);
    assertFalse(checked.IsActive);
  }
}
