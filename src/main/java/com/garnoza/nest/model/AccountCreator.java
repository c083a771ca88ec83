/*
 * Rebuilds AccountInfo objects from a Parcel by passing it to the AccountInfo parcel constructor,
 * and allocates typed AccountInfo arrays.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountCreator implements Parcelable.Creator {
    AccountCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AccountInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountInfo[size];
    }
}
