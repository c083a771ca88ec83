/*
 * Rebuilds PrepaidCard objects from a Parcel through the PrepaidCard parcel constructor, and
 * allocates PrepaidCard arrays of the requested size.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PrepaidCardCreator implements Parcelable.Creator {
    PrepaidCardCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PrepaidCard(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PrepaidCard[size];
    }
}
