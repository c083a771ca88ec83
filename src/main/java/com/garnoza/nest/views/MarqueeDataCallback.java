/*
 * Handles the reply to the marquee's article request, acting only while the view is attached. On
 * success it stops any running MarqueeScrollThread, keeps the fetched items as pendingArticles,
 * and builds a list of two empty Articles shown through a new MarqueeAdapter. It then starts a new
 * MarqueeScrollThread that copies fetched articles into those two entries.
 */
package com.garnoza.nest.views;

import java.util.ArrayList;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.Article;
import com.garnoza.nest.model.PageInfo;

final class MarqueeDataCallback implements RequestCallback {

    final VerticalMarqueeView marquee;

    MarqueeDataCallback(VerticalMarqueeView marqueeView) {
        marquee = marqueeView;
    }

    @Override
    public final void onError(ApiError error, ApiResponse response) {
        if (marquee.attached && marquee.getContext() == null) {
        }
    }

    @Override
    public final void onSuccess(Object resp, ApiResponse response) {
        PageInfo pageInfo = (PageInfo) resp;
        if (marquee.attached) {
            if (marquee.scrollThread != null) {
                marquee.scrollThread.stopped = true;
            }
            marquee.pendingArticles = pageInfo.items;
            marquee.articles = new ArrayList<Article>();
            // Exactly two entries, because the scroll thread alternates between index 0 and index
            // 1 of this list.
            marquee.articles.add(new Article());
            marquee.articles.add(new Article());
            marquee.marqueeAdapter = new MarqueeAdapter(marquee, marquee.getContext(), marquee.articles);
            marquee.setAdapter(marquee.marqueeAdapter);
            marquee.scrollThread = new MarqueeScrollThread(marquee, marquee.pendingArticles, marquee.articles);
            marquee.scrollThread.startScrolling();
        }
    }
}
