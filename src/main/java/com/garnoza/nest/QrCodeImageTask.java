/*
 * Encodes the pay code off the main thread as a 400 by 400 QR image and a 600 by 150 Code 128 bar
 * code, then puts both into the activity's two image views.
 */
package com.garnoza.nest;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.garnoza.nest.api.AsyncLoadTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Draws the pay code as a QR code and as a bar code.
 */
final class QrCodeImageTask extends AsyncLoadTask {
    final QRCodeActivity activity;

    QrCodeImageTask(QRCodeActivity activity) {
        this.activity = activity;
    }

    static Bitmap toBitmap(BitMatrix matrix) {
        // One ARGB pixel per matrix cell, row by row: cell (x, y) goes to index y times width plus
        // x, so in a 400-wide matrix cell (3, 2) is pixel 803.
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Override
    protected Object doInBackground(Object... params) {
        String code = (String) params[0];
        try {
            return new Bitmap[] {toBitmap(new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400)),
                    toBitmap(new Code128Writer().encode(code, BarcodeFormat.CODE_128, 600, 150))};
        } catch (WriterException e) {
            // Null when ZXing cannot encode the text, and then both views keep their old images.
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result != null) {
            // Index 0 holds the QR image and index 1 the bar code, in the order they were built.
            activity.qrCodeImage.setImageBitmap(((Bitmap[]) result)[0]);
            activity.barCodeImage.setImageBitmap(((Bitmap[]) result)[1]);
        }
    }
}
