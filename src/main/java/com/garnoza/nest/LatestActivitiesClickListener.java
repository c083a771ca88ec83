/*
 * Opens LatestActivitiesActivity when the attached view is clicked. The intent is built from the
 * HomeFragment's host activity and launched through the fragment.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

final class LatestActivitiesClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    LatestActivitiesClickListener(HomeFragment homeFragment) {
        super();
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), LatestActivitiesActivity.class);
        fragment.startActivity(intent);
    }
}
