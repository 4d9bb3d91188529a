/*
 * Names by order id the purchase to consume; an unknown id consumes nothing.
 */
package org.cocos2dx.javascript;

public class OrderInfo {

	public String orderId;
}
