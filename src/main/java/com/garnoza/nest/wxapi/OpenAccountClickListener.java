/*
 * Click handler for the button shown after a successful recharge: it opens MainActivity with
 * TAB_INDEX 2 and finishes the result screen.
 */
package com.garnoza.nest.wxapi;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.MainActivity;

final class OpenAccountClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    OpenAccountClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("TAB_INDEX", 2);
        // Finishing after starting MainActivity removes the result screen, so going back from
        // MainActivity does not return to it.
        activity.startActivity(intent);
        activity.finish();
    }
}
