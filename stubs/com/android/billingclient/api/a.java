// Stand-in for Google Play's billing client (a billing service, not rebuilt), with the store it talks to.
// The store's catalogue and the purchases the user owns start empty, and only a test's own call fills them:
// a purchase flow answers unpaid (cancelled) unless the store holds an owned purchase of that product.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class a {

	private static final String TAG = "BillingClient";

	public static final List<l> catalogue = new ArrayList<>();
	public static final List<i> owned = new ArrayList<>();

	private final k listener;
	private boolean ready;

	private a(k listener) {
		this.listener = listener;
	}

	public static Builder a(Context context) {
		return new Builder();
	}

	public void a(c listener) {
		ready = true;
		Log.d(TAG, "connected");
		listener.a(new e(0));
	}

	public boolean b() {
		return ready;
	}

	public void a() {
		ready = false;
		Log.d(TAG, "connection ended");
	}

	public void a(String type, PurchasesListener listener) {
		listener.a(new e(0), new ArrayList<>(owned));
	}

	public void a(m params, DetailsListener listener) {
		List<l> details = new ArrayList<>();
		for (l product : catalogue) {
			if (params.ids.contains(product.e())) {
				details.add(product);
			}
		}
		listener.a(new e(0), details);
	}

	public void a(f params, ConsumeListener listener) {
		boolean consumed = owned.removeIf(purchase -> purchase.d().equals(params.token));
		listener.a(new e(consumed ? 0 : 8), params.token);
	}

	public e a(Activity activity, d params) {
		List<i> bought = new ArrayList<>();
		for (i purchase : owned) {
			if (purchase.f().contains(params.product.e())) {
				bought.add(purchase);
			}
		}
		e result = new e(bought.isEmpty() ? 1 : 0);
		listener.onPurchasesUpdated(result, bought);
		return result;
	}

	public static class Builder {

		private k listener;

		public Builder a() {
			return this;
		}

		public Builder a(k listener) {
			this.listener = listener;
			return this;
		}

		public a b() {
			return new a(listener);
		}
	}

	public interface PurchasesListener {
		void a(e result, List<i> purchases);
	}

	public interface DetailsListener {
		void a(e result, List<l> details);
	}

	public interface ConsumeListener {
		void a(e result, String token);
	}
}
