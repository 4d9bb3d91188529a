/*
 * Turns JSON strings from the script side into DevToDev analytics calls, one method per kind of
 * event. Each method reads the string into its own data class and maps its fields onto the
 * matching DevToDev call. Any exception, including bad JSON or a failed number parse, is caught,
 * so a bad event is logged and dropped rather than thrown to the caller. initialize sets the user
 * id, level and log level and then starts the SDK with AppActivity.instance, so the activity must
 * exist by then.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.devtodev.core.DevToDev;
import com.devtodev.core.data.metrics.aggregated.events.CustomEventParams;
import com.devtodev.core.data.metrics.aggregated.progression.params.ProgressionEventParams;
import com.devtodev.core.utils.log.LogLevel;
import com.fasterxml.jackson.b.s;

public class D2DManager {

	private final static String TAG = "D2DManager";

	public void customEvent(final String jsonData) {
		try {
			CustomEventData eventData = new s().a(jsonData, new com.fasterxml.jackson.a.e.b<CustomEventData>() {
			});

			CustomEventParams eventParams = new CustomEventParams();
			for (CustomEventParam param : eventData.params) {
				switch (param.type) {
					// Only the types "double" and "string" are mapped; a parameter of any other
					// type is skipped silently and the event still goes out without it.
					case "double": {
						// A value that is not a number throws here, and the whole event is dropped
						// in the catch, not just this parameter.
						eventParams.putDouble(param.name, Double.parseDouble(param.value));
						break;
					}
					case "string": {
						eventParams.putString(param.name, param.value);
						break;
					}
				}
			}

			DevToDev.customEvent(eventData.name, eventParams);
		} catch (Exception e) {
			Log.w(TAG, "customEvent() - exception (message: " + e.getMessage() + ")");
		}
	}

	public void endProgressionEvent(final String jsonData) {
		try {
			ProgressionEndData progressionEndData = new s().a(jsonData, new com.fasterxml.jackson.a.e.b<ProgressionEndData>() {
			});

			ProgressionEventParams eventParams = new ProgressionEventParams();
			// Only the success flag is passed on; the end data's name is used only as the event
			// name.
			eventParams.setSuccess(progressionEndData.success);

			DevToDev.endProgressionEvent(progressionEndData.name, eventParams);
		} catch (Exception e) {
			Log.w(TAG, "endProgressionEvent() - exception (message: " + e.getMessage() + ")");
		}
	}

	public void inAppPurchase(final String jsonData) {
		try {
			InAppPurchaseData inappData = new s().a(jsonData, new com.fasterxml.jackson.a.e.b<InAppPurchaseData>() {
			});

			DevToDev.inAppPurchase(inappData.purchaseId, inappData.purchaseType, inappData.purchaseAmount, inappData.purchasePrice, inappData.purchaseCurrency);
		} catch (Exception e) {
			Log.w(TAG, "inAppPurchase() - exception (message: " + e.getMessage() + ")");
		}
	}

	public void initialize(final String jsonData) {
		try {
			InitData initData = new s().a(jsonData, new com.fasterxml.jackson.a.e.b<InitData>() {
			});

			// Debug logging is turned on only when dev is true; otherwise the log level is left
			// unchanged.
			if (initData.dev) {
				DevToDev.setLogLevel(LogLevel.Debug);
			}

			// The user id and level are set before init is called.
			DevToDev.setUserId(initData.uid);
			DevToDev.setCurrentLevel(initData.level);

			if (initData.newPlayer) {
				// A new player gets tutorialCompleted with -1 before init, separate from any step
				// passed later through tutorialCompleted.
				DevToDev.tutorialCompleted(-1);
			}

			DevToDev.init(AppActivity.instance, "YOUR_DEVTODEV_APP_ID", "YOUR_DEVTODEV_SECRET_KEY");
		} catch (Exception e) {
			Log.w(TAG, "initialize() - exception (message: " + e.getMessage() + ")");
		}
	}

	public void levelUp(final String jsonData) {
		try {
			LevelUpData levelUpData = new s().a(jsonData, new com.fasterxml.jackson.a.e.b<LevelUpData>() {
			});

			DevToDev.levelUp(levelUpData.level);
		} catch (Exception e) {
			Log.w(TAG, "levelUp() - exception (message: " + e.getMessage() + ")");
		}
	}

	public void realPayment(final String jsonData) {
		try {
			RealPaymentData paymentData = new s().a(jsonData, new com.fasterxml.jackson.a.e.b<RealPaymentData>() {
			});

			DevToDev.realPayment(paymentData.transactionId, paymentData.productPrice, paymentData.productName, paymentData.transactionCurrencyISOCode);
		} catch (Exception e) {
			Log.w(TAG, "realPayment() - exception (message: " + e.getMessage() + ")");
		}
	}

	public void startProgressionEvent(final String jsonData) {
		try {
			ProgressionStartData progressionData = new s().a(jsonData, new com.fasterxml.jackson.a.e.b<ProgressionStartData>() {
			});

			// The event is sent with empty params; only the name is read from the start data.
			ProgressionEventParams eventParams = new ProgressionEventParams();

			DevToDev.startProgressionEvent(progressionData.name, eventParams);
		} catch (Exception e) {
			Log.w(TAG, "startProgressionEvent() - exception (message: " + e.getMessage() + ")");
		}
	}

	public void tutorialCompleted(final String jsonData) {
		try {
			TutorialData tutorialData = new s().a(jsonData, new com.fasterxml.jackson.a.e.b<TutorialData>() {
			});

			DevToDev.tutorialCompleted(tutorialData.step);
		} catch (Exception e) {
			Log.w(TAG, "tutorialCompleted() - exception (message: " + e.getMessage() + ")");
		}
	}
}
