package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds RoomInfo from a parcel. Arrays are typed RoomInfo[], not Object[].
 */
final class RoomInfoCreator implements Parcelable.Creator {
    RoomInfoCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RoomInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RoomInfo[size];
    }
}
