/*
 * Holds the thumbnail, name and description views of one try row, so TryLuckyFragment looks them
 * up once per inflated row.
 */
package com.garnoza.nest;

import android.widget.TextView;

import com.garnoza.nest.views.CustomizeImageView;

/**
 * "试试手气"列表页面View Holder
 */

final class TryLuckyViewHolder {
	final TryLuckyFragment owner;

	CustomizeImageView thumbnail;
	TextView name;
	TextView desc;

	TryLuckyViewHolder(TryLuckyFragment owner) {
		this.owner = owner;
	}
}
