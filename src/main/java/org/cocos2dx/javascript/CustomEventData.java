/*
 * A named analytics custom event and its parameters, read from script JSON.
 */
package org.cocos2dx.javascript;

import java.util.List;

public class CustomEventData {

	public String name;
	public List<CustomEventParam> params;
}
