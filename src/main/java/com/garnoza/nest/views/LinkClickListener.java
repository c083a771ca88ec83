/*
 * Opens WebpageActivity for one Article when its marquee row is clicked, passing the article's url
 * and title as extras. MarqueeAdapter.getView attaches a new instance to each row it inflates.
 */
package com.garnoza.nest.views;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.WebpageActivity;
import com.garnoza.nest.model.Article;

final class LinkClickListener implements View.OnClickListener {

    final MarqueeAdapter adapter;
    final Article item;

    LinkClickListener(MarqueeAdapter marqueeAdapter, Article article) {
        adapter = marqueeAdapter;
        item = article;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.getContext(), WebpageActivity.class);
        intent.putExtra("url", item.url);
        intent.putExtra("title", item.title);
        adapter.getContext().startActivity(intent);
    }
}
