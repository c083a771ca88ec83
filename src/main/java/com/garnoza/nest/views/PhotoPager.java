/*
 * Photo carousel with a row of indicator dots and timed auto-scrolling. addPhotos builds one dot
 * per photo, attaches PhotoPagerAdapter and starts an AutoScrollThread. onPageSelected records the
 * time and highlights the matching dot, and PagerHandler reads that time to decide whether to
 * advance. Detaching from the window sets the thread's stopped flag.
 */
package com.garnoza.nest.views;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.garnoza.nest.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoPager extends LinearLayout implements ViewPager.OnPageChangeListener {
  ViewPager viewPager;
  private LinearLayout indicatorLayout;
  private List photoViews;
  public ProgressBar loadingBar;
  public AutoScrollThread autoScrollThread;
  long lastSwitchTime = System.currentTimeMillis();
  Handler autoScrollHandler = new PagerHandler(this);

  public PhotoPager(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    final LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.home_ad_photos, this);
    loadingBar = (ProgressBar) findViewById(R.id.id_pager_loading);
    viewPager = (ViewPager) findViewById(R.id.id_photos_pager);
    indicatorLayout = (LinearLayout) findViewById(R.id.photo_pager_indicator);
  }

  /**
   * This must run before any page is selected, since onPageSelected divides by the dot count set
   * up here.
   */
  public final void addPhotos(final FragmentManager fragmentManager,
      final List photos) {
    new StringBuilder("addPhotos: ").append(photos.size());
    ImageView imageView = null;
    photoViews = new ArrayList<ImageView>();
    for (int i = 0; i < photos.size(); i++) {
      final float indicatorSize = 20;
      imageView = new ImageView(getContext());
      // Each dot is 20 by 20 pixels with 7-pixel side margins, and the first dot starts
      // highlighted.
      final LayoutParams lp = new LayoutParams((int) indicatorSize, (int) indicatorSize);
      lp.setMargins(7, 0, 7, 0);
      imageView.setLayoutParams(lp);
      if (i == 0) {
        imageView.setBackgroundResource(R.drawable.home_pager_indicator_focused);
      } else {
        imageView.setBackgroundResource(R.drawable.home_pager_indicator_unfocused);
      }
      photoViews.add(imageView);
      indicatorLayout.addView(imageView);
    }

    final PagerAdapter pagerAdapter = new PhotoPagerAdapter(this, fragmentManager,
        photos);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(this);
    // With 4 photos the pager opens on item 400, and 400 % 4 is 0, so it matches the first dot
    // highlighted above.
    viewPager.setCurrentItem(photos.size() * 100);
    // Keeps two pages on each side of the current one alive.
    viewPager.setOffscreenPageLimit(2);
    autoScrollThread = new AutoScrollThread(this);
    autoScrollThread.start();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The thread exists only after addPhotos has run.
    if (autoScrollThread != null) {
      autoScrollThread.stopped = true;
    }
  }

  @Override
  public void onPageScrollStateChanged(final int state) {
  }

  @Override
  public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(final int index) {
    lastSwitchTime = System.currentTimeMillis();
    // Maps the pager index onto a dot; for example, item 403 with 4 photos gives dot 3.
    final int position = index % photoViews.size();
    for (int i = 0; i < photoViews.size(); i++) {
      if (i == position) {
        ((ImageView) photoViews.get(i))
            .setBackgroundResource(R.drawable.home_pager_indicator_focused);
      } else {
        ((ImageView) photoViews.get(i))
            .setBackgroundResource(R.drawable.home_pager_indicator_unfocused);
      }
    }
  }
}
