/*
 * Caches the title TextView of one row built by PropertyBasicInfoAdapter, so a recycled row skips
 * findViewById.
 */
package com.garnoza.nest.property;

import android.widget.TextView;

final class BasicInfoHolder {

	final PropertyBasicInfoAdapter adapter;
	TextView nameView;

	BasicInfoHolder(PropertyBasicInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
