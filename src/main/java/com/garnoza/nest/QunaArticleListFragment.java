/*
 * Pull-to-refresh list of articles from the quna endpoint, requested with type set to 1. Rows show
 * a thumbnail, title and content through a recycled view holder. Tapping a row opens
 * WebpageActivity with the article url and title.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.ArticleSummary;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 趣哪文章列表
 */
public final class QunaArticleListFragment extends PullToRefreshFragment {

    @Override
    public int getTitleRes() {
        return R.string.go_play_list;
    }

    @Override
    public View getItemView(Object item, View view, ViewGroup parent, LayoutInflater inflater, int position) {
        ArticleSummary info = (ArticleSummary) item;
        QunaArticleViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.view_list_item_quna, parent, false);
            holder = new QunaArticleViewHolder(this);
            // This layout reuses the same view id names as the latest activities row.
            holder.thumbView = (CustomizeImageView) view.findViewById(R.id.id_activity_thumbnail);
            holder.titleView = (TextView) view.findViewById(R.id.id_txt_activity_name);
            holder.descView = (TextView) view.findViewById(R.id.id_txt_activity_desc);
            view.setTag(holder);
        } else {
            holder = (QunaArticleViewHolder) view.getTag();
        }
        holder.thumbView.setImageUrl(info.listImage, null, true);
        // Unlike the latest activities list, title and content are set as-is, without trimming.
        holder.titleView.setText(info.title);
        holder.descView.setText(info.content);
        return view;
    }

    @Override
    public void onItemSelected(Object item) {
        ArticleSummary info = (ArticleSummary) item;
        Intent intent = new Intent(getActivity(), WebpageActivity.class);
        intent.putExtra("url", info.url);
        intent.putExtra("title", info.title);
        startActivity(intent);
    }

    @Override
    public PagedRequest createRequest() {
        // The map uses a raw type, so put is unchecked. The request carries the single parameter
        // type=1.
        Map params = new HashMap<String, String>();
        params.put("type", "1");
        return new ListRequest<ArticleSummary>(
                getActivity(), 1, 10,
                "http://portal.example/lmk_interface/quna/index.php",
                params, ArticleSummary.class, "article");
    }

}
