// Stand-in for Google sign-in's account: a() the id token, b() the id.
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {

	private final String id;
	private final String idToken;

	public GoogleSignInAccount(String id, String idToken) {
		this.id = id;
		this.idToken = idToken;
	}

	public String a() {
		return idToken;
	}

	public String b() {
		return id;
	}
}
