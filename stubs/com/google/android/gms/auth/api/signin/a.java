// Stand-in for Google sign-in's entry point (a sign-in service, not rebuilt). The sign-in screen's result
// Intent carries the account under ACCOUNT; the account last signed in is kept in the app's preferences.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.b;
import com.google.android.gms.f.g;

public class a {

	public static final String ACCOUNT = "account";

	static SharedPreferences signedIn;

	public static c a(Activity activity, GoogleSignInOptions options) {
		signedIn = activity.getSharedPreferences("signin", Context.MODE_PRIVATE);
		return new c();
	}

	public static g<GoogleSignInAccount> a(Intent data) {
		GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(ACCOUNT);
		if (account == null) {
			return new g<>(null, new b("the sign-in result holds no account"));
		}
		signedIn.edit().putString("id", account.b()).putString("idToken", account.a()).apply();
		return new g<>(account, null);
	}
}
