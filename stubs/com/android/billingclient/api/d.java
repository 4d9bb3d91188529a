// Stand-in for the billing client's purchase flow params: the product to buy.
package com.android.billingclient.api;

public class d {

	final l product;

	private d(l product) {
		this.product = product;
	}

	public static a a() {
		return new a();
	}

	public static class a {

		private l product;

		public a a(l product) {
			this.product = product;
			return this;
		}

		public d a() {
			return new d(product);
		}
	}
}
