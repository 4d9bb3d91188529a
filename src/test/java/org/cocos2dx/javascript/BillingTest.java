/*
 * Tests the billing bridge against a test billing client whose static catalogue and owned
 * purchases each test resets: gems at 4990000 micros and coins at 990000. It checks prices after
 * loading, that a purchase flow with no owned purchase of the product reaches the script as a
 * cancellation, that owned purchases go to NValidateInAppPurchase with receipt, signature and
 * product details, and that consuming goes by order id. Logs are cleared after setup, so each test
 * sees only its own script lines.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.a;
import com.android.billingclient.api.e;
import com.android.billingclient.api.i;
import com.android.billingclient.api.l;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	private static final String RECEIPT = "{\"orderId\":\"o1\",\"productId\":\"gems\"}";
	/**
	 * The receipt travels as a JSON string, not an object, so valueToTree quotes and escapes
	 * RECEIPT; productsData holds only gems because the purchase lists only gems.
	 */
	private static final String VALIDATE = "{\"receipt\":" + Script.MAPPER.valueToTree(RECEIPT)
			+ ",\"signature\":\"sig1\",\"productsData\":[{\"priceMicros\":4990000,\"priceCurrency\":\"USD\",\"productId\":\"gems\"}]}";
	private static final String CANCELED = "cc.NInAppPurchaseCanceled()";

	private ActivityController<AppActivity> controller;

	@Before
	public void openStore() {
		a.catalogue.clear();
		a.owned.clear();
		a.catalogue.add(new l("gems", 4990000, "$4.99", "USD"));
		a.catalogue.add(new l("coins", 990000, "$0.99", "USD"));
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		// Drops what the activity's start sent, such as the auth error, so lines() starts with
		// this test's calls.
		ShadowLog.clear();
	}

	private static void loadProducts() {
		NativeCall.LoadInAppPurchases("[\"gems\",\"coins\"]");
	}

	private static void ownGems() {
		a.owned.add(new i("o1", "token1", RECEIPT, "sig1", "gems"));
	}

	@Test
	public void loadedProductsAnswerTheirPrices() {
		loadProducts();

		assertTrue(NativeCall.InAppPurchaseLoaded("gems"));
		assertTrue(NativeCall.InAppPurchaseLoaded("coins"));
		// The stored 4990000 micros must come back as exactly 4.99, since the allowed delta is 0.
		assertEquals(4.99f, NativeCall.GetInAppPurchasePrice("gems"), 0);
		assertEquals(0.99f, NativeCall.GetInAppPurchasePrice("coins"), 0);
		assertEquals("$4.99", NativeCall.GetLocalizedInAppPurchasePrice("gems"));
		assertEquals("$0.99", NativeCall.GetLocalizedInAppPurchasePrice("coins"));
		// An id that was never loaded answers false, 0 and an empty string instead of failing.
		assertFalse(NativeCall.InAppPurchaseLoaded("gold"));
		assertEquals(0, NativeCall.GetInAppPurchasePrice("gold"), 0);
		assertEquals("", NativeCall.GetLocalizedInAppPurchasePrice("gold"));
	}

	@Test
	public void purchaseIsCanceledUnlessOwnedAndThenSentForValidation() throws Exception {
		loadProducts();
		NativeCall.MakeInAppPurchase("gems");
		// Nothing is owned yet, so the flow returns code 1 and the script hears a cancellation.
		assertEquals(List.of(CANCELED), Script.lines());

		ownGems();
		NativeCall.MakeInAppPurchase("gems");
		// Script lines accumulate, so this purchase's line is at index 1, after the earlier
		// cancellation.
		Script.assertCall("NValidateInAppPurchase", VALIDATE, Script.lines().get(1));

		NativeCall.MakeInAppPurchase("gold");
		assertEquals(CANCELED, Script.lines().get(2));
	}

	@Test
	public void unconsumedPurchaseIsSentForValidationAndConsumedByOrderId() throws Exception {
		loadProducts();
		ownGems();
		NativeCall.CheckUnconsumedInAppPurchases();
		Script.assertCall("NValidateInAppPurchase", VALIDATE, Script.lines().get(0));

		// A failed verification sends nothing to the script, as the final count of one line
		// proves.
		NativeCall.InAppPurchaseVerifyFail("{}");
		// o2 matches no owned order, so nothing is consumed until o1 removes the gems purchase.
		NativeCall.ConsumeInAppPurchase("{\"orderId\":\"o2\"}");
		assertEquals(1, a.owned.size());
		NativeCall.ConsumeInAppPurchase("{\"orderId\":\"o1\"}");
		assertTrue(a.owned.isEmpty());
		assertEquals(1, Script.lines().size());
	}

	@Test
	public void destroyEndsTheBillingConnection() {
		controller.destroy();

		// Destroying the activity calls billingManager.onDestroy, which ends the client's
		// connection.
		assertEquals(List.of("connection ended"), Script.logs("BillingClient"));
	}

	@Test
	public void purchaseListingAProductWithoutDetailsIsNotSent() {
		loadProducts();
		// This purchase also lists gold, which has no loaded details, so it is held back whole
		// rather than sent half described.
		a.owned.add(new i("o2", "token2", "{}", "sig2", "gems", "gold"));
		NativeCall.CheckUnconsumedInAppPurchases();

		assertTrue(Script.lines().isEmpty());
	}

	@Test
	public void canceledAndFailedResultsBothCancel() {
		// Code 1 and code 6 each reach the script as one cancellation, even with a null purchase
		// list.
		AppActivity.instance.billingManager.onPurchasesUpdated(new e(1), null);
		AppActivity.instance.billingManager.onPurchasesUpdated(new e(6), null);

		assertEquals(List.of(CANCELED, CANCELED), Script.lines());
	}

	@Test
	public void listAsLongAsTheLoadedOneMakesNoRequest() {
		loadProducts();
		a.catalogue.add(new l("gold", 1990000, "$1.99", "USD"));
		// This list has as many ids as the loaded one, so no request is made and gold, though in
		// the catalogue, stays unloaded.
		NativeCall.LoadInAppPurchases("[\"gems\",\"gold\"]");

		assertFalse(NativeCall.InAppPurchaseLoaded("gold"));
	}

	@Test
	public void malformedJsonIsOnlyLogged() {
		NativeCall.LoadInAppPurchases("[\"gems\"");
		NativeCall.ConsumeInAppPurchase("{\"orderId\"");

		// Each truncated JSON is caught and logged under BillingManager with exception in the
		// text, and neither call loads products or speaks to the script.
		assertEquals(2, Script.logs("BillingManager").stream().filter(log -> log.contains("exception")).count());
		assertFalse(NativeCall.InAppPurchaseLoaded("gems"));
		assertTrue(Script.lines().isEmpty());
	}
}
