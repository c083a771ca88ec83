/*
 * Caches the thumbnail and two text views of one activity row. They are filled once, when the row
 * is first inflated.
 */
package com.garnoza.nest;

import android.widget.TextView;

import com.garnoza.nest.views.CustomizeImageView;

final class LatestActivitiesViewHolder {

    LatestActivitiesViewHolder(LatestActivitiesFragment fragment) {
        this.owner = fragment;
    }

    CustomizeImageView thumbView;
    TextView titleView, descView;
    final LatestActivitiesFragment owner;
}
