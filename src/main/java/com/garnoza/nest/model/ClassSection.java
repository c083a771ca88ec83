/*
 * Parses one section of class content from JSON. Each entry of the class_contents array becomes a
 * ClassItem appended to a list that is created on first use, and title is copied when present.
 * parse fills and returns this same instance, so calling it twice on one object appends the items
 * again rather than replacing them.
 */
package com.garnoza.nest.model;

import java.util.ArrayList;
import java.util.List;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassSection implements JsonParsable {
    public String title;
    private List<ClassItem> items;

    private ClassSection parseSection(JSONObject json) throws JSONException {
        if (json.has("class_contents")) {
            try {
                JSONArray jsonArray = json.getJSONArray("class_contents");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A bad entry, such as one that is not an object, ends the loop through the
                    // catch. Items added before it stay, and the title is still read.
                    getItems().add(ClassItem.parse(jsonArray.getJSONObject(i)));
                }
            } catch (Exception e) {
                new StringBuilder("Failed to parse class_contents: ").append(e.getMessage());
            }
        }
        if (json.has("title")) {
            this.title = json.getString("title");
        }
        return this;
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        return parseSection(json);
    }

    /**
     * The list is created on first use, so callers never get null, even when class_contents was
     * absent.
     */
    public final List<ClassItem> getItems() {
        if (this.items == null) {
            this.items = new ArrayList<ClassItem>();
        }
        return this.items;
    }
}
