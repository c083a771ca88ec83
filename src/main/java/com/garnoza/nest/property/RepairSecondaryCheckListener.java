package com.garnoza.nest.property;

import com.garnoza.nest.ExclusiveCheckListener;

/**
 * The common-area-repair choice: common and personal repairs exclude each other.
 */
final class RepairSecondaryCheckListener extends ExclusiveCheckListener {
	RepairSecondaryCheckListener(PropertyRepairActivity activity) {
		super(activity.commonRadio, activity.personalRadio);
	}
}
