/*
 * Lookups on a JSONObject that turn a missing or mistyped key into a fallback instead of an
 * exception. getInteger returns null in that case, and getString returns the caller's default.
 */
package com.garnoza.nest.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils
{

    public static Integer getInteger(JSONObject json, String key)
    {
        try
        {
            return Integer.valueOf(json.getInt(key));
        }
        catch (JSONException e)
        {
            e.getMessage();
        }
        return null;
    }

    public static String getString(JSONObject json, String key, String defaultValue)
    {
        try
        {
            defaultValue = json.getString(key);
        }
        catch (JSONException e)
        {
            e.getMessage();
        }
        return defaultValue;
    }
}
