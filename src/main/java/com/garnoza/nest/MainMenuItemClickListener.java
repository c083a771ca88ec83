/*
 * Popup menu handler that opens QRCodeActivity for the pay item. It returns true for every item,
 * so every click counts as handled, including ones it ignores.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class MainMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    final MainActivity activity;

    MainMenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_pay) {
            Intent intent = new Intent(activity, QRCodeActivity.class);
            activity.startActivity(intent);
        }
        return true;
    }

}
