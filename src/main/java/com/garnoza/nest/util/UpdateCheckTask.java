/*
 * Checks for a newer app version in the background and reacts on the UI side. After an optional
 * delay, a synchronous request fetches a properties file through VersionInfoHandler, which fills a
 * Bundle only when the server's version is newer. onPostExecute treats an empty Bundle as up to
 * date. Otherwise it offers the download through an alert whose buttons are DownloadClickListener
 * and DismissClickListener.
 */
package com.garnoza.nest.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.garnoza.nest.api.AsyncLoadTask;
import com.garnoza.nest.api.BaseRequest;
import com.loopj.android.http.SyncHttpClient;

final class UpdateCheckTask extends AsyncLoadTask
{

    final long delayMillis;
    final Context context;
    final Dialog loadingDialog;
    final boolean silent;

    UpdateCheckTask(long delayMillis, Context context, boolean silent, Dialog loadingDialog)
    {
        this.delayMillis = delayMillis;
        this.context = context;
        this.silent = silent;
        this.loadingDialog = loadingDialog;
    }

    private Bundle fetchUpdateInfo()
    {
        // A zero or negative delay skips the sleep. An interrupted sleep is ignored and the check
        // goes ahead at once.
        if (delayMillis > 0L)
            try
            {
                Thread.sleep(delayMillis);
            }
            catch (InterruptedException e) { }
        SyncHttpClient client = new SyncHttpClient();
        Bundle bundle = new Bundle();
        // The client is synchronous, so the handler has finished filling or ignoring the Bundle by
        // the time it is returned. A failed request leaves the Bundle empty.
        client.get(context, BaseRequest.serverUrl(context, "http://updates.example/go_list_upload/update.txt"), new VersionInfoHandler(this, context, bundle));
        return bundle;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return fetchUpdateInfo();
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Bundle bundle = (Bundle)result;
        if (!silent)
            loadingDialog.dismiss();
        // An empty Bundle covers both the up-to-date case and every failure, so a network error
        // also shows the up-to-date toast when not silent.
        if (bundle.isEmpty())
        {
            if (!silent)
                Toast.makeText(context, "\u60A8\u5DF2\u7ECF\u5B89\u88C5\u6700\u65B0\u7248\u672C", Toast.LENGTH_SHORT).show();
        } else
        {
            String downloadUrl = bundle.getString("consumer.path");
            bundle.putString("DOWNLOAD_URI", downloadUrl);
            // Silent mode still shows this prompt when an update exists; only the loading dialog
            // and the toast are suppressed.
            DialogUtils.showAlertDialog(context, "\u53D1\u73B0\u6709\u65B0\u7684\u7248\u672C\uFF0C\u662F\u5426\u4E0B\u8F7D\uFF1F", "\u786E\u5B9A", new DownloadClickListener(this, downloadUrl), "\u53D6\u6D88", new DismissClickListener(this));
        }
    }
}
