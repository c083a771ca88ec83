/*
 * Home tab fragment. onCreateView inflates the layout and keeps the photo pager for
 * AdLoadCallback. It wires the four mall and activity entries to their own listener classes and
 * three more buttons to this fragment's onClick. It then requests the ad list as Article items,
 * and AdLoadCallback puts the result into the carousel.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.model.Article;
import com.garnoza.nest.property.PropertyActivity;
import com.garnoza.nest.views.PhotoPager;

/**
 * The Home tab: search header, ad carousel, article marquee, the entries, new shops, points goods
 * and go-play slots.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Read by AdLoadCallback, which hides the pager's loading bar and adds the ad photos.
     */
    PhotoPager photoPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        photoPager = (PhotoPager) view.findViewById(R.id.id_photo_pager);
        view.findViewById(R.id.id_btn_points_mall).setOnClickListener(new PointsMallClickListener(this));
        view.findViewById(R.id.id_btn_ingots_mall).setOnClickListener(new IngotsMallClickListener(this));
        view.findViewById(R.id.id_btn_latest_activities).setOnClickListener(new LatestActivitiesClickListener(this));
        view.findViewById(R.id.id_btn_try_lucky).setOnClickListener(new TryLuckyClickListener(this));
        view.findViewById(R.id.id_btn_snapup_coupons).setOnClickListener(this);
        view.findViewById(R.id.id_btn_scan).setOnClickListener(this);
        view.findViewById(R.id.id_btn_property).setOnClickListener(this);
        // Issued each time the view is created, so a recreated view loads the ads again.
        new ListRequest<Article>(getActivity(), 1, 5, "http://shop.example/lmk_interface/ad/index.php", null,
                Article.class, "ad").execute(new AdLoadCallback(this));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_btn_snapup_coupons) {
            // The coupon list opens in ListHostActivity, which receives the fragment class as the
            // "fragment" extra.
            startActivity(new Intent(getActivity(), ListHostActivity.class).putExtra("fragment", CouponListFragment.class));
        } else if (v.getId() == R.id.id_btn_scan) {
            startActivity(new Intent(getActivity(), MipcaActivityCapture.class));
        } else {
            // The only other button wired to this listener is the property entry.
            startActivity(new Intent(getActivity(), PropertyActivity.class));
        }
    }
}
