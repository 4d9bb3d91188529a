// Stand-in for the billing client's product details params: the product ids asked for.
package com.android.billingclient.api;

import java.util.List;

public class m {

	final List<String> ids;

	private m(List<String> ids) {
		this.ids = ids;
	}

	public static a a() {
		return new a();
	}

	public static class a {

		private List<String> ids;

		public a a(List<String> ids) {
			this.ids = ids;
			return this;
		}

		public a a(String type) {
			return this;
		}

		public m a() {
			return new m(ids);
		}
	}
}
