/*
 * Generic page holder with the current page, page size and total count. Its item list starts empty
 * rather than null.
 */
package com.garnoza.nest.model;

import java.util.ArrayList;
import java.util.List;

public final class PageInfo<T> {
    public int currentPage;
    public int pageSize;
    public int totalCount;
    public List<T> items;

    public PageInfo() {
        this.items = new ArrayList<T>();
    }
}
