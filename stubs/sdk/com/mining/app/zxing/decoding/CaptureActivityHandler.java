// Stand-in for the decoding part of the zxing scanner demo (not served by any registry). It is made
// only once the camera opens, which it never does here.
package com.mining.app.zxing.decoding;

import android.os.Handler;

import com.garnoza.nest.MipcaActivityCapture;

import java.util.Vector;

public final class CaptureActivityHandler extends Handler {
    public CaptureActivityHandler(MipcaActivityCapture activity, Vector decodeFormats, String characterSet) {
    }

    public void quitSynchronously() {
        removeCallbacksAndMessages(null);
    }
}
