/*
 * Carries the record id that the parcelable models share, and puts it first in every parcel, so a
 * subclass's parcel constructor must call super before reading its own fields.
 */
package com.garnoza.nest.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the parcelable models: the record's id.
 */
public class BaseModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new BaseModelCreator();
    public String id;

    public BaseModel() {
    }

    public BaseModel(Parcel parcel) {
        this.id = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the id; subclasses write their fields after this call, in the same order
        // their parcel constructors read them.
        dest.writeString(this.id);
    }
}
