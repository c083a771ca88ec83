/*
 * Parses the downloaded version file and decides whether an update exists. The response body is
 * loaded as Java properties, and its version number is compared with the installed versionCode.
 * Only when the server's number is strictly greater does it store the download path, and the
 * description if present, in the Bundle that UpdateCheckTask inspects.
 */
package com.garnoza.nest.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.apache.http.Header;

final class VersionInfoHandler extends FileAsyncHttpResponseHandler
{

    final Bundle result;
    final UpdateCheckTask updateTask;

    VersionInfoHandler(UpdateCheckTask updateTask, Context context, Bundle result)
    {
        // The Context constructor lets the library pick the file the response body is written to.
        super(context);
        this.updateTask = updateTask;
        this.result = result;
    }

    @Override
    public final void onFailure(int statusCode, Header headers[], Throwable throwable, File file)
    {
    }

    @Override
    public final void onSuccess(int statusCode, Header headers[], File file)
    {
        try
        {
            Properties properties = new Properties();
            FileInputStream in = new FileInputStream(file);
            properties.load(in);
            in.close();
            String version = properties.getProperty("consumer.android.version");
            // TextUtils.isEmpty covers a missing key. A non-numeric value makes parseInt throw,
            // the catch ignores it, and the Bundle stays empty as if no update existed. For
            // example, a server value of 12 against an installed 11 counts as an update, while 11
            // against 11 does not.
            if (!TextUtils.isEmpty(version) && Integer.parseInt(version) > updateTask.context.getPackageManager().getPackageInfo(updateTask.context.getPackageName(), 0).versionCode)
            {
                String description = properties.getProperty("consumer.android.description");
                if (description != null)
                {
                    // Properties are read as ISO-8859-1; re-decode the description as UTF-8
                    String decoded = new String(description.getBytes("ISO-8859-1"), "UTF-8");
                    result.putString("consumer.android.description", decoded);
                }
                // If consumer.path is absent, null is stored. The key is still present, so the
                // Bundle is no longer empty and the update prompt still appears.
                result.putString("consumer.path", properties.getProperty("consumer.path"));
            }
        }
        catch (Exception exception) { }
    }
}
