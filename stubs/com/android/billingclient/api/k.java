// Stand-in for the billing client's purchase updates listener.
package com.android.billingclient.api;

import java.util.List;

public interface k {

	void onPurchasesUpdated(e result, List<i> purchases);
}
