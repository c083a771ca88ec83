/*
 * Holds a card account parsed from JSON (card_num, phone) that can also travel in a Parcel.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in card's account: card number and bound phone.
 */
public class AccountInfo extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR = new AccountCreator();
    public String cardNumber;
    public String phone;

    public AccountInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the inherited part, then cardNumber, then
     * phone; changing one side alone misreads the parcel.
     */
    public AccountInfo(Parcel parcel) {
        super(parcel);
        this.cardNumber = parcel.readString();
        this.phone = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        // Builds a new object rather than filling this one; the inherited id is left unset, and a
        // missing key gives null.
        AccountInfo item = new AccountInfo();
        item.cardNumber = json.optString("card_num", null);
        item.phone = json.optString("phone", null);
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cardNumber);
        dest.writeString(this.phone);
    }
}
