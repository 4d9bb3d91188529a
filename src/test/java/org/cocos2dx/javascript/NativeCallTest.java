/*
 * Covers the NativeCall entry points that need little setup: the language code, Initialize,
 * opening the store page, behaviour with no activity, and how strings and objects are quoted for
 * the script. The no-activity test clears the static instance and expects every call to answer
 * neutrally and log nothing at all. The quoting test decodes the literal as the script would read
 * it and compares it with what was sent.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NativeCallTest {

	@Test
	public void languageIsTheDefaultLocales() {
		Locale.setDefault(Locale.FRANCE);
		assertEquals("fr", NativeCall.GetLanguage());
		Locale.setDefault(new Locale("pt", "BR"));
		// Only the language part is returned, so pt-BR gives pt.
		assertEquals("pt", NativeCall.GetLanguage());
	}

	@Test
	public void initializeAnswersTrue() {
		assertTrue(NativeCall.Initialize());
	}

	@Test
	public void openAppPageShowsThisAppInTheStore() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		NativeCall.OpenAppPage();

		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The test build's package is org.cocos2dx.javascript, so the store link names it.
		assertEquals("market://details?id=org.cocos2dx.javascript", page.getDataString());
	}

	@Test
	public void withoutActivityEveryCallAnswersNeutrally() {
		// With instance null and no activity built, each call below must neither throw nor log.
		AppActivity.instance = null;
		ShadowLog.clear();
		NativeCall.Auth();
		assertFalse(NativeCall.AuthEnabled());
		NativeCall.CheckUnconsumedInAppPurchases();
		NativeCall.ConsumeInAppPurchase("{}");
		NativeCall.D2DCustomEvent("{}");
		NativeCall.D2DEndProgressionEvent("{}");
		NativeCall.D2DInAppPurchase("{}");
		NativeCall.D2DInitialize("{}");
		NativeCall.D2DLevelUp("{}");
		NativeCall.D2DRealPayment("{}");
		NativeCall.D2DStartProgressionEvent("{}");
		NativeCall.D2DTutorialCompleted("{}");
		assertEquals(0, NativeCall.GetInAppPurchasePrice("gems"), 0);
		assertEquals("", NativeCall.GetLocalizedInAppPurchasePrice("gems"));
		NativeCall.InAppPurchaseVerifyFail("{}");
		assertFalse(NativeCall.InAppPurchaseLoaded("gems"));
		NativeCall.LoadInAppPurchases("[]");
		NativeCall.MakeInAppPurchase("gems");
		NativeCall.OpenAppPage();

		// getLogs covers every tag, so even a caught and logged exception would fail here.
		assertEquals(List.of(), ShadowLog.getLogs());
	}

	@Test
	public void stringsStayInsideTheScriptsStringLiteral() throws Exception {
		// Quotes, a backslash and a newline must arrive as data inside the script's string
		// literal.
		String value = "say \"hi\" \\ bye\nnow";
		OrderInfo order = new OrderInfo();
		order.orderId = "o\"1\\";
		JSBHelper.callTSWithStringParam("NText", value);
		JSBHelper.callTSWithObjParam("NOrder", order);

		List<String> lines = Script.lines();
		assertEquals(value, Script.argument(lines.get(0)));
		// The object is sent as its JSON text in a string literal, so decoding the argument must
		// give that JSON back exactly.
		assertEquals(Script.MAPPER.writeValueAsString(order), Script.argument(lines.get(1)));
	}
}
