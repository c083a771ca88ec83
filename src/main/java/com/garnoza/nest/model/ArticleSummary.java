package com.garnoza.nest.model;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of an article list: title, summary, list image and the page it links to.
 */
public class ArticleSummary implements JsonParsable {
    public String content;
    public String listImage;
    public String title;
    public String url;

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        ArticleSummary item = new ArticleSummary();
        item.content = json.optString("content", null);
        item.listImage = json.optString("list_image", null);
        item.title = json.optString("title", null);
        item.url = json.optString("url", null);
        return item;
    }
}
