package com.garnoza.nest.property;

import android.widget.TabHost;

import com.garnoza.nest.model.RoomInfo;

/**
 * Marks the chosen room's tab (tagged with its roomId) and unmarks the others.
 */
final class RepairTabChangeListener implements TabHost.OnTabChangeListener {
	final PropertyRepairActivity activity;

	RepairTabChangeListener(PropertyRepairActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		for (int i = 0; i < activity.houseInfos.size(); i++) {
			activity.setTabState(i, ((RoomInfo) activity.houseInfos.get(i)).roomId.equals(tabId));
		}
	}
}
