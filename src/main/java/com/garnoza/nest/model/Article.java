/*
 * Holds an article parsed from JSON that can also travel in a Parcel. parse sets the inherited id
 * and four fields, and the Parcel constructor reads back what writeToParcel wrote.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad or a marquee article: title, text, image and the page it links to.
 */
public class Article extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR = new LegacyItemCreator();
    public String articleImage;
    public String content;
    public String title;
    public String url;

    public Article() {
    }

    public Article(Parcel parcel) {
        super(parcel);
        // Read order must match writeToParcel: the BaseModel part, then articleImage, content,
        // title, url.
        this.articleImage = parcel.readString();
        this.content = parcel.readString();
        this.title = parcel.readString();
        this.url = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        Article item = new Article();
        // id is the inherited field, filled here from the "id" key; each absent key leaves its
        // field null.
        item.id = json.optString("id", null);
        item.articleImage = json.optString("article_image", null);
        item.content = json.optString("content", null);
        item.title = json.optString("title", null);
        item.url = json.optString("url", null);
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.articleImage);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }
}
