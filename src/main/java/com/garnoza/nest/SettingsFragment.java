/*
 * Builds the settings screen: a header with no side buttons and a column of text rows. In
 * onCreateView each row gets its own click listener, which opens a screen, runs an update check or
 * asks to log out. The user info row starts its screen for a result with request code 401, and
 * onActivityResult reacts only to that code. When RESULT comes back as REBIND, it opens the phone
 * binding screen and finishes the current activity.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.views.HeaderView;

public class SettingsFragment
  extends Fragment
{
  TextView settingsHelpText;
  TextView aboutText;
  TextView changePasswordText;
  TextView checkUpdatesText;
  TextView couponsHistoryText;
  TextView rechargeHistoryText;
  TextView exitText;
  TextView pointsExchangeHistoryText;
  TextView ingotsExchangeHistoryText;
  TextView generalInfoText;
  TextView shoppingHistoryText;
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // A null result intent is ignored for every request code.
    if (data != null) {
      switch (requestCode)
      {
      default: 
        break;
      case 401: 
        // Comparing from the constant side keeps a missing RESULT extra, which reads as null, from
        // throwing.
        if ("REBIND".equals(data.getStringExtra("RESULT")))
        {
          // The binder screen is launched first, and then the host activity is finished so that
          // back does not return to it.
          startActivity(new Intent(getActivity(), PhoneBinderActivity.class));
          getActivity().finish();
        }
        break;
      }
    }
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle)
  {
    // attachToRoot is false because the container adds the returned view itself.
    View rootView = inflater.inflate(R.layout.fragment_setting, parent, false);
    HeaderView headerView = (HeaderView)rootView.findViewById(R.id.header);
    headerView.hideRightButton();
    headerView.setTitle(R.string.settings);
    headerView.hideLeftBtn();
    generalInfoText = (TextView)rootView.findViewById(R.id.id_text_general_info);
    changePasswordText = (TextView)rootView.findViewById(R.id.id_text_change_pwd);
    shoppingHistoryText = (TextView)rootView.findViewById(R.id.id_text_shopping_history);
    rechargeHistoryText = (TextView)rootView.findViewById(R.id.id_text_recharge_history);
    couponsHistoryText = (TextView)rootView.findViewById(R.id.id_text_coupons_history);
    pointsExchangeHistoryText = (TextView)rootView.findViewById(R.id.id_text_points_exchange_history);
    ingotsExchangeHistoryText = (TextView)rootView.findViewById(R.id.id_text_ingots_exchange_history);
    checkUpdatesText = (TextView)rootView.findViewById(R.id.id_text_check_updates);
    settingsHelpText = (TextView)rootView.findViewById(R.id.id_text_settings_help);
    aboutText = (TextView)rootView.findViewById(R.id.id_text_about);
    exitText = (TextView)rootView.findViewById(R.id.id_text_exit);
    // Each listener keeps this fragment and reaches its activity at click time, so taps only work
    // while the fragment is still attached.
    generalInfoText.setOnClickListener(new UserInfoClickListener(this));
    changePasswordText.setOnClickListener(new ChangePasswordClickListener(this));
    shoppingHistoryText.setOnClickListener(new ShoppingHistoryClickListener(this));
    rechargeHistoryText.setOnClickListener(new RechargeHistoryClickListener(this));
    couponsHistoryText.setOnClickListener(new CouponsHistoryClickListener(this));
    pointsExchangeHistoryText.setOnClickListener(new PointsExchangeHistoryClickListener(this));
    ingotsExchangeHistoryText.setOnClickListener(new IngotsExchangeHistoryClickListener(this));
    checkUpdatesText.setOnClickListener(new CheckUpdatesClickListener(this));
    settingsHelpText.setOnClickListener(new HelpLinkClickListener(this));
    aboutText.setOnClickListener(new AboutClickListener(this));
    exitText.setOnClickListener(new LogoutClickListener(this));
    return rootView;
  }
}
