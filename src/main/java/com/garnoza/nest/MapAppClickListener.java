/*
 * Handles a tap on one installed map app in the chooser. The package name given at construction
 * decides which of the dialog's two launch methods runs, and any other package falls to the second
 * one.
 */
package com.garnoza.nest;

import android.content.pm.ApplicationInfo;
import android.view.View;

final class MapAppClickListener
  implements View.OnClickListener
{
  final ChooseMapDialog dialog;
  final ApplicationInfo info;
  
  MapAppClickListener(ChooseMapDialog chooseMapDialog, ApplicationInfo applicationInfo)
  {
    dialog = chooseMapDialog;
    info = applicationInfo;
  }
  
  @Override
  public final void onClick(View view)
  {
    if (info.packageName.equals("com.baidu.BaiduMap")) {
      dialog.launchBaiduMap();
    } else {
      dialog.launchAmapNavigation();
    }
  }
}
