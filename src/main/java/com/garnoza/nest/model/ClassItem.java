/*
 * Builds a ClassItem from one JSON object, copying id, content and title when each key is present.
 */
package com.garnoza.nest.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClassItem extends BaseModel {
    public String content;
    public String title;

    public static ClassItem parse(JSONObject json) throws JSONException {
        // Null input fails fast with IllegalArgumentException. An absent key leaves its field
        // null, and getString turns non-string values such as numbers into text.
        if (json == null) {
            throw new IllegalArgumentException("JSONObject is null");
        }
        ClassItem item = new ClassItem();
        if (json.has("id")) {
            item.id = json.getString("id");
        }
        if (json.has("content")) {
            item.content = json.getString("content");
        }
        if (json.has("title")) {
            item.title = json.getString("title");
        }
        return item;
    }
}
