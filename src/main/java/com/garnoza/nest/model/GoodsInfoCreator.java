/*
 * Rebuilds GoodsInfo objects from a Parcel through the GoodsInfo parcel constructor, and allocates
 * GoodsInfo arrays of the requested size.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GoodsInfoCreator implements Parcelable.Creator {
    GoodsInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new GoodsInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoodsInfo[size];
    }
}
