/*
 * Holds a prepaid card order: ids, seller, amounts, a no-password flag and limit, order number and
 * time, and two order URLs. parse builds a new PrepaidCard from JSON. The Parcel constructor and
 * writeToParcel move the fields in one shared order that mixes strings and ints, so every read
 * must use the same type as its matching write.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

public class PrepaidCard extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR;
    public int cardMoney;
    public int money;
    public boolean noPwdFlag;
    private int noPwdAmount;
    public String orderNum;
    private String orderTime;
    private String originalMoney;
    private String orderUrlAli;
    private String orderUrlWx;
    public String prepaidId;
    public String sellerName;

    static {
        CREATOR = new PrepaidCardCreator();
    }

    public PrepaidCard() {
    }

    public PrepaidCard(Parcel parcel) {
        super(parcel);
        this.prepaidId = parcel.readString();
        this.sellerName = parcel.readString();
        this.originalMoney = parcel.readString();
        this.money = parcel.readInt();
        // The flag travels as an int. writeToParcel writes 1 for true and 2 for false, and only a
        // 1 gives true here, so 2 or any other value gives false.
        this.noPwdFlag = true;
        if (parcel.readInt() != 1) {
            this.noPwdFlag = false;
        }
        this.orderNum = parcel.readString();
        this.orderTime = parcel.readString();
        this.noPwdAmount = parcel.readInt();
        this.orderUrlWx = parcel.readString();
        this.orderUrlAli = parcel.readString();
        this.cardMoney = parcel.readInt();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        if (json == null) {
            throw new IllegalArgumentException("JSONObject is null");
        }
        PrepaidCard item = new PrepaidCard();
        if (json.has("prepaid_id")) {
            item.prepaidId = json.getString("prepaid_id");
        }
        if (json.has("seller_name")) {
            item.sellerName = json.getString("seller_name");
        }
        // The length check skips an empty string and leaves money at 0. A non-empty text that is
        // not a number makes getInt throw JSONException, which ends the whole parse. For example,
        // "50" gives 50 and "" gives 0.
        if (json.has("money") && json.getString("money").length() > 0) {
            item.money = json.getInt("money");
        }
        if (json.has("original_money")) {
            item.originalMoney = json.getString("original_money");
        }
        if (json.has("no_pwd_flag")) {
            // Only the exact text "1" sets the flag. "0", "true" or any other value clears it, and
            // an absent key leaves it false.
            item.noPwdFlag = "1".equals(json.getString("no_pwd_flag"));
        }
        if (json.has("order_num")) {
            item.orderNum = json.getString("order_num");
        }
        if (json.has("order_time")) {
            item.orderTime = json.getString("order_time");
        }
        // no_pwd_amount and card_money follow the same empty-string rule as money.
        if (json.has("no_pwd_amount") && json.getString("no_pwd_amount").length() > 0) {
            item.noPwdAmount = json.getInt("no_pwd_amount");
        }
        if (json.has("order_url_wx")) {
            item.orderUrlWx = json.getString("order_url_wx");
        }
        if (json.has("order_url_ali")) {
            item.orderUrlAli = json.getString("order_url_ali");
        }
        if (json.has("card_money") && json.getString("card_money").length() > 0) {
            item.cardMoney = json.getInt("card_money");
        }
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.prepaidId);
        dest.writeString(this.sellerName);
        dest.writeString(this.originalMoney);
        dest.writeInt(this.money);
        // Writing 1 or 2 here must stay in step with the constructor, which treats only 1 as true.
        dest.writeInt(this.noPwdFlag ? 1 : 2);
        dest.writeString(this.orderNum);
        dest.writeString(this.orderTime);
        dest.writeInt(this.noPwdAmount);
        dest.writeString(this.orderUrlWx);
        dest.writeString(this.orderUrlAli);
        dest.writeInt(this.cardMoney);
    }
}
