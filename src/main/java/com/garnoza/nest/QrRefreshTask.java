package com.garnoza.nest;

/**
 * Asks for a new pay code, and again every minute.
 */
final class QrRefreshTask implements Runnable {
    final QRCodeActivity activity;

    QrRefreshTask(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QRCodeActivity.requestQrCode(activity);
        activity.handler.postDelayed(this, 60000L);
    }
}
