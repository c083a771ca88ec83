/*
 * Hosts the app's four main screens as fragment tabs in a FragmentTabHost and starts an update
 * check. A TAB_INDEX extra selects a tab on resume, and onNewIntent replaces the stored intent so
 * a later launch can switch tabs in an existing instance. Back from any other tab returns to the
 * first tab before leaving. A popup menu shows icons by switching on a hidden option through
 * reflection.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.garnoza.nest.util.DialogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MainActivity extends FragmentActivity {

	private LayoutInflater inflater;
	private FragmentTabHost tabHost;
	
	/**
	 * Each tab reads one index across these three arrays, so they must stay the same length and in
	 * the same order.
	 */
	private Class[] fragmentClasses = { HomeFragment.class,
			NearbyFragment.class, BalanceFragment.class, SettingsFragment.class };
	private int[] tabIcons = { R.drawable.main_tab_item_home,
								R.drawable.main_tab_item_nearby,
								R.drawable.main_tab_item_balance,
								R.drawable.main_tab_item_setting};
	private int[] tabTitles = {R.string.main_tab_title_home,
								R.string.main_tab_title_nearby,
								R.string.main_tab_title_balance,
								R.string.main_tab_title_settings};

	@Override
	public void onBackPressed() {
		// Back from any tab but the first goes to tab 0; only a Back from tab 0 leaves the
		// activity.
		if(tabHost.getCurrentTab() != 0) {
			tabHost.setCurrentTab(0);
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		inflater = LayoutInflater.from(this);

		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), R.id.realTabContent);

		for (int i = 0; i < fragmentClasses.length; i++) {
			TabSpec tabSpec = tabHost.newTabSpec(getString(tabTitles[i]));
			View tabItemView = inflater
					.inflate(R.layout.main_tab_item_view, null);
			ImageView imageView = (ImageView) tabItemView
					.findViewById(R.id.imageview);
			imageView.setImageResource(tabIcons[i]);
			TextView textView = (TextView) tabItemView
					.findViewById(R.id.textview);
			textView.setText(tabTitles[i]);

			tabSpec = tabSpec.setIndicator(tabItemView);
			tabHost.addTab(tabSpec, fragmentClasses[i], null);

			// The widget's child at i is the indicator just added, because tabs are appended in
			// loop order.
			tabHost.getTabWidget().getChildAt(i)
					.setBackgroundResource(R.drawable.main_tab_item_bg);
		}
		// setShowDividers exists only from API 11, the first level above GINGERBREAD_MR1, so older
		// devices skip it.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
		}
		
		DialogUtils.checkUpdate(this, true, 3000L);
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent() in onResume would still return the first launch intent
		// and ignore the new TAB_INDEX.
		setIntent(intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (getIntent().hasExtra("TAB_INDEX")) {
			tabHost.setCurrentTab(getIntent().getIntExtra("TAB_INDEX",
					tabHost.getCurrentTab()));
			// Removing the extra makes the switch happen once; otherwise every later resume would
			// jump back to that tab.
			getIntent().removeExtra("TAB_INDEX");
		}
	}

	/**
	 * Looks up PopupMenu's private mPopup helper and calls its setForceShowIcon(true) through
	 * reflection. If the field is not found, the loop ends without effect; if reflection throws,
	 * the stack trace is printed. In either case the menu still opens, only without icons.
	 */
	public void showPopup(View v) {
	    PopupMenu popup = new PopupMenu(this, v);
	    // force the popup menu to show item icons
	    try {
	        Field[] fields = popup.getClass().getDeclaredFields();
	        for (Field field : fields) {
	            if ("mPopup".equals(field.getName())) {
	                field.setAccessible(true);
	                Object menuPopupHelper = field.get(popup);
	                Class<?> clazz = Class.forName(menuPopupHelper
	                        .getClass().getName());
	                Method method = clazz.getMethod("setForceShowIcon",
	                        new Class[] { boolean.class });
	                method.invoke(menuPopupHelper, new Object[] { true });
	                break;
	            }
	        } 
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    MenuInflater menuInflater = popup.getMenuInflater();
	    popup.setOnMenuItemClickListener(new MainMenuItemClickListener(this));
	    menuInflater.inflate(R.menu.actions, popup.getMenu());
	    popup.show();
	}
}
