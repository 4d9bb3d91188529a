/*
 * Starts the app the way the launcher would and checks that the manifest's launch activity is
 * AppActivity, and that once set up it is the static instance with all three managers in place, as
 * NativeCall reports them.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void launcherStartsTheActivityWithItsManagers() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

		// setup() runs create, start and resume, so onCreate has already built the managers when
		// the asserts run.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();

		assertSame(activity, AppActivity.instance);
		assertTrue(NativeCall.checkAuthManager());
		assertTrue(NativeCall.checkBillingManager());
		assertTrue(NativeCall.checkD2DManager());
	}
}
