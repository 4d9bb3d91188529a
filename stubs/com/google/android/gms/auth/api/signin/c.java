// Stand-in for Google sign-in's client: the sign-in screen's Intent, and the silent sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.b;
import com.google.android.gms.f.g;

public class c {

	public Intent a() {
		return new Intent("com.google.android.gms.auth.SIGN_IN");
	}

	public g<GoogleSignInAccount> d() {
		String id = a.signedIn.getString("id", null);
		if (id == null) {
			return new g<>(null, new b("sign-in required"));
		}
		return new g<>(new GoogleSignInAccount(id, a.signedIn.getString("idToken", null)), null);
	}
}
