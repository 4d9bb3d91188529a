// Stand-in for the billing client's purchase, always in state 1, purchased.
package com.android.billingclient.api;

import java.util.Arrays;
import java.util.List;

/**
 * Hands back its constructor values; a() always returns 1.
 */
public class i {

	private final String orderId;
	private final String token;
	private final String originalJson;
	private final String signature;
	private final List<String> productIds;

	public i(String orderId, String token, String originalJson, String signature, String... productIds) {
		this.orderId = orderId;
		this.token = token;
		this.originalJson = originalJson;
		this.signature = signature;
		this.productIds = Arrays.asList(productIds);
	}

	public int a() {
		return 1;
	}

	public String b() {
		return orderId;
	}

	public String c() {
		return originalJson;
	}

	public String d() {
		return token;
	}

	public String e() {
		return signature;
	}

	public List<String> f() {
		return productIds;
	}
}
