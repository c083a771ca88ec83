package com.garnoza.nest.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that shows a picture from a url, loaded in the background and kept in the cache
 * folder.
 */
public class CustomizeImageView extends ImageView {
    /** Where loaded images are kept, one file per url. */
    static String cacheDir;

    public CustomizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cacheDir = context.getCacheDir().getAbsolutePath() + "/";
    }

    /**
     * Loads the url's image as this view's image, or as its background; the callback then gets the
     * bitmap (null when none was loaded). An empty url leaves the view as it is.
     */
    public void setImageUrl(String url, BitmapCallback callback, boolean asBackground) {
        if (!TextUtils.isEmpty(url)) {
            new ImageLoadTask(this, url, asBackground, callback).start();
        }
    }

    /** A blurred copy: scaled down by the radius and back up. */
    static Bitmap blurBitmap(Bitmap bitmap, int radius) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / radius),
                Math.max(1, bitmap.getHeight() / radius), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
