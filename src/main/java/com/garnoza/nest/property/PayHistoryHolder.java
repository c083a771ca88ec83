/*
 * Holds the five TextViews of one payment-history row, looked up once and reused through the row's
 * tag.
 */
package com.garnoza.nest.property;

import android.widget.TextView;

final class PayHistoryHolder {

	final PayHistoryAdapter adapter;
	TextView roomNameView;
	TextView roomNumView;
	TextView amountView;
	TextView payNameView;
	TextView payTimeView;

	PayHistoryHolder(PayHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
