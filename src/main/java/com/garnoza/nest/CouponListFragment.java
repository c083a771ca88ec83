/*
 * Shows a lazily loaded, pull-to-refresh list of coupons and starts the snap-up flow for coupons
 * whose snapNow flag is set. Each row is bound through a CouponViewHolder kept in the row's tag. A
 * tap on the row fetches the coupon's detail for SnapCouponDetailCallback. A tap on the row's snap
 * button starts a receive request through CouponReceiveClickListener. Both paths open a loading
 * dialog that their callback dismisses, and rows whose coupon cannot be snapped are dimmed and
 * ignore both taps.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.Coupon;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * "抢优惠券"列表页面
 */

public final class CouponListFragment extends PullToRefreshFragment {
	@Override
	protected boolean isLazyLoad() {
		return true;
	}

	@Override
	public int getTitleRes() {
		return R.string.snapup_coupons_title;
	}

	@Override
	public View getItemView(Object item, View view, ViewGroup parent, LayoutInflater inflater, int position) {
		final Coupon coupon = (Coupon) item;

		CouponViewHolder holder;
		// A null view means no row is free for reuse, so the layout is inflated and its six child
		// views are looked up once and kept in a new holder. Recycled rows get that holder back
		// from the tag and skip the lookups, so the tag must be set on every fresh row.
		if (view == null) {
			view = inflater.inflate(R.layout.view_list_item_snap_coupons, parent, false);

			holder = new CouponViewHolder(this);
			holder.thumbnail = view.findViewById(R.id.id_coupon_thumbnail);
			holder.total = view.findViewById(R.id.id_txt_snapup_coupons_total);
			holder.remaining = view.findViewById(R.id.id_txt_snapup_coupons_remaining);
			holder.name = view.findViewById(R.id.id_txt_snapup_coupons_name);
			holder.snapNow = view.findViewById(R.id.id_coupon_snap_now);
			holder.time = view.findViewById(R.id.id_coupon_time);

			view.setTag(holder);
		} else {
			holder = (CouponViewHolder) view.getTag();
		}

		holder.thumbnail.setImageUrl(coupon.thumbnail, null, true);
		// Both counts go through String.format with a localized pattern, so each pattern needs
		// exactly one placeholder that fits the type of total or remaining.
		holder.total.setText(String.format(getString(R.string.snapup_coupons_total), coupon.total));
		holder.remaining.setText(String.format(getString(R.string.snapup_coupons_remaining), coupon.remaining));
		holder.name.setText(coupon.name);
		holder.time.setText(coupon.time);

		// The listener is set or cleared on every bind. Otherwise a recycled row would keep the
		// listener, and with it the coupon, of the row it showed before.
		if (coupon.snapNow) {
			// 抢
			holder.snapNow.setOnClickListener(new CouponReceiveClickListener(this, coupon));
		} else {
			holder.snapNow.setOnClickListener(null);
		}

		// Both sections are reset to full opacity first, then dimmed to 0.3 only when the coupon
		// cannot be snapped. Without the reset, a recycled row that once showed such a coupon
		// would stay faded. Below API 11 this whole step is skipped, so there all rows look alike.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Android 3.0及以后，使用setAlpha方法
			view.findViewById(R.id.id_header).setAlpha(1f);
			view.findViewById(R.id.id_body).setAlpha(1f);
			if (!coupon.snapNow) {
				view.findViewById(R.id.id_header).setAlpha(0.3f);
				view.findViewById(R.id.id_body).setAlpha(0.3f);
			}
		}

		return view;
	}

	@Override
	public void onItemSelected(Object item) {
		final Coupon coupon = (Coupon) item;

		// Taps on coupons that cannot be snapped do nothing. The loading dialog shown here is
		// dismissed by SnapCouponDetailCallback.
		if (coupon.snapNow) {
			// 抢
			Dialog dialog = DialogUtils.showLoadingDialog(getActivity(), getString(R.string.loading), false);

			// The detail request carries only the coupon id. Its answer is parsed as a Coupon, and
			// SnapCouponDetailCallback hands that answer, not this list item, to the detail
			// screen.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("coupons_id", coupon.couponId);
			ModelRequest rq = new ModelRequest(getActivity(), "https://manager.example/lmk_interface/coupondetail/index.php", params, Coupon.class);
			rq.execute(new SnapCouponDetailCallback(this, dialog));
		}
	}

	@Override
	public PagedRequest createRequest() {
		// The request has no parameter map and yields Coupon items, the type getItemView and
		// onItemSelected cast back to.
		return new ListRequest(getActivity(), 1, 10, "https://manager.example/lmk_interface/coupons/index.php", null, Coupon.class, "coupons");
	}
}
