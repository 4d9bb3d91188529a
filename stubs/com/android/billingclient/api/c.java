// Stand-in for the billing client's connection listener: a() disconnected, a(e) set up.
package com.android.billingclient.api;

public interface c {

	void a();

	void a(e result);
}
