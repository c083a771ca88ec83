/*
 * Click handler for the button shown after a successful payment: it opens MainActivity with
 * TAB_INDEX 0 and finishes the result screen.
 */
package com.garnoza.nest.wxapi;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.MainActivity;

final class ReturnHomeClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    ReturnHomeClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Finishing after starting MainActivity removes the result screen, so going back from
        // MainActivity does not return to it.
        intent.putExtra("TAB_INDEX", 0);
        activity.startActivity(intent);
        activity.finish();
    }
}
