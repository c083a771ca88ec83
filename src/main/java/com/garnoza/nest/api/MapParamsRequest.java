/*
 * Returns one string field of the response data as the result handed to onSuccess.
 */
package com.garnoza.nest.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose result is the string data[key].
 */
public class MapParamsRequest extends ApiRequest {
    final String key;

    public MapParamsRequest(Context context, String url, Map<String, ?> params, String key) {
        super(context, url, params);
        this.key = key;
    }

    @Override
    Object parse(Object data) throws JSONException {
        // A missing key throws JSONException, which handle reports through onError.
        return ((JSONObject) data).getString(key);
    }
}
