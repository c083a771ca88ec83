/*
 * Handler that MarqueeScrollThread signals with message 1 after each step, making the adapter
 * redraw its rows; other codes are ignored.
 */
package com.garnoza.nest.views;

import android.os.Handler;
import android.os.Message;

final class MarqueeHandler extends Handler {

    final VerticalMarqueeView marquee;

    MarqueeHandler(VerticalMarqueeView marqueeView) {
        marquee = marqueeView;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            marquee.marqueeAdapter.notifyDataSetChanged();
        }
    }
}
