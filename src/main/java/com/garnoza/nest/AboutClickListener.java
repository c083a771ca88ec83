/*
 * Opens the info screen with a fixed about-text, a logo flag and the localized about title when
 * the settings row is tapped.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

final class AboutClickListener
  implements View.OnClickListener
{
  final SettingsFragment fragment;
  
  AboutClickListener(SettingsFragment settingsFragment)
  {
    fragment = settingsFragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The fragment must still be attached here, because both the intent and getString need its
    // activity context.
    Intent intent = new Intent(fragment.getActivity(), InfoActivity.class);
    intent.putExtra("INFO_CONTENT", "        示例应用由示例科技有限公司于2015年创建，通过与合作商家建立联系，帮助策划执行营销活动，带动消费者进店消费。\n        示例科技有限公司为示例日报旗下的O2O专门项目，拥有本地首屈一指的宣传与策划能力，不仅与数百家优质的商家的精诚合作，而且与数家物业公司建立了合作关系。示例应用一直以来致力于领导示例市互联网+生活，打造更完美的服务体验。\n\n联系电话: 0000-0000000\n联系地址: 示例省示例市示例区示例路1号");
    intent.putExtra("SHOW_LOGO", true);
    intent.putExtra("INFO_TITLE", fragment.getString(R.string.about));
    fragment.startActivity(intent);
  }
}
