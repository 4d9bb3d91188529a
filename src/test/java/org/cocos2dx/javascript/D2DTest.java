/*
 * Feeds each D2D method of NativeCall JSON from the script and checks, through the DevToDev log,
 * which analytics calls it reaches, with which arguments and in what order. The activity is set up
 * before each test so the manager exists. It also shows which start-up calls depend on InitData
 * flags, which custom parameter types are kept, and that malformed JSON is logged under D2DManager
 * instead of reaching analytics.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class D2DTest {

	@Before
	public void start() {
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static void assertReached(String... calls) {
		// Compares the whole ordered list of DevToDev calls, so an extra or a missing call fails
		// the test.
		assertEquals(List.of(calls), Script.logs("DevToDev"));
	}

	@Test
	public void initializeSetsDebugAndTutorialOnlyWhenAsked() {
		NativeCall.D2DInitialize("{\"dev\":true,\"uid\":\"u1\",\"level\":3,\"newPlayer\":true}");
		NativeCall.D2DInitialize("{\"dev\":false,\"uid\":\"u2\",\"level\":1,\"newPlayer\":false}");

		// With dev and newPlayer false, setLogLevel and tutorialCompleted are skipped, and init
		// always comes after the user id and level.
		assertReached("setLogLevel[Debug]", "setUserId[u1]", "setCurrentLevel[3]", "tutorialCompleted[-1]",
				"init[YOUR_DEVTODEV_APP_ID]", "setUserId[u2]", "setCurrentLevel[1]", "init[YOUR_DEVTODEV_APP_ID]");
	}

	@Test
	public void customEventKeepsDoubleAndStringParams() {
		NativeCall.D2DCustomEvent("{\"name\":\"shop\",\"params\":[{\"name\":\"gold\",\"type\":\"double\",\"value\":\"2.5\"},"
				+ "{\"name\":\"item\",\"type\":\"string\",\"value\":\"sword\"},{\"name\":\"n\",\"type\":\"int\",\"value\":\"1\"}]}");

		// The int parameter n is dropped, and the kept ones stay in order, with 2.5 parsed as a
		// double.
		assertReached("customEvent[shop, {gold=2.5, item=sword}]");
	}

	@Test
	public void startProgressionEvent() {
		NativeCall.D2DStartProgressionEvent("{\"name\":\"level1\"}");

		assertReached("startProgressionEvent[level1, {}]");
	}

	@Test
	public void endProgressionEvent() {
		NativeCall.D2DEndProgressionEvent("{\"name\":\"level1\",\"success\":true}");

		// The success flag travels inside the progression parameters, not as its own argument.
		assertReached("endProgressionEvent[level1, {success=true}]");
	}

	@Test
	public void inAppPurchase() {
		NativeCall.D2DInAppPurchase("{\"purchaseId\":\"p1\",\"purchaseType\":\"gems\",\"purchaseAmount\":10,"
				+ "\"purchasePrice\":50,\"purchaseCurrency\":\"gold\"}");

		assertReached("inAppPurchase[p1, gems, 10, 50, gold]");
	}

	@Test
	public void realPayment() {
		NativeCall.D2DRealPayment("{\"transactionId\":\"t1\",\"productPrice\":4.99,\"productName\":\"gems\","
				+ "\"transactionCurrencyISOCode\":\"USD\"}");

		// The price is parsed as a float and arrives as 4.99.
		assertReached("realPayment[t1, 4.99, gems, USD]");
	}

	@Test
	public void levelUp() {
		NativeCall.D2DLevelUp("{\"level\":4}");

		assertReached("levelUp[4]");
	}

	@Test
	public void tutorialCompleted() {
		NativeCall.D2DTutorialCompleted("{\"step\":2}");

		assertReached("tutorialCompleted[2]");
	}

	@Test
	public void malformedJsonReachesNothing() {
		String malformed = "{\"level\":";
		NativeCall.D2DInitialize(malformed);
		NativeCall.D2DCustomEvent(malformed);
		NativeCall.D2DStartProgressionEvent(malformed);
		NativeCall.D2DEndProgressionEvent(malformed);
		NativeCall.D2DInAppPurchase(malformed);
		NativeCall.D2DRealPayment(malformed);
		NativeCall.D2DLevelUp(malformed);
		NativeCall.D2DTutorialCompleted(malformed);

		assertReached();
		// Each of the eight calls logs its parse failure once.
		assertEquals(8, Script.logs("D2DManager").size());
	}
}
