/*
 * Opens HelpDetailActivity for one help entry and passes its title and content as extras. The
 * activity used to launch it comes from the HelpLoadCallback that built the entry's button.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.model.ClassItem;

final class HelpItemClickListener implements View.OnClickListener {

    final ClassItem item;

    final HelpLoadCallback owner;

    HelpItemClickListener(HelpLoadCallback owner, ClassItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, HelpDetailActivity.class);
        intent.putExtra("title", item.title);
        intent.putExtra("content", item.content);
        owner.activity.startActivity(intent);
    }
}
