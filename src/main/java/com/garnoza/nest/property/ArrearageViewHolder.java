package com.garnoza.nest.property;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches the views of one bill row. It is stored in that row view's tag.
 */
final class ArrearageViewHolder {

	final PropertyBillsAdapter adapter;
	TextView roomNameView;
	TextView roomNumView;
	TextView amountView;
	TextView payNameView;
	Button payButton;

	ArrearageViewHolder(PropertyBillsAdapter adapter) {
		this.adapter = adapter;
	}
}
