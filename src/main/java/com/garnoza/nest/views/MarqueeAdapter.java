/*
 * Shows each Article in the marquee's list as a one-line TextView with the article's title and a
 * LinkClickListener for that article. The wrapped list is the two-entry list built by
 * MarqueeDataCallback, whose Article objects MarqueeScrollThread overwrites in place.
 */
package com.garnoza.nest.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnoza.nest.R;
import com.garnoza.nest.model.Article;

import java.util.List;

final class MarqueeAdapter extends ArrayAdapter {
    final VerticalMarqueeView marquee;
    LayoutInflater inflater;


    public MarqueeAdapter(VerticalMarqueeView marqueeView, Context context, List items) {

        super(context, 0, items);
        marquee = marqueeView;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call without reusing convertView, so each redraw reads
        // the current title and article.
        TextView textView = (TextView) inflater.inflate(R.layout.view_list_item_text, parent, false);
        Article article = (Article) getItem(position);
        textView.setText(article.title);
        textView.setOnClickListener(new LinkClickListener(this, article));
        return textView;
    }
}
