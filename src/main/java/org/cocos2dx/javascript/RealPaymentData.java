/*
 * A real-money payment report passed field by field to analytics realPayment.
 */
package org.cocos2dx.javascript;

public class RealPaymentData {

	public String transactionId;
	public float productPrice;
	public String productName;
	public String transactionCurrencyISOCode;
}
