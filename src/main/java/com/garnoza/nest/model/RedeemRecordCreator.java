/*
 * Rebuilds RedeemRecord objects from a Parcel through the RedeemRecord parcel constructor, and
 * allocates RedeemRecord arrays of the requested size.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RedeemRecordCreator implements Parcelable.Creator {
    RedeemRecordCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RedeemRecord(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RedeemRecord[size];
    }
}
