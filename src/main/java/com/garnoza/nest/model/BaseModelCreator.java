/*
 * Rebuilds BaseModel objects from a Parcel through the BaseModel parcel constructor, and allocates
 * BaseModel arrays of the requested size.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseModelCreator implements Parcelable.Creator {
    BaseModelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BaseModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BaseModel[size];
    }
}
