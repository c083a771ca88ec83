/*
 * Rebuilds OrderInfo objects from a Parcel through the OrderInfo parcel constructor, and allocates
 * OrderInfo arrays of the requested size.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderInfoCreator implements Parcelable.Creator {
    OrderInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new OrderInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OrderInfo[size];
    }
}
