/*
 * A virtual purchase report from the script, passed field by field to analytics inAppPurchase.
 */
package org.cocos2dx.javascript;

public class InAppPurchaseData {

	public String purchaseId;
	public String purchaseType;
	public int purchaseAmount;
	public int purchasePrice;
	public String purchaseCurrency;
}
