// Stand-in for the zxing scanner demo's inactivity timer (not served by any registry): closes the
// scan screen after five minutes.
package com.mining.app.zxing.decoding;

import android.app.Activity;
import android.os.Handler;

public final class InactivityTimer implements Runnable {
    private final Activity activity;
    private final Handler handler = new Handler();

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        handler.postDelayed(this, 5 * 60 * 1000L);
    }

    @Override
    public void run() {
        activity.finish();
    }

    public void shutdown() {
        handler.removeCallbacks(this);
    }
}
