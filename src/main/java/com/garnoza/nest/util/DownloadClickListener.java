/*
 * Click listener for the update prompt's confirm button. It dismisses the dialog, then starts a
 * DownloadTask with the checking task's context and the download URI taken from the version file.
 */
package com.garnoza.nest.util;

import android.content.DialogInterface;

final class DownloadClickListener
    implements DialogInterface.OnClickListener
{

    final String downloadUri;
    final UpdateCheckTask task;

    DownloadClickListener(UpdateCheckTask task, String downloadUri)
    {
        this.task = task;
        this.downloadUri = downloadUri;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        new DownloadTask(task.context, downloadUri).start();
    }
}
