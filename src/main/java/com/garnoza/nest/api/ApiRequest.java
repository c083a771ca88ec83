package com.garnoza.nest.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * A request whose successful answers are kept: while useCache is set, a failed call is answered
 * from the last answer to the same url and params, when there is one.
 */
public class ApiRequest extends BaseRequest {
    public boolean useCache = true;

    public ApiRequest(Context context, String url, Map<String, ?> params) {
        super(context, url, params);
    }

    private SharedPreferences cache() {
        return context.getSharedPreferences("api_cache", Context.MODE_PRIVATE);
    }

    @Override
    void fail(String key, RequestCallback callback) {
        String cached = useCache && key != null ? cache().getString(key, null) : null;
        if (cached == null) {
            super.fail(key, callback);
        } else {
            super.handle(key, cached, callback);
        }
    }

    @Override
    boolean handle(String key, String body, RequestCallback callback) {
        boolean success = super.handle(key, body, callback);
        if (success && useCache) {
            cache().edit().putString(key, body).apply();
        }
        return success;
    }
}
