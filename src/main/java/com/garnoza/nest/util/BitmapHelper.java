/*
 * Wraps a Bitmap in a BitmapDrawable so it can be used wherever a Drawable is expected.
 */
package com.garnoza.nest.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapHelper
{

    public static Drawable toDrawable(Bitmap bitmap)
    {
        return new BitmapDrawable(bitmap);
    }
}
