package com.garnoza.nest.util;

import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * Money is kept in fen (1/100 yuan) and shown in yuan; also the file helpers the loaders use.
 */
public final class MoneyFormatter {

    public static String format(int fen) {
        return new DecimalFormat("0.00").format(fen / 100.0);
    }

    /** A fen amount given as text; text that is not a number counts as 0. */
    public static String format(String fen) {
        return format(fen, "0.00");
    }

    public static String format(String fen, String pattern) {
        double value;
        try {
            value = Double.parseDouble(fen);
        } catch (NullPointerException | NumberFormatException e) {
            value = 0;
        }
        return new DecimalFormat(pattern).format(value / 100.0);
    }

    /** Makes the file's folder and removes an old file, so that it can be written anew. */
    public static void prepareFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        file.delete();
    }

    public static void saveToFile(InputStream in, String path) throws IOException {
        prepareFile(path);
        OutputStream out = new FileOutputStream(path);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    /** Notes a payment result handed back by the WeChat SDK. */
    public static void handlePayResult(Bundle result) {
        Log.i("MoneyFormatter", "pay result: " + result);
    }
}
