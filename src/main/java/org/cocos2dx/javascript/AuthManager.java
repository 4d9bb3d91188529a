/*
 * Bridges Google sign-in to the script side: login() starts the sign-in screen from
 * AppActivity.instance, and the activity must pass its result on to onActivityResult.
 * getAuthData() asks the client for a task and handles it when it completes. Both paths end in
 * handleTask, which reports NAuthSuccess with an AuthData built from the account, or NAuthError,
 * through JSBHelper.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a;
import com.google.android.gms.auth.api.signin.c;
import com.google.android.gms.common.api.b;
import com.google.android.gms.f.g;

public class AuthManager {

	private final static String TAG = "AuthManager";
	/**
	 * This request code must match the one checked in onActivityResult, which ignores any other
	 * code.
	 */
	private final static int RC_SIGN_IN = 9001;
	private final c googleSignInClient;

	/**
	 * AppActivity.instance must already be set when this runs, because the client is created
	 * against it.
	 */
	public AuthManager() {
		GoogleSignInOptions gso = new GoogleSignInOptions.a(GoogleSignInOptions.a).a("YOUR_GOOGLE_WEB_CLIENT_ID").c();
		googleSignInClient = a.a(AppActivity.instance, gso);
	}

	private void handleTask(g<GoogleSignInAccount> completedTask) {
		try {
			// Any exception from reading the task result is caught below and reported as
			// NAuthError, including a failed or cancelled sign-in.
			GoogleSignInAccount account = completedTask.a(b.class);
			Log.d(TAG, "handleTask() - account get success");
			JSBHelper.callTSWithObjParam(JSBHelper.NAuthSuccess, new AuthData(account.b(), account.a()));
		} catch (Exception e) {
			Log.w(TAG, "handleTask() - exception (message: " + e.getMessage() + ")");
			JSBHelper.callTS(JSBHelper.NAuthError);
		}
	}

	public void getAuthData() {
		googleSignInClient.d().a(AppActivity.instance, completedTask -> handleTask(completedTask));
	}

	public void login() {
		Intent signInIntent = googleSignInClient.a();
		AppActivity.instance.startActivityForResult(signInIntent, RC_SIGN_IN);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case RC_SIGN_IN: {
				handleTask(a.a(data));
			}
		}
	}
}
