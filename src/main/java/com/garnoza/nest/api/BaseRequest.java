package com.garnoza.nest.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garnoza.nest.LoginDialog;
import com.garnoza.nest.util.PrefsUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call to the server: POSTs the params form-encoded (UTF-8) off the main thread and hands the
 * envelope's data to the callback on the main thread. A code other than 0, or a failed call, gives
 * onError; code 1001 (session gone) also opens LoginDialog.
 */
public class BaseRequest {
    final Context context;
    final String url;
    final Map<String, ?> params;

    public BaseRequest(Context context, String url, Map<String, ?> params) {
        this.context = context;
        this.url = url;
        this.params = params;
    }

    /**
     * The url with its scheme and host replaced by the "api_server" setting, when that is set.
     */
    public static String serverUrl(Context context, String url) {
        String server = PrefsUtil.getString(context, "api_server", null);
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        return server.replaceFirst("/+$", "") + url.replaceFirst("^[a-zA-Z]+://[^/]*", "");
    }

    public void execute(RequestCallback callback) {
        new RequestTask(this, callback).start();
    }

    /** The form fields sent; null values are left out. */
    Map<String, String> formParams() {
        Map<String, String> form = new TreeMap<String, String>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return form;
    }

    static String encode(Map<String, String> form) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /** Runs off the main thread. */
    String post(String form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl(context, url)).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try {
            OutputStream out = conn.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /** The result handed to onSuccess, made from the envelope's data. */
    Object parse(Object data) throws JSONException {
        return data instanceof JSONObject ? data : null;
    }

    /** The call itself failed (no answer from the server). */
    void fail(String key, RequestCallback callback) {
        callback.onError(new ApiError("网络连接失败，请稍后重试"), null);
    }

    /** Hands an answer to the callback; true when it was a success. */
    boolean handle(String key, String body, RequestCallback callback) {
        ApiResponse response = null;
        Object result;
        try {
            response = ApiResponse.parse(body);
            if (response.code != 0) {
                if (response.code == 1001) {
                    Intent intent = new Intent(context, LoginDialog.class);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                callback.onError(new ApiError(response.msg), response);
                return false;
            }
            result = parse(response.data);
        } catch (JSONException e) {
            callback.onError(new ApiError("数据格式错误"), response);
            return false;
        }
        callback.onSuccess(result, response);
        return true;
    }
}
