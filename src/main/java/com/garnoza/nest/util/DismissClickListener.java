/*
 * Click listener for the update prompt's cancel button. It only dismisses the dialog and takes no
 * other action.
 */
package com.garnoza.nest.util;

import android.content.DialogInterface;

final class DismissClickListener
    implements DialogInterface.OnClickListener
{

    final UpdateCheckTask task;

    DismissClickListener(UpdateCheckTask task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
