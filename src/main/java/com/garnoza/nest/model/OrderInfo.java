/*
 * Holds one order as strings: order id and time, goods details, quantity, total and user integral,
 * address, user, mobile and card id. parse reads each field from its own JSON key into a new
 * OrderInfo and leaves absent ones null. The Parcel constructor and writeToParcel move the same
 * seventeen strings after the base class fields. CREATOR connects the class to the Parcelable
 * machinery through OrderInfoCreator.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfo extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR;
    public String address;
    private String cardId;
    private String goodsDes;
    public String goodsId;
    private String goodsImage;
    public String goodsIntegral;
    public String goodsName;
    public String goodsNum;
    public String goodsSystemId;
    public String goodsType;
    public String mobile;
    public String orderId;
    private String orderTime;
    private String systemId;
    public String totalIntegral;
    private String userIntegral;
    public String user;

    static {
        CREATOR = new OrderInfoCreator();
    }

    public OrderInfo() {
    }

    public OrderInfo(Parcel parcel) {
        // The strings are read in exactly the order writeToParcel writes them. That order differs
        // from the order the fields are declared in, so follow writeToParcel, not the
        // declarations, when adding a field.
        super(parcel);
        this.orderId = parcel.readString();
        this.orderTime = parcel.readString();
        this.goodsId = parcel.readString();
        this.goodsNum = parcel.readString();
        this.totalIntegral = parcel.readString();
        this.goodsSystemId = parcel.readString();
        this.goodsName = parcel.readString();
        this.goodsType = parcel.readString();
        this.goodsImage = parcel.readString();
        this.goodsIntegral = parcel.readString();
        this.goodsDes = parcel.readString();
        this.userIntegral = parcel.readString();
        this.address = parcel.readString();
        this.systemId = parcel.readString();
        this.user = parcel.readString();
        this.mobile = parcel.readString();
        this.cardId = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        if (json == null) {
            throw new IllegalArgumentException("JSONObject is null");
        }
        // The returned object is new, and the instance parse is called on is left unchanged. Only
        // null input throws before any field is read.
        OrderInfo item = new OrderInfo();
        if (json.has("goods_id")) {
            item.goodsId = json.getString("goods_id");
        }
        if (json.has("goods_system_id")) {
            item.goodsSystemId = json.getString("goods_system_id");
        }
        if (json.has("order_id")) {
            item.orderId = json.getString("order_id");
        }
        if (json.has("order_time")) {
            item.orderTime = json.getString("order_time");
        }
        if (json.has("goods_name")) {
            item.goodsName = json.getString("goods_name");
        }
        if (json.has("total_integral")) {
            item.totalIntegral = json.getString("total_integral");
        }
        if (json.has("goods_num")) {
            item.goodsNum = json.getString("goods_num");
        }
        if (json.has("goods_type")) {
            item.goodsType = json.getString("goods_type");
        }
        // The image key here is goods_image, while GoodsInfo reads goods_img.
        if (json.has("goods_image")) {
            item.goodsImage = json.getString("goods_image");
        }
        if (json.has("goods_integral")) {
            item.goodsIntegral = json.getString("goods_integral");
        }
        if (json.has("goods_des")) {
            item.goodsDes = json.getString("goods_des");
        }
        // userIntegral comes from the key user_intetral, matched exactly as written.
        if (json.has("user_intetral")) {
            item.userIntegral = json.getString("user_intetral");
        }
        if (json.has("address")) {
            item.address = json.getString("address");
        }
        // systemId is filled from the same goods_system_id key as goodsSystemId, so both hold the
        // same text after parsing.
        if (json.has("goods_system_id")) {
            item.systemId = json.getString("goods_system_id");
        }
        if (json.has("user")) {
            item.user = json.getString("user");
        }
        if (json.has("card_id")) {
            item.cardId = json.getString("card_id");
        }
        if (json.has("mobile")) {
            item.mobile = json.getString("mobile");
        }
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, matching the super(parcel) call the Parcel constructor
        // makes before reading its own strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeString(this.orderTime);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsNum);
        dest.writeString(this.totalIntegral);
        dest.writeString(this.goodsSystemId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsType);
        dest.writeString(this.goodsImage);
        dest.writeString(this.goodsIntegral);
        dest.writeString(this.goodsDes);
        dest.writeString(this.userIntegral);
        dest.writeString(this.address);
        dest.writeString(this.systemId);
        dest.writeString(this.user);
        dest.writeString(this.mobile);
        dest.writeString(this.cardId);
    }
}
