/*
 * Holds the absolute path of a file named Nest.apk in the shared external Downloads directory.
 */
package com.garnoza.nest;

import android.os.Environment;

public final class ApkDownloadPath {
	
	
	public static final String apkPath =Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ "/Nest.apk";

}
