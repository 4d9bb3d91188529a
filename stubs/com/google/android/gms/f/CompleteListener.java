// Stand-in for Google Play services' task listener, called once the task is complete.
package com.google.android.gms.f;

public interface CompleteListener<T> {

	void onComplete(g<T> task);
}
