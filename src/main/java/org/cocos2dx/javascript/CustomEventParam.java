/*
 * One event parameter whose string value is converted by type; D2DTest keeps only double and
 * string.
 */
package org.cocos2dx.javascript;

public class CustomEventParam {

	public String name;
	public String type;
	public String value;
}
