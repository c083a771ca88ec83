/*
 * Countdown for a resend-code button. For 60 seconds, at one-second ticks, it keeps the button
 * unclickable and shows the seconds left. It then restores a resend label and makes the button
 * clickable again. The caller must start the timer.
 */
package com.garnoza.nest.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

public final class VerifyCodeTimer extends CountDownTimer
{

    private Activity activity;
    private Button button;

    public VerifyCodeTimer(Activity activity, Button button)
    {
        // 60000 ms in total, with a tick every 1000 ms.
        super(60000L, 1000L);
        this.activity = activity;
        this.button = button;
    }

    @Override
    @SuppressLint("NewApi")
    public final void onFinish()
    {
        button.setText("\u91CD\u65B0\u83B7\u53D6\u9A8C\u8BC1\u7801");
        button.setClickable(true);
    }

    @Override
    @SuppressLint("NewApi")
    public final void onTick(long millisUntilFinished)
    {
        button.setClickable(false);
        // Integer division truncates, so 59400 ms remaining shows as 59.
        button.setText("\u91CD\u65B0\u53D1\u9001(" + millisUntilFinished / 1000L + ")");
        // Color the remaining seconds red
        SpannableString spannable = new SpannableString(button.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // The label's prefix before the digits is five characters long, so indices 5 and 6, with
        // the end exclusive, cover a two-digit count.
        spannable.setSpan(colorSpan, 5, 7, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(spannable);
    }
}
