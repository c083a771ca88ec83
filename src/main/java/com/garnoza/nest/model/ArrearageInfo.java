/*
 * Holds one unpaid bill parsed from JSON, without the Parcel support that AccountInfo and Article
 * have.
 */
package com.garnoza.nest.model;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An unpaid property bill: room, what it is for and the amount in fen.
 */
public class ArrearageInfo implements JsonParsable {
    public String id;
    public String roomName;
    public String roomNum;
    public String amount;
    public String payName;

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        ArrearageInfo item = new ArrearageInfo();
        item.id = json.optString("id", null);
        item.roomName = json.optString("room_name", null);
        item.roomNum = json.optString("room_num", null);
        // The amount stays the string the server sent, with no number conversion; a missing key
        // leaves null here as in every field.
        item.amount = json.optString("amount", null);
        item.payName = json.optString("pay_name", null);
        return item;
    }
}
