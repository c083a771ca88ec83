/*
 * Splits a response body into code, msg and data for BaseRequest.handle.
 */
package com.garnoza.nest.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's envelope: {"code": 0, "msg": "...", "data": ...}.
 */
public class ApiResponse {
    public int code;
    public String msg;
    public Object data;

    /**
     * A body with no integer code throws JSONException; a missing msg becomes an empty string and
     * a missing data becomes null.
     */
    static ApiResponse parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        ApiResponse response = new ApiResponse();
        response.code = json.getInt("code");
        response.msg = json.optString("msg");
        response.data = json.opt("data");
        return response;
    }
}
