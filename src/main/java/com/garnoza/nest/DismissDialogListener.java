/*
 * Dialog button handler that closes the dialog it is attached to, whichever button was pressed.
 */
package com.garnoza.nest;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    final GesturePwdActivity activity;

    DismissDialogListener(GesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
