// Stand-in for the Cocos2d-x script engine: logs each script it is given instead of running it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

	public static void evalString(String script) {
		Log.d("Cocos2dxJavascriptJavaBridge", script);
	}
}
