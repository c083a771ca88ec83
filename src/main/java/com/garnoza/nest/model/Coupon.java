/*
 * Parses one coupon from a server JSON object and carries it between screens in a Parcel. parse
 * always builds a fresh Coupon and leaves the receiver untouched, so any instance can serve as the
 * parser. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * with the inherited id read and written first. Absent text keys become null and absent number
 * keys become 0.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A coupon, as the snap-up, try-your-luck and my-coupons lists show it; value is what a snap or a
 * win received.
 */
public class Coupon extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR = new PointsRecordCreator();
    public String couponId;
    public String name;
    public String desc;
    public String description;
    public String thumbnail;
    public String imageUrl;
    public int total;
    public int remaining;
    /**
     * Whether the coupon can be snapped right now; it comes from the server's snap_now flag.
     */
    public boolean snapNow;
    public String time;
    public String startDate;
    public String endDate;
    public int used;
    public String value;

    public Coupon() {
    }

    /**
     * The id comes first through super, then each field in writeToParcel's order. Swapping two
     * reads of the same type would silently put values in the wrong fields.
     */
    public Coupon(Parcel parcel) {
        super(parcel);
        this.couponId = parcel.readString();
        this.name = parcel.readString();
        this.desc = parcel.readString();
        this.description = parcel.readString();
        this.thumbnail = parcel.readString();
        this.imageUrl = parcel.readString();
        this.total = parcel.readInt();
        this.remaining = parcel.readInt();
        // The boolean travels as an int, so only 1 reads back as true.
        this.snapNow = parcel.readInt() == 1;
        this.time = parcel.readString();
        this.startDate = parcel.readString();
        this.endDate = parcel.readString();
        this.used = parcel.readInt();
        this.value = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        Coupon item = new Coupon();
        // The server sends the coupon's key as coupons_id, and parse does not set the inherited
        // id.
        item.couponId = json.optString("coupons_id", null);
        item.name = json.optString("name", null);
        item.desc = json.optString("desc", null);
        item.description = json.optString("description", null);
        item.thumbnail = json.optString("thumbnail", null);
        item.imageUrl = json.optString("image_url", null);
        item.total = json.optInt("total");
        item.remaining = json.optInt("remaining");
        // The flag is true only for snap_now equal to 1; for 0, 2 or a missing key it is false.
        item.snapNow = json.optInt("snap_now") == 1;
        item.time = json.optString("time", null);
        item.startDate = json.optString("start_date", null);
        item.endDate = json.optString("end_date", null);
        item.used = json.optInt("used");
        item.value = json.optString("value", null);
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super writes the id first, which the constructor's super(parcel) call expects to read
        // first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.couponId);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.description);
        dest.writeString(this.thumbnail);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.total);
        dest.writeInt(this.remaining);
        // Written as 1 or 0 because the constructor rebuilds it by comparing with 1.
        dest.writeInt(this.snapNow ? 1 : 0);
        dest.writeString(this.time);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.used);
        dest.writeString(this.value);
    }
}
