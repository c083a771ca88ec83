/*
 * Holds a card's integral and money as ints plus a card number, loaded from JSON or from a Parcel
 * in a fixed order: base fields, integral, money, then cardNum.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralCard extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR;
    public int integral;
    public int money;
    private String cardNum;

    static {
        CREATOR = new IntegralCardCreator();
    }

    public IntegralCard() {
    }

    public IntegralCard(Parcel parcel) {
        super(parcel);
        this.integral = parcel.readInt();
        this.money = parcel.readInt();
        this.cardNum = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        // Unlike most models here, parse fills and returns this instance. A numeric field is taken
        // only when its text is all digits, so "120" sets 120, while "-5", "12.5" or "" leave the
        // previous value, which is 0 on a new card. The JSON key read for integral is integrate.
        if (json.has("integrate") && json.getString("integrate").matches("[0-9]+")) {
            this.integral = json.getInt("integrate");
        }
        if (json.has("money") && json.getString("money").matches("[0-9]+")) {
            this.money = json.getInt("money");
        }
        if (json.has("card_num")) {
            this.cardNum = json.getString("card_num");
        }
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.integral);
        dest.writeInt(this.money);
        dest.writeString(this.cardNum);
    }
}
