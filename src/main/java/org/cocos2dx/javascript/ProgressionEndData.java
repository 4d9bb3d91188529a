/*
 * A finished progression step's name, and its success sent as a parameter.
 */
package org.cocos2dx.javascript;

public class ProgressionEndData {

	public String name;
	public boolean success;
}
