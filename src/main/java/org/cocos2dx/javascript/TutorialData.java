/*
 * The tutorial step the script reports as completed.
 */
package org.cocos2dx.javascript;

public class TutorialData {

	public int step;
}
