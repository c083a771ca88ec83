package com.garnoza.nest.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A model that a request builds from the response's JSON.
 */
public interface JsonParsable {
    Object parse(JSONObject json) throws JSONException;
}
