/*
 * Turns a JSON response string into a ParseResult by building a JSONObject or JSONArray and
 * passing it to the given ResponseParser, rethrowing any JSONException as a ResponseException with
 * the message attached.
 */
package com.b.a.result;

import com.net.rest.exception.ResponseException;
import com.b.a.parser.ResponseParser;

import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseParser {

	private static final Logger logger = Logger.getLogger(JsonResponseParser.class.getCanonicalName());

	public static ParseResult parse(ResponseParser responseParser, String response) throws ResponseException {
		try {
			// Only the first character chooses the type: "{" builds an object and anything else,
			// including leading whitespace or "[", builds an array; an empty string makes
			// substring throw, which this catch does not handle.
			return "{".equals(response.substring(0, 1)) ? responseParser.parse(new JSONObject(response)) : responseParser
					.parse(new JSONArray(response));
		} catch (JSONException e) {
			throw new ResponseException("Error parsing JSON response: " + e.getMessage());
		}
	}
}
