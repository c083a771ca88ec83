/*
 * Opens TryLuckyActivity when the attached view is clicked. The intent is built from the
 * HomeFragment's host activity and launched through the fragment.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

final class TryLuckyClickListener implements View.OnClickListener {
    final HomeFragment fragment;
    
    TryLuckyClickListener(HomeFragment homeFragment) {
        
        super();
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), TryLuckyActivity.class);
        fragment.startActivity(intent);
    }
}
