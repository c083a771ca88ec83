/*
 * Holds the row views of one coupon list item, so CouponListFragment looks them up once per
 * inflated row and reuses them on every later bind.
 */
package com.garnoza.nest;

import android.widget.TextView;

import com.garnoza.nest.views.CustomizeImageView;

/**
 * "抢优惠券"列表页面View Holder
 */

final class CouponViewHolder {
	final CouponListFragment owner;

	CustomizeImageView thumbnail;
	TextView total;
	TextView remaining;
	TextView name;
	TextView snapNow;
	TextView time;

	CouponViewHolder(CouponListFragment owner) {
		this.owner = owner;
	}
}
