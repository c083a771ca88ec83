/*
 * Pull-to-refresh list of products from the rechargeable card endpoint, with a header that shows
 * the user's ingot balance. onCreateView sets up a help text button and inflates the header, which
 * assigns balanceView. onDataLoaded then requests the balance for the saved card id, and
 * IngotsBalanceCallback writes the result into balanceView. Tapping a row opens
 * ExchangeIngotsConfirmDialog with that product.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.MapParamsRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.Product;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.HashMap;
import java.util.Map;

public final class IngotsMallFragment extends PullToRefreshFragment {

    /**
     * Assigned in onCreateView from the list header. The balance callback writes to it, so it
     * stays null until the view has been created.
     */
    TextView balanceView;

    @Override
    public int getTitleRes() {
        return R.string.ingots_mall_title;
    }

    @Override
    protected void onDataLoaded() {
        // A new balance request is sent on each onDataLoaded call. A missing saved card id is sent
        // as null.
        String cardId = PrefsUtil.getString(getActivity(), "app_user_card_id", null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", cardId);
        MapParamsRequest request = new MapParamsRequest(
                getActivity(), "https://admin.portal.example/lmk_interface/yuanbao/index.php", params, "amount");
        request.execute(new IngotsBalanceCallback(this));
    }

    @Override
    public View getItemView(Object item, View v, ViewGroup parent, LayoutInflater inflater, int position) {
        Product product = (Product) item;
        IngotsMallViewHolder holder = null;
        if (v == null) {
            v = inflater.inflate(R.layout.view_list_item_ingots_mall, parent, false);
            holder = new IngotsMallViewHolder(this);
            holder.thumbView = (TextView) v.findViewById(R.id.id_ingot_thumbnail);
            holder.titleView = (TextView) v.findViewById(R.id.id_ingot_title);
            holder.amountView = (TextView) v.findViewById(R.id.id_ingot_amount);
            holder.infoView = (TextView) v.findViewById(R.id.id_ingot_info);
            holder.exchangeView = (TextView) v.findViewById(R.id.id_ingot_exchange);
            v.setTag(holder);
        } else {
            holder = (IngotsMallViewHolder) v.getTag();
        }
        // The thumbnail text is product.amount divided by 100, shown as a plain number.
        holder.thumbView.setText(String.valueOf(product.amount / 100));
        holder.titleView.setText(product.name);
        holder.amountView.setText(String.format(getString(R.string.ingots_num), product.num));
        holder.infoView.setText(product.description);
        return v;
    }

    @Override
    public void onItemSelected(Object item) {
        Product product = (Product) item;
        Intent intent = new Intent(getActivity(), ExchangeIngotsConfirmDialog.class);
        // The product travels as an intent extra, so Product must be Serializable or Parcelable
        // for this putExtra call to compile.
        intent.putExtra("recharge_card", product);
        startActivity(intent);
    }

    @Override
    public PagedRequest createRequest() {
        // No extra parameters are sent. Items are parsed as Product, the type that getItemView and
        // onItemSelected cast to.
        return new ListRequest<Product>(
                getActivity(), 1, 10,
                "https://admin.portal.example/lmk_interface/rechargeablecard/index.php", null,
                Product.class, "rechargecard");
    }

    @Override
    public PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // header and listContainer are used only after super.onCreateView has returned.
        header.setRightText(R.string.ingots_mall_help);
        header.setRightTextListener(new IngotsHelpClickListener(this));

        // The header is inflated with a null root and attachToRoot false, then handed to the list
        // container as a list header.
        View headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.view_list_header_ingots_mall, null, false);
        balanceView = (TextView) headerView.findViewById(R.id.id_txt_my_points);
        listContainer.addHeader(headerView);
        return view;
    }
}
