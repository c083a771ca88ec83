/*
 * Parses one of the card's rooms from a server JSON object, and carries it in a Parcel.
 * RoomListCallback puts a list of rooms in the repair form's house_info extra, and RoomInfoCreator
 * rebuilds each room through the Parcel constructor.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A room of the card holder, as the repair form offers it.
 */
public class RoomInfo extends BaseModel implements JsonParsable {
    public static final Parcelable.Creator CREATOR = new RoomInfoCreator();
    /**
     * Used as the room tab's tag; RepairTabChangeListener compares it with equals, so a room whose
     * roomId is null would throw there.
     */
    public String roomId;
    public String residentialQuarter;
    public String roomNum;

    public RoomInfo() {
    }

    public RoomInfo(Parcel parcel) {
        super(parcel);
        this.roomId = parcel.readString();
        this.residentialQuarter = parcel.readString();
        this.roomNum = parcel.readString();
    }

    /**
     * Sets roomId from room_id and leaves the inherited id unset.
     */
    @Override
    public final Object parse(JSONObject json) throws JSONException {
        RoomInfo item = new RoomInfo();
        item.roomId = json.optString("room_id", null);
        item.residentialQuarter = json.optString("residential_quarter", null);
        item.roomNum = json.optString("room_num", null);
        return item;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first, then the three strings in the order the constructor reads them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.roomId);
        dest.writeString(this.residentialQuarter);
        dest.writeString(this.roomNum);
    }
}
