/*
 * Settings click handler that starts HelpActivity, using the fragment's activity as the intent
 * context.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

/**
 * 跳转到帮助页面
 */
final class HelpLinkClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    HelpLinkClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), HelpActivity.class);
        // The launch goes through the fragment's own startActivity, not the activity's.
        fragment.startActivity(intent);
    }

}
