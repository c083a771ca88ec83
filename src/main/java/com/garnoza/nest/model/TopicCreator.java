package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Topic from a parcel. Arrays are typed Topic[], not Object[].
 */
final class TopicCreator implements Parcelable.Creator {
    TopicCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new Topic(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Topic[size];
    }
}
