/*
 * One loaded product's id, currency and price in micros, where 4990000 is 4.99.
 */
package org.cocos2dx.javascript;

public class ProductData {

	public long priceMicros;
	public String priceCurrency;
	public String productId;
}
