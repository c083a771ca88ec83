/*
 * Describes one goods entry: id, system id, name, type, image, integral and description, all as
 * text, built from JSON or rebuilt from a Parcel. parse returns a new object and never touches the
 * instance it is called on, so any throwaway instance can act as the parser. The Parcel
 * constructor and writeToParcel share one fixed order: base fields first, then goodsId,
 * goodsSystemId, goodsName, goodsType, goodsImg, goodsIntegral and goodsDes.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsInfo extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR;
    public String goodsDes;
    public String goodsId;
    public String goodsImg;
    public String goodsIntegral;
    public String goodsName;
    private String goodsSystemId;
    private String goodsType;

    static {
        CREATOR = new GoodsInfoCreator();
    }

    public GoodsInfo() {
    }

    public GoodsInfo(Parcel parcel) {
        super(parcel);
        this.goodsId = parcel.readString();
        this.goodsSystemId = parcel.readString();
        this.goodsName = parcel.readString();
        this.goodsType = parcel.readString();
        this.goodsImg = parcel.readString();
        this.goodsIntegral = parcel.readString();
        this.goodsDes = parcel.readString();
    }

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        if (json == null) {
            throw new IllegalArgumentException("JSONObject is null");
        }
        // Each key is looked up by name, so the key order in the JSON does not matter. A missing
        // key leaves its field null, and goodsIntegral stays text rather than a number.
        GoodsInfo item = new GoodsInfo();
        if (json.has("goods_id")) {
            item.goodsId = json.getString("goods_id");
        }
        if (json.has("goods_name")) {
            item.goodsName = json.getString("goods_name");
        }
        if (json.has("goods_type")) {
            item.goodsType = json.getString("goods_type");
        }
        if (json.has("goods_img")) {
            item.goodsImg = json.getString("goods_img");
        }
        if (json.has("goods_integral")) {
            item.goodsIntegral = json.getString("goods_integral");
        }
        if (json.has("goods_des")) {
            item.goodsDes = json.getString("goods_des");
        }
        if (json.has("goods_system_id")) {
            item.goodsSystemId = json.getString("goods_system_id");
        }
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added here must also be read at the same position in the Parcel constructor, or
        // every later field would receive the wrong value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsSystemId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsType);
        dest.writeString(this.goodsImg);
        dest.writeString(this.goodsIntegral);
        dest.writeString(this.goodsDes);
    }
}
