// Stand-in for Google sign-in's options: the stand-in's sign-in needs none of them.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

	public static final GoogleSignInOptions a = new GoogleSignInOptions();

	public static class a {

		public a(GoogleSignInOptions options) {
		}

		public a a(String webClientId) {
			return this;
		}

		public GoogleSignInOptions c() {
			return new GoogleSignInOptions();
		}
	}
}
