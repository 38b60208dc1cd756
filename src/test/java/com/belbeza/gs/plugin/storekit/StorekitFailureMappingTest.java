/*
 * Calls Storekit's failure callbacks directly with store result codes. Each case checks the
 * failure in the newest event and the severity of the newest log, so all cases can share one
 * context in a loop. The price test checks that Price splits a store string into a currency symbol
 * and a plain decimal value, while toString returns the input unchanged.
 */
package com.belbeza.gs.plugin.storekit;

import static org.junit.Assert.assertEquals;

import com.belbeza.gs.plugin.core.context.PluginLog.LogSeverity;
import com.belbeza.gs.plugin.storekit.billing.Price;
import com.belbeza.gs.plugin.storekit.models.StorekitFailure;
import org.junit.Test;

/** The store codes each failure event maps to, and the parsing of the prices the stores give. */
public class StorekitFailureMappingTest {
  /**
   * A null activity is passed because these callbacks need none.
   */
  private final RecordingContext unity = new RecordingContext(null);
  private final Storekit storekit = new Storekit(unity);

  private StorekitFailure lastFailure() {
    // Reads only the newest event, so each case must send at least one event.
    return ((StorekitEvent) unity.events.get(unity.events.size() - 1).payload).Failure;
  }

  private LogSeverity lastSeverity() {
    return unity.logs.get(unity.logs.size() - 1).severity;
  }

  @Test
  public void initializeFailureCodes() {
    // Each row holds a code, the expected failure and the expected log severity; network codes log
    // WARN and the rest log ERROR.
    Object[][] cases = {
      {-3, StorekitFailure.NetworkError, LogSeverity.WARN},
      {2, StorekitFailure.NetworkError, LogSeverity.WARN},
      {6, StorekitFailure.NetworkError, LogSeverity.WARN},
      {112, StorekitFailure.PurchasingUnavailable, LogSeverity.ERROR},
      {113, StorekitFailure.LoginError, LogSeverity.ERROR},
      {110, StorekitFailure.Unknown, LogSeverity.ERROR},
    };
    for (Object[] c : cases) {
      // The same code can map differently per operation: 2 is NetworkError here but Unknown for
      // purchases.
      storekit.onBillingInitializeFail((Integer) c[0], "", null);
      assertEquals("code " + c[0], c[1], lastFailure());
      assertEquals("code " + c[0], c[2], lastSeverity());
    }
  }

  @Test
  public void purchaseFailureCodes() {
    // Cancellation by the user is the only purchase case that logs at INFO.
    Object[][] cases = {
      {117, StorekitFailure.PurchasingUnavailable, LogSeverity.ERROR},
      {1, StorekitFailure.UserCancelled, LogSeverity.INFO},
      {7, StorekitFailure.ExistingPurchasePending, LogSeverity.ERROR},
      {-2, StorekitFailure.ProductUnavailable, LogSeverity.ERROR},
      {115, StorekitFailure.ProductUnavailable, LogSeverity.ERROR},
      {120, StorekitFailure.ProductUnavailable, LogSeverity.ERROR},
      {8, StorekitFailure.ProductUnavailable, LogSeverity.ERROR},
      {102, StorekitFailure.SignatureInvalid, LogSeverity.ERROR},
      {-3, StorekitFailure.NetworkError, LogSeverity.WARN},
      {6, StorekitFailure.NetworkError, LogSeverity.WARN},
      {2, StorekitFailure.Unknown, LogSeverity.ERROR},
    };
    for (Object[] c : cases) {
      storekit.onBillingError((Integer) c[0], "gems", "", null);
      assertEquals("code " + c[0], c[1], lastFailure());
      assertEquals("code " + c[0], c[2], lastSeverity());
    }
  }

  @Test
  public void consumeFailureCodes() {
    Object[][] cases = {
      {8, StorekitFailure.ProductUnavailable},
      {120, StorekitFailure.ProductUnavailable},
      {121, StorekitFailure.ProductUnavailable},
      {7, StorekitFailure.ExistingPurchasePending},
      {6, StorekitFailure.NetworkError},
      {-3, StorekitFailure.NetworkError},
      {102, StorekitFailure.SignatureInvalid},
      {117, StorekitFailure.PurchasingUnavailable},
      {119, StorekitFailure.Unknown},
    };
    for (Object[] c : cases) {
      storekit.onConsumeError((Integer) c[0], "gems", "t", "", null);
      assertEquals("code " + c[0], c[1], lastFailure());
      // Every consume failure logs ERROR, including network codes that log WARN for other
      // operations.
      assertEquals("code " + c[0], LogSeverity.ERROR, lastSeverity());
    }
  }

  @Test
  public void storePricesSplitIntoSymbolAndPlainNumber() {
    // Rows hold the store string, the expected symbol and the expected value; both decimal commas
    // and thousands separators are normalised, so "1.234,56 €" gives 1234.56.
    String[][] cases = {
      {"$1.99", "$", "1.99"},
      {"1,99 €", "€", "1.99"},
      {"1.234,56\u00a0€", "€", "1234.56"},
      {"US$ 1,234.56", "US$", "1234.56"},
      {"¥1,200", "¥", "1200"},
      {"CHF 1'234.50", "CHF", "1234.50"},
      {"", "", ""},
    };
    for (String[] c : cases) {
      Price price = new Price(c[0]);
      assertEquals(c[0], c[1], price.getSymbol());
      assertEquals(c[0], c[2], price.getValue());
      // toString gives back the original string, including the empty one.
      assertEquals(c[0], price.toString());
    }
  }
}
