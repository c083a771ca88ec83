package com.garnoza.nest.property;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches the views of one bill row. It is stored in that row view's tag.
 */
final class ArrearageViewHolder {

	final PropertyBillsAdapter adapter;
	TextView labelView;
	TextView valueView;
	TextView statusView;
	TextView dateView;
	Button payButton;

	ArrearageViewHolder(PropertyBillsAdapter adapter) {
		this.adapter = adapter;
	}
}
