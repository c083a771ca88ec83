/*
 * Lists shops page by page in a pull-to-refresh list with its header hidden. createRequest builds
 * the first-page request from the fragment arguments, and getItemView binds each StoreInfo to a
 * new or recycled row. onItemSelected opens ShopDetailActivity for the tapped shop.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.StoreInfo;
import com.garnoza.nest.model.Topic;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The shops of one category (argument "category"), or those matching a search word (argument
 * "keyword"); a row opens the shop, its map icon the map apps.
 */
public class ShopListFragment extends PullToRefreshFragment {

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        header.setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getItemView(Object item, View view, ViewGroup parent, LayoutInflater inflater, int position) {
        StoreInfo store = (StoreInfo) item;
        ShopItemViewHolder holder;
        // A new row is inflated and its views looked up once, then kept in the tag; a recycled row
        // reuses that holder.
        if (view == null) {
            view = inflater.inflate(R.layout.view_list_item_shop, parent, false);
            holder = new ShopItemViewHolder(this);
            holder.imageView = (CustomizeImageView) view.findViewById(R.id.id_shop_image);
            holder.titleText = (TextView) view.findViewById(R.id.id_txt_shop_title);
            holder.addressText = (TextView) view.findViewById(R.id.id_txt_shop_address);
            holder.distanceText = (TextView) view.findViewById(R.id.id_txt_shop_distance);
            holder.phoneText = (TextView) view.findViewById(R.id.id_txt_shop_phone);
            holder.mapIcon = (ImageView) view.findViewById(R.id.id_img_map);
            view.setTag(holder);
        } else {
            holder = (ShopItemViewHolder) view.getTag();
        }
        holder.imageView.setImageUrl(store.logo, null, true);
        holder.titleText.setText(store.title);
        holder.addressText.setText(store.address);
        holder.distanceText.setText(store.distance);
        holder.phoneText.setText(store.phone);
        // Set on every bind, not only for new rows, so a recycled row's icon acts on the store it
        // now shows rather than the one it showed before.
        holder.mapIcon.setOnClickListener(new MapClickListener(this, store));
        return view;
    }

    @Override
    public void onItemSelected(Object item) {
        StoreInfo store = (StoreInfo) item;
        Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
        // Only the id and the list title travel in the intent, not the StoreInfo itself.
        intent.putExtra("shop_id", store.shopId);
        intent.putExtra("shop_title", store.title);
        startActivity(intent);
    }

    @Override
    public PagedRequest createRequest() {
        Topic category = getArguments().getParcelable("category");
        Map<String, String> params = new HashMap<String, String>();
        // Either argument may be absent; a null value stays in the map but formParams leaves it
        // out, so with only keyword "tea" the body is keyword=tea&page=1&page_size=10.
        params.put("class_id", category == null ? null : category.id);
        params.put("keyword", getArguments().getString("keyword"));
        // Asks for page 1 of 10 shops, each parsed from the array under "cominfo" in the response
        // data.
        return new ListRequest<StoreInfo>(getActivity(), 1, 10,
                "http://service.example/lmk_interface/comlist/index.php", params, StoreInfo.class, "cominfo");
    }
}
