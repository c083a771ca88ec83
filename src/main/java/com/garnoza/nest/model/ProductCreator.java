package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Product from a parcel. Arrays are typed Product[], not Object[].
 */
final class ProductCreator implements Parcelable.Creator {
    ProductCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Product(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Product[size];
    }
}
