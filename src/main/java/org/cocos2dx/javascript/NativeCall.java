/*
 * Static entry points for the script side; most of them check AppActivity.instance and the needed
 * manager before passing the call on. When the activity or manager is missing, void calls do
 * nothing and value calls return a fallback of false, 0 or an empty string, so a caller cannot
 * tell a missing manager from a product that is not loaded. Only GetLanguage and Initialize skip
 * these checks.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import java.util.Locale;

public class NativeCall {

	private static final String TAG = "NativeCall";

	/**
	 * Every other check builds on this one, so no manager field is read while the activity is
	 * null.
	 */
	public static boolean checkAppActivity() {
		return AppActivity.instance != null;
	}

	public static boolean checkAuthManager() {
		// Short-circuit evaluation means the manager field is read only after the activity check
		// passes.
		return checkAppActivity() && AppActivity.instance.authManager != null;
	}

	public static boolean checkBillingManager() {
		return checkAppActivity() && AppActivity.instance.billingManager != null;
	}

	public static boolean checkD2DManager() {
		return checkAppActivity() && AppActivity.instance.d2dManager != null;
	}

	public static void Auth() {
		if (!checkAuthManager()) {
			return;
		}

		Log.d(TAG, "Auth() - call");
		AppActivity.instance.authManager.login();
	}

	/**
	 * Reports only whether an AuthManager exists; it does not check whether the user is signed in.
	 */
	public static boolean AuthEnabled() {
		if (!checkAuthManager()) {
			return false;
		}

		Log.d(TAG, "AuthEnabled() - call");
		return true;
	}

	/**
	 * Results arrive later, as NValidateInAppPurchase if a purchase qualifies; query errors are
	 * only logged.
	 */
	public static void CheckUnconsumedInAppPurchases() {
		if (!checkBillingManager()) {
			return;
		}

		Log.d(TAG, "CheckUnconsumedInAppPurchases() - call");
		AppActivity.instance.billingManager.checkUnprovidedTransactions();
	}

	public static void ConsumeInAppPurchase(String data) {
		if (!checkBillingManager()) {
			return;
		}

		Log.d(TAG, "ConsumeInAppPurchase() - call");
		AppActivity.instance.billingManager.consumePurchase(data);
	}

	public static void D2DCustomEvent(String data) {
		if (!checkD2DManager()) {
			return;
		}

		Log.d(TAG, "D2DCustomEvent() - call");
		AppActivity.instance.d2dManager.customEvent(data);
	}

	public static void D2DEndProgressionEvent(String data) {
		if (!checkD2DManager()) {
			return;
		}

		Log.d(TAG, "D2DEndProgressionEvent() - call");
		AppActivity.instance.d2dManager.endProgressionEvent(data);
	}

	public static void D2DInAppPurchase(String data) {
		if (!checkD2DManager()) {
			return;
		}

		Log.d(TAG, "D2DInAppPurchase() - call");
		AppActivity.instance.d2dManager.inAppPurchase(data);
	}

	public static void D2DInitialize(String data) {
		if (!checkD2DManager()) {
			return;
		}

		Log.d(TAG, "D2DInitialize() - call");
		AppActivity.instance.d2dManager.initialize(data);
	}

	public static void D2DLevelUp(String data) {
		if (!checkD2DManager()) {
			return;
		}

		Log.d(TAG, "D2DLevelUp() - call");
		AppActivity.instance.d2dManager.levelUp(data);
	}

	public static void D2DRealPayment(String data) {
		if (!checkD2DManager()) {
			return;
		}

		Log.d(TAG, "D2DRealPayment() - call");
		AppActivity.instance.d2dManager.realPayment(data);
	}

	public static void D2DStartProgressionEvent(String data) {
		if (!checkD2DManager()) {
			return;
		}

		Log.d(TAG, "D2DStartProgressionEvent() - call");
		AppActivity.instance.d2dManager.startProgressionEvent(data);
	}

	public static void D2DTutorialCompleted(String data) {
		if (!checkD2DManager()) {
			return;
		}

		Log.d(TAG, "D2DTutorialCompleted() - call");
		AppActivity.instance.d2dManager.tutorialCompleted(data);
	}

	/**
	 * A return of 0 means either that there is no billing manager or that no product with this id
	 * is loaded.
	 */
	public static float GetInAppPurchasePrice(String productId) {
		if (!checkBillingManager()) {
			return 0;
		}

		Log.d(TAG, "GetInAppPurchasePrice() - call");
		return AppActivity.instance.billingManager.getProductPrice(productId);
	}

	/**
	 * Returns only the language code of the default locale, e.g. "en" for English in the US, with
	 * no region.
	 */
	public static String GetLanguage() {
		Log.d(TAG, "GetLanguage() - call");
		return Locale.getDefault().getLanguage();
	}

	public static String GetLocalizedInAppPurchasePrice(String productId) {
		if (!checkBillingManager()) {
			return "";
		}

		Log.d(TAG, "GetLocalizedInAppPurchasePrice() - call");
		return AppActivity.instance.billingManager.getLocalizedProductPrice(productId);
	}

	public static void InAppPurchaseVerifyFail(String data) {
		if (!checkBillingManager()) {
			return;
		}

		Log.d(TAG, "InAppPurchaseVerifyFail() - call");
		AppActivity.instance.billingManager.purchaseVerifyFail(data);
	}

	public static boolean InAppPurchaseLoaded(String productId) {
		if (!checkBillingManager()) {
			return false;
		}

		Log.d(TAG, "InAppPurchaseLoaded() - call");
		return AppActivity.instance.billingManager.productLoaded(productId);
	}

	/**
	 * Returns true without checking the activity, so it cannot signal that managers are missing.
	 */
	public static boolean Initialize() {
		Log.d(TAG, "Initialize() - call");
		return true;
	}

	/**
	 * Loading is asynchronous; InAppPurchaseLoaded stays false until the product response arrives.
	 */
	public static void LoadInAppPurchases(String data) {
		if (!checkBillingManager()) {
			return;
		}

		Log.d(TAG, "LoadInAppPurchases() - call");
		AppActivity.instance.billingManager.loadProducts(data);
	}

	/**
	 * The outcome arrives later through the purchase update path, as NValidateInAppPurchase or
	 * NInAppPurchaseCanceled, not as a return value.
	 */
	public static void MakeInAppPurchase(String productId) {
		if (!checkBillingManager()) {
			return;
		}

		Log.d(TAG, "MakeInAppPurchase() - call");
		AppActivity.instance.billingManager.purchaseProduct(productId);
	}

	/**
	 * Needs only the activity, not any manager.
	 */
	public static void OpenAppPage() {
		if (!checkAppActivity()) {
			return;
		}

		Log.d(TAG, "OpenAppPage() - call");
		AppActivity.instance.openAppPage();
	}
}
