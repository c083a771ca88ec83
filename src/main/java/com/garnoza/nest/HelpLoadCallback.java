/*
 * Builds the help screen from a loaded page of sections. For each section it inflates a group with
 * the section title, adds the group to the activity's help container, then appends one button row
 * for each item in that section. Each button gets a HelpItemClickListener bound to its item. On
 * error the error message is shown as a short toast.
 */
package com.garnoza.nest;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.ClassItem;
import com.garnoza.nest.model.ClassSection;
import com.garnoza.nest.model.PageInfo;

final class HelpLoadCallback implements RequestCallback {

    final HelpActivity activity;

    HelpLoadCallback(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object source, ApiResponse response) {
        // The request must deliver a PageInfo of ClassSection. Any other source type fails this
        // unchecked cast with a ClassCastException.
        PageInfo<ClassSection> pageInfo = (PageInfo<ClassSection>) source;
        for (ClassSection section : pageInfo.items) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // The group is inflated with no parent and added to the container right away, so its
            // item rows are appended to a group that is already attached.
            final LinearLayout group = (LinearLayout) inflater.inflate(R.layout.view_list_item_help_group, null);
            TextView titleView = (TextView) group.findViewById(R.id.id_txt_title);
            titleView.setText(section.title);
            activity.helpContainer.addView(group);

            for (ClassItem classItem : section.getItems()) {
                final LinearLayout item = (LinearLayout) inflater.inflate(R.layout.view_list_item_help_item, null);
                Button itemTitleView = (Button) item.findViewById(R.id.id_txt_title);
                itemTitleView.setText(classItem.title);
                // The listener gets this callback as well as the item, because it reaches the
                // activity through this callback when it starts the detail screen.
                itemTitleView.setOnClickListener(new HelpItemClickListener(this, classItem));
                group.addView(item);
            }
        }
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        new StringBuilder("Failed to got result: ").append(error.message);
        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
    }

}
