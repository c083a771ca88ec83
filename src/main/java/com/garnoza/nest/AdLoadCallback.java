/*
 * Receives the Home tab's ad list result. On success it hides the carousel's loading bar and adds
 * the returned page's items as photos. On an error it only hides the bar.
 */
package com.garnoza.nest;

import android.view.View;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.PageInfo;

/**
 * Puts the loaded ads into the Home carousel.
 */
final class AdLoadCallback implements RequestCallback {
    final HomeFragment fragment;

    AdLoadCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        // Skips the update once the fragment is no longer attached, because the request can finish
        // after the user has left the tab.
        if (fragment.isAdded()) {
            fragment.photoPager.loadingBar.setVisibility(View.GONE);
            // The cast relies on the list request delivering a PageInfo.
            fragment.photoPager.addPhotos(fragment.getChildFragmentManager(), ((PageInfo) data).items);
        }
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        fragment.photoPager.loadingBar.setVisibility(View.GONE);
    }
}
