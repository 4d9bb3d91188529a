// Stand-in for the DevToDev analytics SDK (an analytics service, not rebuilt): each call logs what it was given.
package com.devtodev.core;

import android.content.Context;
import android.util.Log;

import com.devtodev.core.data.metrics.aggregated.events.CustomEventParams;
import com.devtodev.core.data.metrics.aggregated.progression.params.ProgressionEventParams;
import com.devtodev.core.utils.log.LogLevel;

import java.util.Arrays;

public class DevToDev {

	/**
	 * Each call here only logs its arguments, while the DevToDev SDK reports them to its analytics
	 * service.
	 */
	private static void log(String call, Object... args) {
		Log.d("DevToDev", call + Arrays.asList(args));
	}

	/**
	 * Only the app id is logged and the context and secret key are ignored, whereas the SDK
	 * initializes itself with all three.
	 */
	public static void init(Context context, String appId, String secretKey) {
		log("init", appId);
	}

	public static void setLogLevel(LogLevel level) {
		log("setLogLevel", level);
	}

	public static void setUserId(String userId) {
		log("setUserId", userId);
	}

	public static void setCurrentLevel(int level) {
		log("setCurrentLevel", level);
	}

	public static void tutorialCompleted(int step) {
		log("tutorialCompleted", step);
	}

	public static void levelUp(int level) {
		log("levelUp", level);
	}

	public static void customEvent(String name, CustomEventParams params) {
		log("customEvent", name, params);
	}

	public static void startProgressionEvent(String name, ProgressionEventParams params) {
		log("startProgressionEvent", name, params);
	}

	public static void endProgressionEvent(String name, ProgressionEventParams params) {
		log("endProgressionEvent", name, params);
	}

	public static void inAppPurchase(String purchaseId, String purchaseType, int purchaseAmount, int purchasePrice, String purchaseCurrency) {
		log("inAppPurchase", purchaseId, purchaseType, purchaseAmount, purchasePrice, purchaseCurrency);
	}

	public static void realPayment(String transactionId, float productPrice, String productName, String currencyCode) {
		log("realPayment", transactionId, productPrice, productName, currencyCode);
	}
}
