package com.garnoza.nest.property;

import android.view.View;
import android.widget.TabHost;

/**
 * The room tabs only choose the room; their content is empty.
 */
final class RepairTabContentFactory implements TabHost.TabContentFactory {
	final PropertyRepairActivity activity;

	RepairTabContentFactory(PropertyRepairActivity activity) {
		this.activity = activity;
	}

	@Override
	public View createTabContent(String tag) {
		return new View(activity);
	}
}
