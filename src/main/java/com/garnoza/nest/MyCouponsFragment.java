/*
 * Pull-to-refresh list of the coupons for the card id saved in preferences. Rows show the coupon
 * image, its description and a start-to-end date range, and used coupons are drawn faded. Tapping
 * a row opens CouponDetailActivity with the card id and the coupon id.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.Coupon;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

public final class MyCouponsFragment extends PullToRefreshFragment {

    @Override
    public int getTitleRes() {
        return R.string.my_coupons;
    }

    @Override
    public View getItemView(Object item, View v, ViewGroup parent, LayoutInflater inflater, int position) {
        Coupon coupon = (Coupon) item;
        MyCouponsViewHolder holder;
        // A new row is inflated and its three views cached in a holder tag. Recycled rows take the
        // holder back from the tag.
        if (v == null) {
            v = inflater.inflate(R.layout.view_list_item_my_coupons, parent, false);
            holder = new MyCouponsViewHolder(this);
            holder.thumbView = (CustomizeImageView) v.findViewById(R.id.id_coupon_thumbnail);
            holder.expireView = (TextView) v.findViewById(R.id.id_txt_expire_date);
            holder.descView = (TextView) v.findViewById(R.id.id_txt_coupon_desc);
            v.setTag(holder);
        } else {
            holder = (MyCouponsViewHolder) v.getTag();
        }
        holder.thumbView.setImageUrl(coupon.imageUrl, null, true);
        holder.descView.setText(coupon.description);
        // The resource format string receives startDate first and endDate second.
        holder.expireView.setText(String.format(getString(R.string.my_coupons_expire_date), coupon.startDate, coupon.endDate));
        // View.setAlpha exists only from API 11, the level after GINGERBREAD_MR1. Older devices
        // show used coupons without fading.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            // Alpha is reset to 1 first because the row may be recycled from a used coupon.
            // Without the reset, an unused coupon could stay faded. A used value above 0 then sets
            // 0.3.
            v.findViewById(R.id.id_content).setAlpha(1.0f);
            if (coupon.used > 0) {
                v.findViewById(R.id.id_content).setAlpha(0.3f);
            }
        }
        return v;
    }

    @Override
    public void onItemSelected(Object item) {
        Coupon coupon = (Coupon) item;
        Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
        // The card id is read from preferences at click time, so it may be null if none is saved.
        intent.putExtra("card_id",
                PrefsUtil.getString(getActivity(), "app_user_card_id", null));
        intent.putExtra("coupon_id", coupon.couponId);
        startActivity(intent);
    }

    @Override
    public PagedRequest createRequest() {
        Map<String, String> params = new HashMap<String, String>();
        // A missing saved card id is sent as a null card_id value.
        params.put("card_id", PrefsUtil.getString(getActivity(),
                "app_user_card_id", null));
        return new ListRequest<Coupon>(
                getActivity(), 1, 10,
                "https://admin.portal.example/lmk_interface/mycoupons/index.php", params,
                Coupon.class, "coupons");
    }

}
