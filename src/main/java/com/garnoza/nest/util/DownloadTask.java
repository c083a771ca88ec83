/*
 * Downloads the update APK in the background and, on success, opens it with the system package
 * installer. doInBackground prepares the fixed APK path, runs a synchronous request whose handler
 * writes the body there and records success in a Bundle, and returns that flag. onPostExecute
 * either fires the install intent or shows a failure toast.
 */
package com.garnoza.nest.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.garnoza.nest.ApkDownloadPath;
import com.garnoza.nest.api.AsyncLoadTask;
import com.loopj.android.http.SyncHttpClient;

import java.io.File;

final class DownloadTask extends AsyncLoadTask
{

    final Context context;
    final String url;

    DownloadTask(Context context, String url)
    {
        this.context = context;
        this.url = url;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        SyncHttpClient client = new SyncHttpClient();
        MoneyFormatter.prepareFile(ApkDownloadPath.apkPath);
        File file = new File(ApkDownloadPath.apkPath);
        Bundle bundle = new Bundle();
        // SyncHttpClient finishes the request and runs the handler's callbacks before get returns,
        // so the Bundle already holds the outcome. A missing key reads as false.
        client.get(context, url, new ApkDownloadHandler(this, file, bundle));
        return Boolean.valueOf(bundle.getBoolean("RESULT"));
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        if (((Boolean)result).booleanValue())
        {
            // Hand the downloaded APK to the package installer
            Intent intent = new Intent("android.intent.action.VIEW");
            // FLAG_ACTIVITY_NEW_TASK is needed when the context passed in is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(new File(ApkDownloadPath.apkPath));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else
        {
            Toast.makeText(context, "\u4E0B\u8F7D\u66F4\u65B0\u5931\u8D25\uFF0C\u8BF7\u7A0D\u5019\u91CD\u8BD5\u3002", Toast.LENGTH_SHORT).show();
        }
    }
}
