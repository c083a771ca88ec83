/*
 * Radio button that a click can also uncheck.
 */
package com.garnoza.nest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class UncheckableRadioButton extends RadioButton {
  public UncheckableRadioButton(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void toggle() {
    // The stock toggle only checks, but this one flips the state, so a second tap clears it.
    setChecked(!isChecked());
  }
}
