/*
 * Rebuilds Article objects from a Parcel through the Article parcel constructor, and allocates
 * Article arrays of the requested size.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LegacyItemCreator implements Parcelable.Creator {
    LegacyItemCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Article(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Article[size];
    }
}
