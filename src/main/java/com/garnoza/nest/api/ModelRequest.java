/*
 * Parses the response data object into a model through that model class's own parse; parseModel is
 * shared with ListRequest for each list item.
 */
package com.garnoza.nest.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request whose data is parsed into a model of the given class.
 */
public class ModelRequest extends ApiRequest {
    final Class<?> modelClass;

    public ModelRequest(Context context, String url, Map<String, ?> params, Class<?> modelClass) {
        super(context, url, params);
        this.modelClass = modelClass;
    }

    static Object parseModel(Class<?> modelClass, JSONObject json) throws JSONException {
        try {
            // The class needs an accessible no-argument constructor and must implement
            // JsonParsable; the new instance only calls parse, which returns the built model.
            // Reflection failures become IllegalArgumentException, which handle does not catch.
            return ((JsonParsable) modelClass.newInstance()).parse(json);
        } catch (InstantiationException e) {
            throw new IllegalArgumentException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    Object parse(Object data) throws JSONException {
        if (!(data instanceof JSONObject)) {
            throw new JSONException("data is not an object");
        }
        return parseModel(modelClass, (JSONObject) data);
    }
}
