/*
 * The level reached, read from script JSON for the analytics levelUp call.
 */
package org.cocos2dx.javascript;

public class LevelUpData {

	public int level;
}
