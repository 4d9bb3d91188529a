/*
 * Sends notifications from Java to the script side by building a call on the cc object as source
 * text and evaluating it on the GL thread through the Cocos2d-x bridge. The constants hold the
 * function names that the Java managers call.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.fasterxml.jackson.b.s;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JSBHelper {

	private final static String TAG = "JSBHelper";

	public static String NAuthError = "NAuthError";
	public static String NAuthSuccess = "NAuthSuccess";
	public static String NInAppPurchaseCanceled = "NInAppPurchaseCanceled";

	public static String NValidateInAppPurchase = "NValidateInAppPurchase";

	/**
	 * Calls the function with no arguments, e.g. callTS(NAuthError) evaluates cc.NAuthError().
	 */
	public static void callTS(String functionName) {
		final String js = "cc." + functionName + "()";
		Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(js));
	}

	public static void callTSWithObjParam(String functionName, Object param) {
		try {
			// Escapes backslashes before quotes, so the backslashes added for quotes are not
			// doubled again; e.g. the text a"b becomes cc.F("a\"b"). Any exception is logged and
			// nothing is sent.
			final String js = "cc." + functionName + "(\"" + new s().a(param)
					.replace("\\", "\\\\").replace("\"", "\\\"") + "\")";

			Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(js));
		} catch (Exception e) {
			Log.d(TAG, "callTSWithObjParam() - exception (message: " + e.getMessage() + ")");
		}
	}

	/**
	 * String.valueOf turns a null param into the text null instead of throwing.
	 */
	public static void callTSWithStringParam(String functionName, String param) {
		// escape the value so it stays inside the JS string literal
		final String escaped = String.valueOf(param).replace("\\", "\\\\").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r");
		final String js = "cc." + functionName + "(\"" + escaped + "\")";
		Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(js));
	}
}
