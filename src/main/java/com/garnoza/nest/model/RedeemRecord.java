/*
 * Holds one redemption entry: goods image, goods name, time and integral, all as text. It is
 * parsed from JSON into a new object or rebuilt from a Parcel through CREATOR.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemRecord extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR;
    public String goodsImg;
    public String goodsName;
    public String integral;
    public String time;

    static {
        CREATOR = new RedeemRecordCreator();
    }

    public RedeemRecord() {
    }

    public RedeemRecord(Parcel parcel) {
        super(parcel);
        this.goodsImg = parcel.readString();
        this.goodsName = parcel.readString();
        this.time = parcel.readString();
        this.integral = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        if (json == null) {
            throw new IllegalArgumentException("JSONObject is null");
        }
        // parse returns a new record and leaves this instance unchanged. Absent keys leave fields
        // null, and integral stays text rather than a number.
        RedeemRecord item = new RedeemRecord();
        if (json.has("goods_name")) {
            item.goodsName = json.getString("goods_name");
        }
        if (json.has("integral")) {
            item.integral = json.getString("integral");
        }
        if (json.has("goods_img")) {
            item.goodsImg = json.getString("goods_img");
        }
        if (json.has("time")) {
            item.time = json.getString("time");
        }
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes goodsImg, goodsName, time and integral in this order, the same order the Parcel
        // constructor reads its four strings.
        dest.writeString(this.goodsImg);
        dest.writeString(this.goodsName);
        dest.writeString(this.time);
        dest.writeString(this.integral);
    }
}
