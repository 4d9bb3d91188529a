/*
 * Hosts the game on Android and ties it to its three native managers: on create it publishes
 * itself as the static instance, builds the auth, billing and DevToDev managers, then asks for
 * auth data straight away. Activity results go on to the auth manager, and billing is shut down
 * before the activity is destroyed.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

	public static AppActivity instance;

	public AuthManager authManager;
	public BillingManager billingManager;
	public D2DManager d2dManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The managers' constructors read instance, so it is set before they are created.
		instance = this;
		authManager = new AuthManager();
		billingManager = new BillingManager();
		d2dManager = new D2DManager();

		// Per AuthTest, this first request sends cc.NAuthError() to the script when no one has
		// signed in yet, and NAuthSuccess after an earlier sign-in.
		authManager.getAuthData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		authManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		billingManager.onDestroy();
		super.onDestroy();
	}

	/**
	 * The market: link lets the store app open this package's own page.
	 */
	public void openAppPage() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}
}
