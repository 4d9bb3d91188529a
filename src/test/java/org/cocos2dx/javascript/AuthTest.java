/*
 * Drives Google sign-in through NativeCall.Auth(), answering the sign-in screen by hand, and reads
 * what reaches the script. Each test builds a new AppActivity, which already asks for auth data on
 * create, so logs are cleared wherever that first answer would get in the way. The sign-in test
 * class keeps the last account in preferences, which is why an activity started after a good
 * sign-in signs in silently.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.a;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

	/**
	 * The sign-in screen's answer for account id1 with token token1; AUTH_DATA is the JSON the
	 * script should get for it.
	 */
	private static final Intent SIGNED_IN = new Intent().putExtra(a.ACCOUNT, new GoogleSignInAccount("id1", "token1"));
	private static final String AUTH_DATA = "{\"id\":\"id1\",\"idToken\":\"token1\"}";

	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** Auth() from the script, and the sign-in screen's answer. */
	private ShadowActivity.IntentForResult signIn(Intent result) {
		NativeCall.Auth();
		ShadowActivity.IntentForResult signInScreen = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(signInScreen.intent, Activity.RESULT_OK, result);
		return signInScreen;
	}

	@Test
	public void authSendsTheSignedInAccount() throws Exception {
		ShadowLog.clear();
		// 9001 is the request code the sign-in screen is started with.
		assertEquals(9001, signIn(SIGNED_IN).requestCode);

		Script.assertCall("NAuthSuccess", AUTH_DATA, Script.lines().get(0));
	}

	@Test
	public void authWithoutAccountErrsAndOtherResultsAreIgnored() {
		ShadowLog.clear();
		// An answer without an account gives one NAuthError, while a signed-in answer under
		// request code 1 gives nothing, so only 9001 is handled.
		signIn(new Intent());
		Intent other = new Intent("other");
		activity.startActivityForResult(other, 1);
		shadowOf(activity).receiveResult(other, Activity.RESULT_OK, SIGNED_IN);

		assertEquals(List.of("cc.NAuthError()"), Script.lines());
	}

	@Test
	public void startSignsInSilentlyOnceSignedIn() throws Exception {
		// No clear before this: the line is what the activity sent on create, with no one signed
		// in yet.
		assertEquals(List.of("cc.NAuthError()"), Script.lines());
		signIn(SIGNED_IN);

		ShadowLog.clear();
		Robolectric.buildActivity(AppActivity.class).setup();
		Script.assertCall("NAuthSuccess", AUTH_DATA, Script.lines().get(0));
	}

	@Test
	public void authIsEnabledWithAnActivity() {
		assertTrue(NativeCall.AuthEnabled());
	}
}
