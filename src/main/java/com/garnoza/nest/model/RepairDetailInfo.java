/*
 * Parses the detail of one repair report from a server JSON object into plain fields; it is not
 * Parcelable.
 */
package com.garnoza.nest.model;

import com.garnoza.nest.api.JsonParsable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One repair report with its handling.
 */
public class RepairDetailInfo implements JsonParsable {
    public String roomName;
    public String roomNum;
    public String repairName;
    /**
     * Status code: RepairState.getStateText gives the text for 1, 2 and 3 and returns "" for any
     * other code, including the 0 a missing key gives.
     */
    public int state;
    public String reportTime;
    public String description;
    public String dealOpinion;
    public String dealTime;

    @Override
    public final Object parse(JSONObject json) throws JSONException {
        RepairDetailInfo item = new RepairDetailInfo();
        item.roomName = json.optString("room_name", null);
        item.roomNum = json.optString("room_num", null);
        // The reporter's name comes from the server's linkman key.
        item.repairName = json.optString("linkman", null);
        item.state = json.optInt("state");
        item.reportTime = json.optString("report_time", null);
        item.description = json.optString("description", null);
        item.dealOpinion = json.optString("deal_opinion", null);
        item.dealTime = json.optString("deal_time", null);
        return item;
    }
}
