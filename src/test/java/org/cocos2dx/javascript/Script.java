package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Reads what reached the script, and the other stand-ins, from their logs once the GL thread (the
 * main looper) has run.
 */
class Script {

	static final ObjectMapper MAPPER = new ObjectMapper();

	static List<String> logs(String tag) {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	static List<String> lines() {
		return logs("Cocos2dxJavascriptJavaBridge");
	}

	/** The string argument of a script line cc.f("..."), decoded as the script reads it. */
	static String argument(String line) throws Exception {
		return MAPPER.readValue(line.substring(line.indexOf('(') + 1, line.length() - 1), String.class);
	}

	static void assertCall(String function, String json, String line) throws Exception {
		assertEquals("cc." + function + "(", line.substring(0, line.indexOf('(') + 1));
		assertEquals(MAPPER.readTree(json), MAPPER.readTree(argument(line)));
	}
}
