/*
 * Parses one payment record from a server JSON object, and carries it in a Parcel. parse returns a
 * new item and sets the inherited id from the id key. The Parcel constructor mirrors writeToParcel
 * field by field, with the id first.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One property payment: room, what was paid, the amount in fen and when.
 */
public class PayHistoryItem extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    public String roomName;
    public String roomNum;
    /**
     * Kept as the server's text. MoneyFormatter.format(String) turns text such as "1050" into
     * "10.50", and text that is not a number into "0.00".
     */
    public String amount;
    public String payName;
    public String payTime;

    public PayHistoryItem() {
    }

    /**
     * Reads in writeToParcel's order; all five fields are strings, so a wrong order would not fail
     * and would only mix up the values.
     */
    public PayHistoryItem(Parcel parcel) {
        super(parcel);
        this.roomName = parcel.readString();
        this.roomNum = parcel.readString();
        this.amount = parcel.readString();
        this.payName = parcel.readString();
        this.payTime = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        PayHistoryItem item = new PayHistoryItem();
        // Missing keys become null, so a caller must allow null in any field.
        item.id = json.optString("id", null);
        item.roomName = json.optString("room_name", null);
        item.roomNum = json.optString("room_num", null);
        item.amount = json.optString("amount", null);
        item.payName = json.optString("pay_name", null);
        item.payTime = json.optString("pay_time", null);
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.roomName);
        dest.writeString(this.roomNum);
        dest.writeString(this.amount);
        dest.writeString(this.payName);
        dest.writeString(this.payTime);
    }
}
