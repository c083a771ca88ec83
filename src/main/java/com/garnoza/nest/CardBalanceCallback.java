/*
 * Receives the card-info result for BalanceFragment. Success casts the data to an IntegralCard and
 * writes its formatted money, after a yuan sign, and its integral count into the fragment's two
 * text views.
 */
package com.garnoza.nest;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.IntegralCard;
import com.garnoza.nest.util.MoneyFormatter;

/**
 * Shows the card's balance (yuan) and points on the Balance tab.
 */
final class CardBalanceCallback implements RequestCallback {
    final BalanceFragment fragment;

    CardBalanceCallback(BalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        IntegralCard card = (IntegralCard) data;
        fragment.balanceText.setText("￥" + MoneyFormatter.format(card.money));
        fragment.pointsText.setText(String.valueOf(card.integral));
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        // The toast needs the activity, which getActivity no longer returns once the fragment is
        // detached.
        if (fragment.isAdded()) {
            Toast.makeText(fragment.getActivity(), error.message, Toast.LENGTH_SHORT).show();
        }
    }
}
