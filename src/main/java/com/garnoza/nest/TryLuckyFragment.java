/*
 * Shows a lazily loaded, pull-to-refresh list of coupons that can be tried. Each row shows a
 * thumbnail, a name and a description held in a TryLuckyViewHolder. The row's try button gets a
 * TryLuckyRowClickListener bound to that row's coupon. That listener sends the request whose
 * answer TryLuckyCallback handles.
 */
package com.garnoza.nest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.Coupon;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

/**
 * "试试手气"列表页面
 */

public final class TryLuckyFragment extends PullToRefreshFragment {
	@Override
	protected boolean isLazyLoad() {
		return true;
	}

	@Override
	public int getTitleRes() {
		return R.string.try_lucky;
	}

	@Override
	public View getItemView(Object item, View view, ViewGroup parent, LayoutInflater inflater, int position) {
		final Coupon coupon = (Coupon) item;

		TryLuckyViewHolder holder;
		// Views are looked up only for a newly inflated row. Recycled rows take the holder from
		// their tag.
		if (view == null) {
			view = inflater.inflate(R.layout.view_list_item_try_lucky, parent, false);

			holder = new TryLuckyViewHolder(this);
			holder.thumbnail = view.findViewById(R.id.id_coupon_thumbnail);
			holder.name = view.findViewById(R.id.id_txt_lucky_coupons_name);
			holder.desc = view.findViewById(R.id.id_txt_lucky_coupons_desc);

			view.setTag(holder);
		} else {
			holder = (TryLuckyViewHolder) view.getTag();
		}

		holder.thumbnail.setImageUrl(coupon.thumbnail, null, true);
		holder.name.setText(coupon.name);
		holder.desc.setText(coupon.desc);

		// A new listener is attached on every bind, so a recycled row's button always acts on the
		// coupon it now shows. The button is found here on each call because the holder does not
		// keep it.
		view.findViewById(R.id.id_btn_try_lucky).setOnClickListener(new TryLuckyRowClickListener(this, coupon));

		return view;
	}

	@Override
	public PagedRequest createRequest() {
		// No parameter map is passed, and items are parsed as Coupon, the type getItemView casts
		// to.
		return new ListRequest(getActivity(), 1, 10, "https://manager.example/lmk_interface/try/index.php", null, Coupon.class, "coupons");
	}
}
