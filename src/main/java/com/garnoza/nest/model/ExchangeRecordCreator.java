/*
 * Rebuilds ExchangeRecord objects from a Parcel through the ExchangeRecord parcel constructor, and
 * allocates ExchangeRecord arrays of the requested size.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ExchangeRecordCreator implements Parcelable.Creator {
    ExchangeRecordCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ExchangeRecord(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExchangeRecord[size];
    }
}
