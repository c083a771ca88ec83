/*
 * List adapter that shows a single error row. The one-element backing array gives a count of one,
 * and getView inflates the error item layout as it is, with no text set and no view reuse.
 */
package com.garnoza.nest.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garnoza.nest.R;

public final class ErrorListAdapter extends ArrayAdapter
{

    public ErrorListAdapter(Context context)
    {
        super(context, 0, new String[] {
            "nothing"
        });
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_list_item_error, parent, false);
    }
}
