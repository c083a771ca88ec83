/*
 * Logs a card in through CardPasswordRequest and, while parsing the answer, saves the card id and
 * number and marks the user authorized.
 */
package com.garnoza.nest.api;

import android.content.Context;

import com.garnoza.nest.util.PrefsUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a card in (password sent as MD5); a success stores the card and the authorization.
 */
public class LoginRequest extends CardPasswordRequest {

    public LoginRequest(Context context, String url, Map<String, ?> params, String passwordKey) {
        super(context, url, params, passwordKey);
    }

    @Override
    Object parse(Object data) throws JSONException {
        JSONObject json = (JSONObject) super.parse(data);
        if (json != null && json.has("card_id")) {
            // card_id is stored before card_num is read, so data with card_id but no card_num
            // keeps the id, then throws and ends in onError.
            PrefsUtil.putString(context, "app_user_card_id", json.getString("card_id"));
            PrefsUtil.putString(context, "app_user_card_num", json.getString("card_num"));
        }
        PrefsUtil.putString(context, "app_user_authorized", "true");
        return json;
    }
}
