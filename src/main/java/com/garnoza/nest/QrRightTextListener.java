/*
 * Restarts the pay-code refresh cycle when the header is tapped.
 */
package com.garnoza.nest;

import android.view.View;

/**
 * The header's "refresh": a new pay code now.
 */
final class QrRightTextListener implements View.OnClickListener {
    final QRCodeActivity activity;

    QrRightTextListener(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dropping the queued run first keeps two refresh loops from running at once.
        activity.handler.removeCallbacks(activity.qrRefreshTask);
        activity.handler.post(activity.qrRefreshTask);
    }
}
