package com.garnoza.nest.api;

import android.content.Context;

import java.util.Map;

/**
 * A request for one page of a list; pageNum counts from 1.
 */
public abstract class BaseRequest2 extends BaseRequest {
    public int pageNum;
    final int pageSize;

    BaseRequest2(Context context, int pageNum, int pageSize, String url, Map<String, ?> params) {
        super(context, url, params);
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /** The same request, as a new object. */
    public abstract BaseRequest2 copy();

    /** The same request for the page before this one. */
    public BaseRequest2 rollback() {
        BaseRequest2 previous = copy();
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
