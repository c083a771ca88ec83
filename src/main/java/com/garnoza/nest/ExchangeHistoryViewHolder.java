/*
 * Caches the three text views of one exchange-history row so recycled rows skip view lookups.
 */
package com.garnoza.nest;

import android.widget.TextView;

final class ExchangeHistoryViewHolder {

    final ExchangeHistoryFragment owner;
    TextView descView, amountView, timeView;

    ExchangeHistoryViewHolder(ExchangeHistoryFragment fragment) {
        this.owner = fragment;
    }

}
