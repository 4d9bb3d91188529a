/*
 * Analytics start-up values: dev turns on debug logging, and newPlayer reports
 * tutorialCompleted(-1).
 */
package org.cocos2dx.javascript;

public class InitData {

	public boolean dev;
	public String uid;
	public int level;
	public boolean newPlayer;
}
