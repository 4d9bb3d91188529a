// Stand-in for DevToDev's progression event params: the values set, by name.
package com.devtodev.core.data.metrics.aggregated.progression.params;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProgressionEventParams {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public void setSuccess(boolean success) {
		values.put("success", success);
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
