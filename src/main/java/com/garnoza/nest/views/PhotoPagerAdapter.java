/*
 * Each page is a new AdFragment. Its arguments carry the item at position % size as a Parcelable
 * under "ad" (e.g. position 7 with 3 items gives item 1) and a drawable id under "resId". Items
 * must implement Parcelable or the cast fails.
 */
package com.garnoza.nest.views;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garnoza.nest.AdFragment;
import com.garnoza.nest.R;

import java.util.List;

/**
 * 首页的广告滚动Gallery的Adapter类<br>
 * 在使用infinite loop + PageAdapter + Viewpager滚动时，要采用getCount()返回一个很大的数<br>
 * 然后在getItem(int index)中对参数进行'index % size'这样的形式取值<br>
 */
final class PhotoPagerAdapter extends FragmentPagerAdapter {
    final PhotoPager pager;
    List items;

    public PhotoPagerAdapter(PhotoPager photoPager, FragmentManager fm, List items) {
        super(fm);
        this.pager = photoPager;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // An empty list reports no pages, which also keeps getItem from taking a modulo by zero.
        if (items.size() == 0) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public final Fragment getItem(int position) {
        AdFragment adFragment = new AdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("resId", R.drawable.test_home_ad1);
        bundle.putParcelable("ad", (Parcelable) items.get(position % items.size()));
        adFragment.setArguments(bundle);
        return adFragment;
    }
}
