/*
 * Parses one mall product from a server JSON object, and carries it in a Parcel that
 * ProductCreator turns back into a Product. The two number fields are ints, so a missing or
 * non-numeric key parses as 0.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product of the ingots mall: balance worth amount (fen) for num ingots.
 */
public class Product extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR = new ProductCreator();
    /**
     * Amount in fen as an int; MoneyFormatter.format(int) shows 500 as "5.00".
     */
    public int amount;
    public String name;
    public int num;
    public String description;

    public Product() {
    }

    /**
     * Reads int, string, int, string after the id, the same order writeToParcel writes them.
     */
    public Product(Parcel parcel) {
        super(parcel);
        this.amount = parcel.readInt();
        this.name = parcel.readString();
        this.num = parcel.readInt();
        this.description = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        Product item = new Product();
        item.id = json.optString("id", null);
        // optInt gives 0 when the key is missing or not a number.
        item.amount = json.optInt("amount");
        item.name = json.optString("name", null);
        item.num = json.optInt("num");
        item.description = json.optString("description", null);
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first via super, matching super(parcel) in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.amount);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        dest.writeString(this.description);
    }
}
