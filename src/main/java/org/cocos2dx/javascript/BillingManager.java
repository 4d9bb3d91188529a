/*
 * Keeps the loaded product list and purchase list for the script side, and runs each billing
 * request through a client that it reconnects when needed. Requests go through
 * executeServiceRequest, which runs them at once while connected, or first reconnects and runs
 * them from the setup callback. loadProducts fills skuDetails and then calls
 * checkUnprovidedTransactions, whose purchase list goes into onPurchasesUpdated. That method
 * stores the purchases and sends the first qualifying one, with its receipt, signature and
 * matching product prices, as NValidateInAppPurchase. consumePurchase later finds a stored
 * purchase by its order id.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.android.billingclient.api.c;
import com.android.billingclient.api.d;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.i;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.fasterxml.jackson.b.s;

import java.util.ArrayList;
import java.util.List;

public class BillingManager implements k {

	private final static String TAG = "BillingManager";

	private com.android.billingclient.api.a billingClient;
	/**
	 * Only the setup callbacks change this flag: it is true when the last setup result's a() was 0
	 * and false after the other callback; executeServiceRequest reads it to decide whether to
	 * reconnect.
	 */
	private boolean billingServerConnected;

	/**
	 * loadProducts replaces this whole list after a non-empty successful response; lookups by
	 * product id scan it in order and take the first match.
	 */
	protected List<l> skuDetails = new ArrayList<>();
	/**
	 * Each successful onPurchasesUpdated replaces this list; findPurchaseByOrderId and
	 * onPurchaseUpdateSuccess read from it.
	 */
	protected List<i> purchases = new ArrayList<>();

	public BillingManager() {
		Log.d(TAG, "creating billing client");
		billingClient = com.android.billingclient.api.a.a(AppActivity.instance).a().a(this).b();

		Log.d(TAG, "starting setup");
		// The first connection only logs; later requests reconnect with their own Runnable.
		billingConnection(() -> Log.d(TAG, "setup successful"));
	}

	private void billingConnection(final Runnable onConnected) {
		billingClient.a(new c() {
			@Override
			public void a() {
				billingServerConnected = false;
			}

			@Override
			public void a(e billingResult) {
				Log.d(TAG, "onBillingSetupFinished() - response (code: " + billingResult + ")");

				// Any code other than 0 leaves the flag false, so the next request starts another
				// setup instead of running.
				billingServerConnected = billingResult.a() == 0;

				// After a failed setup the pending Runnable is dropped; it is neither queued nor
				// retried.
				if (billingServerConnected && onConnected != null) {
					onConnected.run();
				}
			}
		});
	}

	private void executeServiceRequest(final Runnable runnable) {
		if (billingServerConnected) {
			runnable.run();
		} else {
			// The request does not run here; it runs only if the new setup succeeds.
			billingConnection(runnable);
		}
	}

	private l findSkuById(String skuId) {
		for (l skuDetail : skuDetails) {
			if (skuDetail.e().equals(skuId)) {
				return skuDetail;
			}
		}

		return null;
	}

	private i getPurchaseForValidation() {
		for (i purchase : purchases) {
			// 1 = purchased state
			if (purchase.a() == 1) {
				return purchase;
			}
		}

		return null;
	}

	private void onPurchaseUpdateSuccess() {
		// Returns early when the list is empty or holds no purchase whose a() is 1, so nothing is
		// sent.
		i purchaseForValidation = purchases.size() > 0 ? getPurchaseForValidation() : null;
		if (purchaseForValidation == null) {
			return;
		}

		List<l> validateSkuDetails = new ArrayList<l>();
		for (l skuDetail : skuDetails) {
			// Collects the loaded products whose ids appear in the purchase's f() list.
			if (purchaseForValidation.f().contains(skuDetail.e())) {
				validateSkuDetails.add(skuDetail);
			}
		}

		// Sends only when every id in f() has loaded details; for example, a purchase listing two
		// ids with only one found in skuDetails gives sizes 1 and 2, and nothing is sent.
		if (validateSkuDetails.size() == purchaseForValidation.f().size()) {
			ValidateData validateData = new ValidateData();
			validateData.receipt = purchaseForValidation.c();
			validateData.signature = purchaseForValidation.e();

			for (l skuDetail : validateSkuDetails) {
				ProductData productData = new ProductData();
				// priceMicros is copied as is, while getProductPrice divides the same value by one
				// million.
				productData.priceMicros = skuDetail.a();
				productData.priceCurrency = skuDetail.d();
				productData.productId = skuDetail.e();

				validateData.productsData.add(productData);
			}

			JSBHelper.callTSWithObjParam(JSBHelper.NValidateInAppPurchase, validateData);
		}
	}

	public void checkUnprovidedTransactions() {
		executeServiceRequest(() ->
			billingClient.a("inapp", (billingResult, purchasesList) -> {
				if (billingResult.a() != 0) {
					Log.w(TAG, "checkUnprovidedTransactions() error (code: " + billingResult.a() + ")");
				} else {
					Log.d(TAG, "checkUnprovidedTransactions() successful");
					// Uses the purchase-update path, so purchases returned by this query are
					// stored and validated the same way as fresh ones.
					onPurchasesUpdated(billingResult, purchasesList);
				}
		})	);
	}

	public void consumePurchase(final String jsonData) {
		try {
			// Only orderId is read from the parsed data; a parse error ends in the catch below and
			// is only logged.
			OrderInfo orderInfo = new s().a(jsonData, new com.fasterxml.jackson.a.e.b<OrderInfo>() {});
			// The lookup runs before any request, against the purchases stored by the last
			// successful update.
			final i purchase = findPurchaseByOrderId(orderInfo.orderId);

			if (purchase == null) {
				Log.w(TAG, "consumeProduct() purchase not found (orderId: " + orderInfo.orderId + ")");
				return;
			}

			executeServiceRequest(() -> {
				// The consume result is only logged; purchases is not changed here, so the entry
				// stays in the list until the next update replaces it.
				f consumeParams = f.a().a(purchase.d()).a();
				billingClient.a(consumeParams, (billingResult, outToken) -> {
					if (billingResult.a() == 0) {
						Log.d(TAG, "onConsumeResponse() successful");
					} else {
						Log.w(TAG, "onConsumeResponse() error (code :" + billingResult.a() + ")");
					}
				});
			});
		} catch (Exception e) {
			Log.w(TAG, "onConsumeResponse() exception (message: " + e.getMessage() + ")");
		}
	}

	protected i findPurchaseByOrderId(final String orderId) {
		for (i purchase : purchases) {
			if (purchase.b().equals(orderId)) {
				return purchase;
			}
		}

		return null;
	}

	/**
	 * Returns an empty string for an id that is unknown or not loaded yet.
	 */
	public String getLocalizedProductPrice(final String productId) {
		for (l skuDetail : skuDetails) {
			if (skuDetail.e().equals(productId)) {
				return skuDetail.c();
			}
		}

		return "";
	}

	public float getProductPrice(final String productId) {
		for (l skuDetail : skuDetails) {
			if (skuDetail.e().equals(productId)) {
				// Converts micros to units, e.g. 990000 becomes 0.99; an unknown id returns 0.
				return skuDetail.a() / 1000000f;
			}
		}

		return 0;
	}

	public void loadProducts(final String jsonData) {
		try {
			List<String> skuIds = new s().a(jsonData, new com.fasterxml.jackson.a.e.b<List<String>>() {});

			// Skips the request when the number of requested ids equals the number of loaded
			// products; only the counts are compared, not the ids.
			if (skuIds.size() == skuDetails.size()) {
				Log.d(TAG, "loadProducts() - products already loaded");
				return;
			}

			Log.d(TAG, "loadProducts() - request");

			executeServiceRequest(() -> {
				m.a sp = m.a();
				sp.a(skuIds).a("inapp");
				billingClient.a(sp.a(), (billingResult, skuDetailsList) -> {
					// A null or empty list counts as a failure and leaves skuDetails unchanged.
					if (billingResult.a() == 0 && skuDetailsList != null && skuDetailsList.size() > 0) {
						skuDetails = skuDetailsList;
						// Purchases are checked only after products have loaded, because
						// validation needs their prices.
						checkUnprovidedTransactions();
					} else {
						Log.w(TAG, "loadProducts() - error (code: " + billingResult.a() + ")");
					}
				});
			});
		} catch (Exception e) {
			Log.w(TAG, "loadProducts() - exception (message: " + e.getMessage() + ")");
		}
	}

	public void onDestroy() {
		// The client is ended and dropped only when b() returns true; otherwise it is kept.
		if (billingClient != null && billingClient.b()) {
			billingClient.a();
			billingClient = null;
		}
	}

	@Override
	public void onPurchasesUpdated(e billingResult, List<i> purchases) {
		// Code 0 stores the list and tries validation; code 1 and every other code send
		// NInAppPurchaseCanceled to the script side, differing only in log level.
		if (billingResult.a() == 0) {
			this.purchases = purchases;
			onPurchaseUpdateSuccess();
		} else if (billingResult.a() == 1) {
			Log.d(TAG, "onPurchasesUpdated() - purchase cancelled");
			JSBHelper.callTS(JSBHelper.NInAppPurchaseCanceled);
		} else {
			Log.w(TAG, "onPurchasesUpdated() - error (code: " + billingResult.a() + ")");
			JSBHelper.callTS(JSBHelper.NInAppPurchaseCanceled);
		}
	}

	public boolean productLoaded(final String productId) {
		for (l skuDetail : skuDetails) {
			if (skuDetail.e().equals(productId)) {
				return true;
			}
		}

		return false;
	}

	public void purchaseProduct(final String productId) {
		executeServiceRequest(() -> {
			// The lookup runs inside the request, after any reconnect; if products are not loaded,
			// the script side gets NInAppPurchaseCanceled.
			l skuDetail = findSkuById(productId);
			if (skuDetail == null) {
				Log.w(TAG, "purchaseProduct() - no data (productId: " + productId + ")");
				JSBHelper.callTS(JSBHelper.NInAppPurchaseCanceled);
				return;
			}

			d billingFlowParams = d.a().a(skuDetail).a();
			billingClient.a(AppActivity.instance, billingFlowParams);
		});
	}

	// called when purchase verification fails
	public void purchaseVerifyFail(final String jsonData) {
		// do nothing here
	}
}
