package com.garnoza.nest.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A record kept as the server's JSON object, read field by field.
 */
public class ApiRecord implements JsonParsable {
    JSONObject json;

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        ApiRecord record = new ApiRecord();
        record.json = json;
        return record;
    }

    public String getString(String key) {
        return json.optString(key, null);
    }
}
