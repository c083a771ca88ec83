/*
 * Receives a drawn gesture as a list of integers, joins them into one digit string and hands it to
 * checkPattern. onEmpty shows a toast and sets the view's mismatch limit to 5.
 */
package com.garnoza.nest;

import android.widget.Toast;

import com.garnoza.nest.views.ListCallback;

import java.util.Iterator;
import java.util.List;

final class GesturePwdCallback implements ListCallback {

    final GesturePwdActivity activity;

    GesturePwdCallback(GesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(List data) {
        String pwd = "";
        Iterator iter = data.iterator();
        while (iter.hasNext()) {
            // Each element is cast to Integer and appended, so 1, 2, 5 becomes "125". A
            // non-Integer element throws ClassCastException.
            pwd += (Integer) iter.next();
        }
        activity.checkPattern(pwd);
    }

    @Override
    public void onEmpty() {
        Toast.makeText(activity, "错误5次...", Toast.LENGTH_SHORT).show();
        activity.gestureView.setUnMatchExceedBoundary(5);
    }

}
