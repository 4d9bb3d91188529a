// Stand-in for Jackson's object mapper under the name the code calls; hands on to jackson-databind.
package com.fasterxml.jackson.b;

import com.fasterxml.jackson.a.e.b;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class s extends ObjectMapper {

	public String a(Object value) throws JsonProcessingException {
		return writeValueAsString(value);
	}

	public <T> T a(String content, b<T> type) throws JsonProcessingException {
		return readValue(content, type);
	}
}
