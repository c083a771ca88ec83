/*
 * Parses a shop from a server JSON object, for the list or the detail view. Each field is read as
 * text, and a missing key leaves it null, so the list and detail answers can each fill only their
 * own fields. It is not Parcelable.
 */
package com.garnoza.nest.model;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shop: the list shows title, logo, address, distance and phone; the detail adds name, category
 * and description. Coordinates are text, empty when the shop has none.
 */
public class StoreInfo implements JsonParsable {
    /**
     * The shop key comes from the server's id key; this class keeps no inherited id.
     */
    public String shopId;
    public String title;
    public String name;
    public String logo;
    public String address;
    /**
     * Distance is kept as the server's text and is not parsed as a number.
     */
    public String distance;
    public String phone;
    public String category;
    public String description;
    /**
     * Latitude and longitude are text; a missing key gives null rather than empty, so check both
     * cases before parsing.
     */
    public String latitude;
    public String longitude;
    /**
     * The gd_latitude and gd_longitude keys give a second pair of coordinates, kept apart from
     * latitude and longitude.
     */
    public String gdLatitude;
    public String gdLongitude;

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        StoreInfo item = new StoreInfo();
        item.shopId = json.optString("id", null);
        item.title = json.optString("title", null);
        item.name = json.optString("name", null);
        item.logo = json.optString("logo", null);
        item.address = json.optString("address", null);
        item.distance = json.optString("distance", null);
        item.phone = json.optString("phone", null);
        item.category = json.optString("category", null);
        item.description = json.optString("description", null);
        item.latitude = json.optString("latitude", null);
        item.longitude = json.optString("longitude", null);
        item.gdLatitude = json.optString("gd_latitude", null);
        item.gdLongitude = json.optString("gd_longitude", null);
        return item;
    }
}
