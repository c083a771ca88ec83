package com.garnoza.nest;

/**
 * Once a code is shown: later refreshes go without the loading dialog, and the merchant's pending
 * order is polled.
 */
final class QrStopTask implements Runnable {
    final QRCodeActivity activity;

    QrStopTask(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        QRCodeActivity.clearQrVisible(activity);
        QRCodeActivity.requestTempOrder(activity);
    }
}
