/*
 * Records whether an APK download succeeded. The response body is written into the file passed to
 * the constructor, and the outcome is stored as a boolean under "RESULT" in a Bundle supplied by
 * the caller. DownloadTask reads that Bundle once its synchronous request returns.
 */
package com.garnoza.nest.util;

import android.os.Bundle;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;

final class ApkDownloadHandler extends FileAsyncHttpResponseHandler
{

    final Bundle result;
    final DownloadTask task;

    ApkDownloadHandler(DownloadTask task, File file, Bundle result)
    {
        super(file);
        this.task = task;
        this.result = result;
    }

    @Override
    public final void onFailure(int statusCode, Header headers[], Throwable throwable, File file)
    {
        result.putBoolean("RESULT", false);
    }

    @Override
    public final void onSuccess(int statusCode, Header headers[], File file)
    {
        result.putBoolean("RESULT", true);
    }
}
