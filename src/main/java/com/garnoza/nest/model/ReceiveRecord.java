package com.garnoza.nest.model;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to taking a coupon: its record id (0 when nothing was won) and the value received.
 */
public class ReceiveRecord implements JsonParsable {
    public int receiveId;
    public String value;

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        ReceiveRecord item = new ReceiveRecord();
        item.receiveId = json.optInt("receive_id");
        item.value = json.optString("value", null);
        return item;
    }
}
