/*
 * Parses one card payment from a server JSON object into text fields; it is not Parcelable, so it
 * cannot go into an Intent.
 */
package com.garnoza.nest.model;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One card payment of the shopping history; cost in fen.
 */
public class Pending implements JsonParsable {
    public String cardName;
    public String orderId;
    public String status;
    public String time;
    public String cost;

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        Pending item = new Pending();
        item.cardName = json.optString("card_name", null);
        item.orderId = json.optString("order_id", null);
        item.status = json.optString("status", null);
        item.time = json.optString("time", null);
        // Cost stays text; MoneyFormatter.format(String) turns "250" into "2.50".
        item.cost = json.optString("cost", null);
        return item;
    }
}
