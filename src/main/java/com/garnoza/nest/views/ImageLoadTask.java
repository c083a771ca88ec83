/*
 * Fetches an image from a URL into a file cache, then shows it on a CustomizeImageView as its
 * image or background and reports the bitmap to an optional callback. loadImage does the fetch and
 * returns the cached file's path, and doInBackground just calls it. onPostExecute decodes that
 * path, optionally blurs it, and sets the drawable.
 */
package com.garnoza.nest.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.garnoza.nest.api.AsyncLoadTask;
import com.garnoza.nest.util.MoneyFormatter;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

final class ImageLoadTask extends AsyncLoadTask {
  final boolean asBackground;
  final BitmapCallback callback;
  final int placeholderResId;
  final int blurRadius;
  final CustomizeImageView imageView;
  final String url;

  ImageLoadTask(final CustomizeImageView imageView, final String url, final boolean asBackground,
      final BitmapCallback callback) {
    this.imageView = imageView;
    this.url = url;
    blurRadius = 0;
    placeholderResId = 0;
    this.asBackground = asBackground;
    this.callback = callback;
  }

  /**
   * Loads image specified by address into the cache directory
   * 
   * @return cached image's fully-qualified path or null if failed
   */
  private String loadImage() {
    try {
      // The file name is the URL's hash code under the shared cache directory, so a URL already on
      // disk is not fetched again.
      final String path = CustomizeImageView.cacheDir + url.hashCode();
      final File cached = new File(path);
      if (!cached.exists()) {
        new StringBuilder("Loading img : ").append(url);
        final URL aURL = new URL(url);
        // The URL's content is cast to a stream and saved to the cache path.
        final InputStream in = (InputStream) aURL.getContent();
        MoneyFormatter.saveToFile(in, path);
      } else {
        new StringBuilder("img ").append(url).append(" exists: ").append(path);
      }
      return path;
    } catch (final Exception e) {
      new StringBuilder("Failed to load image : ").append(url).append(". Error: ")
          .append(e.getMessage());
    }
    return null;
  }

  @Override
  protected final Object doInBackground(final Object[] params) {
    return loadImage();
  }

  @Override
  protected final void onPostExecute(final Object imgFileName) {
    final String path = (String) imgFileName;
    BitmapDrawable drawable = null;
    Bitmap bitmap = null;
    // A null path means the load failed, so the placeholder resource is used if one is set, and
    // otherwise nothing is shown.
    if (path != null) {
      if (blurRadius > 0) {
        bitmap = CustomizeImageView.blurBitmap(BitmapFactory.decodeFile(path), blurRadius);
        drawable = new BitmapDrawable(bitmap);
      } else {
        bitmap = BitmapFactory.decodeFile(path);
        drawable = new BitmapDrawable(bitmap);
      }
    } else if (placeholderResId > 0) {
      if (blurRadius > 0) {
        bitmap = CustomizeImageView.blurBitmap(BitmapFactory.decodeResource(imageView.getContext()
            .getResources(), placeholderResId), blurRadius);
        drawable = new BitmapDrawable(bitmap);
      } else {
        bitmap = BitmapFactory.decodeResource(imageView.getContext()
            .getResources(), placeholderResId);
        drawable = new BitmapDrawable(bitmap);
      }
    }

    if (drawable != null) {
      // When asBackground is true the drawable replaces the view's background, and otherwise it
      // becomes the view's image.
      if (asBackground) {
        imageView.setBackgroundDrawable(drawable);
      } else {
        imageView.setImageDrawable(drawable);
      }
    }

    // The callback still runs when nothing was decoded, and then it receives a null bitmap.
    if (callback != null) {
      callback.onBitmapLoaded(bitmap);
    }
  }
}
