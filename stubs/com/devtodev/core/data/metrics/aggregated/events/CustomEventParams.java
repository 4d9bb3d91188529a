// Stand-in for DevToDev's custom event params: the values put, by name.
package com.devtodev.core.data.metrics.aggregated.events;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEventParams {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public void putDouble(String name, double value) {
		values.put(name, value);
	}

	public void putString(String name, String value) {
		values.put(name, value);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
