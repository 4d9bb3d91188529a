// Stand-in for the billing client's product details.
package com.android.billingclient.api;

/**
 * Hands back its four constructor values as given.
 */
public class l {

	private final String productId;
	private final long priceMicros;
	private final String formattedPrice;
	private final String currencyCode;

	public l(String productId, long priceMicros, String formattedPrice, String currencyCode) {
		this.productId = productId;
		this.priceMicros = priceMicros;
		this.formattedPrice = formattedPrice;
		this.currencyCode = currencyCode;
	}

	public long a() {
		return priceMicros;
	}

	public String c() {
		return formattedPrice;
	}

	public String d() {
		return currencyCode;
	}

	public String e() {
		return productId;
	}
}
