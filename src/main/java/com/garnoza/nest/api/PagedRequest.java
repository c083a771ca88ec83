package com.garnoza.nest.api;

import android.content.Context;

import java.util.Map;

/**
 * A request for one page of a list; pageNum counts from 1.
 */
public abstract class PagedRequest extends BaseRequest {
    public int pageNum;
    final int pageSize;

    PagedRequest(Context context, int pageNum, int pageSize, String url, Map<String, ?> params) {
        super(context, url, params);
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /** The same request, as a new object. */
    public abstract PagedRequest copy();

    /** The same request for the page before this one. */
    public PagedRequest rollback() {
        PagedRequest previous = copy();
        previous.pageNum--;
        return previous;
    }

    @Override
    Map<String, String> formParams() {
        Map<String, String> form = super.formParams();
        form.put("page", String.valueOf(pageNum));
        form.put("page_size", String.valueOf(pageSize));
        return form;
    }
}
