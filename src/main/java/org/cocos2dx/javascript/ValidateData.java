/*
 * A purchase's receipt JSON, its signature and the listed products' details; productsData starts
 * empty, never null.
 */
package org.cocos2dx.javascript;

import java.util.ArrayList;
import java.util.List;

public class ValidateData {

	public String receipt;
	public String signature;
	public List<ProductData> productsData = new ArrayList<>();
}
