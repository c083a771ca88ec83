/*
 * Parses a shop category of id and title from a server JSON object, and carries it in a Parcel
 * that TopicCreator rebuilds through the Parcel constructor.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop category of the Nearby tab.
 */
public class Topic extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR = new TopicCreator();
    public String title;

    public Topic() {
    }

    public Topic(Parcel parcel) {
        super(parcel);
        this.title = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        Topic item = new Topic();
        item.id = json.optString("id", null);
        item.title = json.optString("title", null);
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written by super first; the title follows it, where the constructor reads it.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
    }
}
