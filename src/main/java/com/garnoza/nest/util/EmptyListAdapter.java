/*
 * List adapter used as a placeholder for an empty result. Its backing array has a single dummy
 * entry, so the list shows exactly one row. That row is always a freshly inflated item carrying a
 * fixed no-data message.
 */
package com.garnoza.nest.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnoza.nest.R;

public final class EmptyListAdapter extends ArrayAdapter
{

    public EmptyListAdapter(Context context)
    {
        super(context, 0, new String[] {
            "nothing"
        });
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so each call inflates a new row.
        TextView textView = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.view_list_item_empty, parent, false);
        textView.setText("\u6CA1\u6709\u627E\u5230\u60A8\u60F3\u8981\u7684\u6570\u636E");
        return textView;
    }
}
