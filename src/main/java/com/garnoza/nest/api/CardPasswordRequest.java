/*
 * Sends a form as ApiRequest does, except that one named field is replaced by the lowercase hex
 * MD5 of its UTF-8 bytes.
 */
package com.garnoza.nest.api;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * A request that sends the named password parameter as its MD5 hex.
 */
public class CardPasswordRequest extends ApiRequest {
    final String passwordKey;

    public CardPasswordRequest(Context context, String url, Map<String, ?> params, String passwordKey) {
        super(context, url, params);
        this.passwordKey = passwordKey;
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking with 0xff turns a signed byte into 0 to 255 before formatting, so byte
                // -1 gives "ff" and byte 10 gives "0a"; each of the 16 bytes yields two digits, 32
                // in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    Map<String, String> formParams() {
        Map<String, String> form = super.formParams();
        String password = form.get(passwordKey);
        // When the field is absent, or was null in params and so dropped by formParams, nothing is
        // hashed.
        if (password != null) {
            form.put(passwordKey, md5(password));
        }
        return form;
    }
}
