// Stand-in for the billing client's result: its code, 0 ok, 1 cancelled, others errors.
package com.android.billingclient.api;

public class e {

	private final int code;

	public e(int code) {
		this.code = code;
	}

	public int a() {
		return code;
	}

	@Override
	public String toString() {
		return String.valueOf(code);
	}
}
