/*
 * ArrayAdapter that keeps a reference to its backing list, so callers can append to items
 * directly.
 */
package com.garnoza.nest.views.ptr;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 通用的带List类的Adapter
 */
public class ItemListAdapter extends ArrayAdapter {
    List items;

    public ItemListAdapter(Context context, List items) {
        super(context, 0, items);
        this.items = items;
    }
}
