/*
 * Rebuilds IntegralCard objects from a Parcel through the IntegralCard parcel constructor, and
 * allocates IntegralCard arrays of the requested size.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class IntegralCardCreator implements Parcelable.Creator {
    IntegralCardCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new IntegralCard(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntegralCard[size];
    }
}
