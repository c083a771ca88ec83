/*
 * Makes a set of compound buttons act like a radio group when this one listener is registered on
 * each of them.
 */
package com.garnoza.nest;

import android.widget.CompoundButton;

/**
 * Checking a button unchecks the other buttons of its group.
 */
public class ExclusiveCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CompoundButton[] group;

    public ExclusiveCheckListener(CompoundButton... group) {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            for (CompoundButton other : group) {
                if (other != button) {
                    // Unchecking fires this listener again with isChecked false, which returns
                    // without touching the group.
                    other.setChecked(false);
                }
            }
        }
    }
}
