/*
 * Caches the thumbnail and two text views of one quna article row for reuse when the row is
 * recycled.
 */
package com.garnoza.nest;

import android.widget.TextView;

import com.garnoza.nest.views.CustomizeImageView;

final class QunaArticleViewHolder {

    final QunaArticleListFragment owner;
    CustomizeImageView thumbView;
    TextView titleView, descView;

    QunaArticleViewHolder(QunaArticleListFragment fragment) {
        this.owner = fragment;
    }
}
