/*
 * Writes the ingot balance returned by the balance request into the mall fragment's header. A null
 * result keeps the old text. On error it shows a long toast asking the user to pull down to
 * refresh.
 */
package com.garnoza.nest;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

final class IngotsBalanceCallback implements RequestCallback {

    IngotsBalanceCallback(IngotsMallFragment fragment) {
        this.fragment = fragment;
    }

    final IngotsMallFragment fragment;

    @Override
    public void onSuccess(Object source, ApiResponse response) {
        // The source is cast to String, so any other result type throws here.
        String amount = (String) source;
        if (amount != null) {
            fragment.balanceView.setText(amount);
        }
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        Toast.makeText(fragment.getActivity(),
                "我的元宝数加载失败，请下拉刷新", Toast.LENGTH_LONG).show();
    }
}
