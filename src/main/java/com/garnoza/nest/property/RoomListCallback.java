/*
 * Handles the answer to the room list request from PropertyActivity. It always closes the loading
 * dialog, then either opens PropertyRepairActivity with the rooms in the house_info extra, or
 * shows a toast when the card has no rooms or the request failed.
 */
package com.garnoza.nest.property;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.R;
import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.PageInfo;

import java.util.ArrayList;

/**
 * Opens the repair form with the card's rooms.
 */
final class RoomListCallback implements RequestCallback {
    final PropertyActivity activity;
    final Dialog dialog;

    RoomListCallback(PropertyActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        dialog.dismiss();
        PageInfo rooms = (PageInfo) data;
        // With no rooms there is nothing to report for, so the form is not opened.
        if (rooms.items.isEmpty()) {
            Toast.makeText(activity, R.string.property_no_room, Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(activity, PropertyRepairActivity.class);
        // putParcelableArrayListExtra needs an ArrayList of Parcelable items, so the list is
        // copied into one; RoomInfo is Parcelable through RoomInfoCreator.
        intent.putParcelableArrayListExtra("house_info", new ArrayList(rooms.items));
        activity.startActivity(intent);
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        dialog.dismiss();
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
