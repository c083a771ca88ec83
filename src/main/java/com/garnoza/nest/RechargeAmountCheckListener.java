package com.garnoza.nest;

import android.widget.CompoundButton;

/**
 * One amount button at a time; the amount field shows the checked amount, and is emptied when it
 * is unchecked again.
 */
final class RechargeAmountCheckListener extends ExclusiveCheckListener {
    final RechargeActivity activity;

    RechargeAmountCheckListener(RechargeActivity activity) {
        super(activity.amountButtons.toArray(new CompoundButton[0]));
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        super.onCheckedChanged(button, isChecked);
        if (isChecked) {
            activity.amountInput.setText(button.getText());
        } else if (button.getText().toString().equals(activity.amountInput.getText().toString())) {
            activity.amountInput.setText("");
        }
    }
}
