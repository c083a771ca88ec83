/*
 * Receives the coupon detail for CouponDetailActivity. Both outcomes dismiss the loading dialog
 * first. Success then writes the coupon's image, name, description, date range and used state into
 * the activity's views, while an error shows its message as a long toast.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.Coupon;

/**
 * Fills the detail screen of one of the card's coupons.
 */
final class CouponDetailCallback implements RequestCallback {
    final CouponDetailActivity activity;
    final Dialog dialog;

    CouponDetailCallback(CouponDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        Coupon coupon = (Coupon) data;
        dialog.dismiss();
        activity.imageView.setImageUrl(coupon.imageUrl, null, true);
        activity.nameView.setText(coupon.name);
        activity.descView.setText(coupon.description);
        // The expire-date resource is used as a format string and is filled with startDate and
        // then endDate.
        activity.dateView.setText(String.format(activity.getString(R.string.my_coupons_expire_date),
                coupon.startDate, coupon.endDate));
        // Any positive used count shows as used; zero or a negative value shows as unused.
        activity.stateView.setText(coupon.used > 0 ? R.string.coupon_used : R.string.coupon_unused);
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        dialog.dismiss();
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
