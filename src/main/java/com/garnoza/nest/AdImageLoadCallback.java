/*
 * Caches each loaded ad bitmap under the ad's image url, so later fragments showing the same ad
 * reuse it instead of loading it again.
 */
package com.garnoza.nest;

import android.graphics.Bitmap;

import com.garnoza.nest.views.BitmapCallback;

final class AdImageLoadCallback
  implements BitmapCallback
{
  final AdFragment fragment;
  
  AdImageLoadCallback(AdFragment adFragment)
  {
    fragment = adFragment;
  }
  
  @Override
  public final void onBitmapLoaded(Bitmap bitmap)
  {
    AdFragment.imageCache.put(fragment.ad.articleImage, bitmap);
  }
}
