/*
 * Caches the coupon image and two text views of one coupon row for reuse when the row is recycled.
 */
package com.garnoza.nest;

import android.widget.TextView;

import com.garnoza.nest.views.CustomizeImageView;

final class MyCouponsViewHolder {

    final MyCouponsFragment owner;
    CustomizeImageView thumbView;
    TextView descView, expireView;

    MyCouponsViewHolder(MyCouponsFragment fragment) {
        this.owner = fragment;
    }
}
