/*
 * Rebuilds Coupon objects from a Parcel through the Coupon parcel constructor, and allocates
 * Coupon arrays of the requested size.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PointsRecordCreator implements Parcelable.Creator {
    PointsRecordCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Coupon(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Coupon[size];
    }
}
