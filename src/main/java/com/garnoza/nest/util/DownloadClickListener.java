package com.garnoza.nest.util;

import android.content.Context;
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
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        Context context = task.context;
        String s = downloadUri;
        DownloadTask downloadtask = new DownloadTask(context, s);
        downloadtask.start();
    }
}
