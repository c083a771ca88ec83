/*
 * Parcelable creator that rebuilds PayHistoryItem objects from a Parcel and allocates typed arrays
 * of them for the platform.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator
    implements Parcelable.Creator
{

    ParcelCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        return new PayHistoryItem(parcel);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new PayHistoryItem[size];
    }
}
