/*
 * Holds one exchange record with amount, money and exchange time as text, filled from JSON keys or
 * restored from a Parcel. The static CREATOR hands parcels to the parcel constructor, which must
 * read its fields in the same order writeToParcel writes them, after the base class part.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeRecord extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR;
    public String amount;
    public String exchangeTime;
    public String money;

    static {
        CREATOR = new ExchangeRecordCreator();
    }

    public ExchangeRecord() {
    }

    public ExchangeRecord(Parcel parcel) {
        // super(parcel) must run first so the base fields are consumed before amount, money and
        // exchangeTime are read in that order.
        super(parcel);
        this.amount = parcel.readString();
        this.money = parcel.readString();
        this.exchangeTime = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        // parse leaves this instance unchanged and returns a new ExchangeRecord. Absent keys leave
        // fields null, and the JSON key exchange_time feeds exchangeTime.
        if (json == null) {
            throw new IllegalArgumentException("JSONObject is null");
        }
        ExchangeRecord item = new ExchangeRecord();
        if (json.has("money")) {
            item.money = json.getString("money");
        }
        if (json.has("amount")) {
            item.amount = json.getString("amount");
        }
        if (json.has("exchange_time")) {
            item.exchangeTime = json.getString("exchange_time");
        }
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order is id, amount, money, exchangeTime, matching the order the parcel
        // constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.amount);
        dest.writeString(this.money);
        dest.writeString(this.exchangeTime);
    }
}
