/*
 * Moves a PhotoPager forward one page on a message whose what is 1.
 */
package com.garnoza.nest.views;

import android.os.Handler;
import android.os.Message;

final class PagerHandler extends Handler {
  final PhotoPager pager;
  PagerHandler(final PhotoPager pager) {
    this.pager = pager;
  }
  @Override
  public final void handleMessage(final Message msg) {
    switch (msg.what) {
    case 1: {
      final long now = System.currentTimeMillis();
      // It advances only if more than 5000 ms have passed since the last page change, so a change
      // 3000 ms ago blocks it.
      if (now - pager.lastSwitchTime > 5000L) {
        pager.viewPager.setCurrentItem(pager.viewPager.getCurrentItem() + 1);
      }
      break;
    }
    default:
    }
  }
}
