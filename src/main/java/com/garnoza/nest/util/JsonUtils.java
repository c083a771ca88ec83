package com.garnoza.nest.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils
{

    public static Integer getInteger(JSONObject jsonobject, String s)
    {
        try
        {
            int i = jsonobject.getInt(s);
            return Integer.valueOf(i);
        }
        catch (JSONException jsonexception)
        {
            jsonexception.getMessage();
        }
        return null;
    }

    public static String getString(JSONObject jsonobject, String s, String s1)
    {
        try
        {
            s1 = jsonobject.getString(s);
        }
        catch (JSONException jsonexception)
        {
            jsonexception.getMessage();
        }
        return s1;
    }
}
