/*
 * Keeps the five text views of one consumption row, so ShopHistoryFragment finds them once per
 * inflated row.
 */
package com.garnoza.nest;

import android.widget.TextView;

/**
 * 消费记录View Holder
 *
 */

final class ShopHistoryViewHolder {
	final ShopHistoryFragment owner;

	TextView cardName;
	TextView orderId;
	TextView status;
	TextView time;
	TextView cost;

	ShopHistoryViewHolder(ShopHistoryFragment owner) {
		this.owner = owner;
	}
}
