/*
 * Receives the bitmap once an image load finishes; the bitmap can be null.
 */
package com.garnoza.nest.views;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void onBitmapLoaded(Bitmap bitmap);
}
