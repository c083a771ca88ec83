/*
 * Builds the Balance tab from the saved card number and wires its three buttons. Each time the tab
 * resumes, it asks the card-info service for the card whose id is saved in preferences, and
 * CardBalanceCallback writes the balance and points into the two text fields kept here. Because
 * the request runs in onResume, the figures refresh whenever the user comes back from recharging
 * or paying. A click opens the recharge screen, the QR payment screen or the coupon list.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.IntegralCard;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * The Balance tab: the card's number, balance and points, and the ways to recharge, pay and see
 * the coupons.
 */
public class BalanceFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and written by CardBalanceCallback, which reads these fields directly.
     */
    TextView balanceText;
    TextView pointsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance, container, false);
        HeaderView header = (HeaderView) view.findViewById(R.id.header);
        header.setTitle(R.string.main_tab_title_balance);
        ((TextView) view.findViewById(R.id.id_txt_card_num)).setText(
                PrefsUtil.getString(getActivity(), "app_user_card_num", ""));
        balanceText = (TextView) view.findViewById(R.id.id_txt_balance);
        pointsText = (TextView) view.findViewById(R.id.id_txt_points);
        view.findViewById(R.id.id_btn_recharge).setOnClickListener(this);
        view.findViewById(R.id.id_btn_pay).setOnClickListener(this);
        view.findViewById(R.id.id_btn_my_coupons).setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Map<String, String> params = new HashMap<String, String>();
        // With no saved card id, the null default goes into the params.
        params.put("card_id", PrefsUtil.getString(getActivity(), "app_user_card_id", null));
        new ModelRequest(getActivity(), "https://manager.example/lmk_interface/cardinfo/index.php", params,
                IntegralCard.class).execute(new CardBalanceCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Any id other than recharge or pay falls through to the coupon list, so a fourth view
        // sending clicks here would also open coupons.
        Class<?> screen = v.getId() == R.id.id_btn_recharge ? RechargeActivity.class
                : v.getId() == R.id.id_btn_pay ? QRCodeActivity.class : MyCouponsActivity.class;
        startActivity(new Intent(getActivity(), screen));
    }
}
