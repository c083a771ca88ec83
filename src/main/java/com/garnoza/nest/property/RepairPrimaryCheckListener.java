package com.garnoza.nest.property;

import com.garnoza.nest.ExclusiveCheckListener;

/**
 * The personal-repair choice: common and personal repairs exclude each other.
 */
final class RepairPrimaryCheckListener extends ExclusiveCheckListener {
	RepairPrimaryCheckListener(PropertyRepairActivity activity) {
		super(activity.commonRadio, activity.personalRadio);
	}
}
