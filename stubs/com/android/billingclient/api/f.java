// Stand-in for the billing client's consume params: the purchase token.
package com.android.billingclient.api;

public class f {

	final String token;

	private f(String token) {
		this.token = token;
	}

	public static a a() {
		return new a();
	}

	public static class a {

		private String token;

		public a a(String token) {
			this.token = token;
			return this;
		}

		public f a() {
			return new f(token);
		}
	}
}
