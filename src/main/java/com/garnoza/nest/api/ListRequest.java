/*
 * Requests one page of a list and turns the response data into a PageInfo. parse picks the array
 * and builds each item through ModelRequest.parseModel; copy keeps listKey and itemClass, so a
 * repeated or rolled-back request parses the same way.
 */
package com.garnoza.nest.api;

import android.content.Context;

import com.garnoza.nest.model.PageInfo;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a list: the items are data[listKey], or data itself when there is no key, each
 * parsed into the item class. The result is a PageInfo.
 */
public class ListRequest<T> extends PagedRequest {
    final Class<T> itemClass;
    final String listKey;

    public ListRequest(Context context, int pageNum, int pageSize, String url, Map<String, ?> params,
            Class<T> itemClass) {
        this(context, pageNum, pageSize, url, params, itemClass, null);
    }

    public ListRequest(Context context, int pageNum, int pageSize, String url, Map<String, ?> params,
            Class<T> itemClass, String listKey) {
        super(context, pageNum, pageSize, url, params);
        this.itemClass = itemClass;
        this.listKey = listKey;
    }

    @Override
    public PagedRequest copy() {
        return new ListRequest<T>(context, pageNum, pageSize, url, params, itemClass, listKey);
    }

    @Override
    Object parse(Object data) throws JSONException {
        // A key naming no array gives null, and the loop then adds nothing, so the page comes back
        // empty instead of failing.
        JSONArray list = listKey == null ? (JSONArray) data : ((JSONObject) data).optJSONArray(listKey);
        PageInfo<T> page = new PageInfo<T>();
        page.currentPage = pageNum;
        page.pageSize = pageSize;
        for (int i = 0; list != null && i < list.length(); i++) {
            page.items.add(itemClass.cast(ModelRequest.parseModel(itemClass, list.getJSONObject(i))));
        }
        // Counts this page only: 7 items parsed for page 2 of size 10 give currentPage 2, pageSize
        // 10, totalCount 7.
        page.totalCount = page.items.size();
        return page;
    }
}
