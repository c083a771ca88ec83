/*
 * Caches the five text views of one ingot mall row so recycled rows skip findViewById lookups.
 */
package com.garnoza.nest;

import android.widget.TextView;

final class IngotsMallViewHolder {

    TextView thumbView, titleView,
            amountView, infoView, exchangeView;
    final IngotsMallFragment owner;

    IngotsMallViewHolder(IngotsMallFragment owner) {
        this.owner = owner;
    }

}
