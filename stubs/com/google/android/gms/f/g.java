// Stand-in for Google Play services' task: complete when it is made, with a result or a failure.
package com.google.android.gms.f;

import android.app.Activity;

public class g<T> {

	private final T result;
	private final Exception failure;

	public g(T result, Exception failure) {
		this.result = result;
		this.failure = failure;
	}

	public <X extends Throwable> T a(Class<X> type) throws X {
		if (failure != null) {
			throw type.cast(failure);
		}
		return result;
	}

	public void a(Activity activity, CompleteListener<T> listener) {
		listener.onComplete(this);
	}
}
