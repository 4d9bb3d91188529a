/*
 * Name of the progression step the script reports as started.
 */
package org.cocos2dx.javascript;

public class ProgressionStartData {

	public String name;
}
