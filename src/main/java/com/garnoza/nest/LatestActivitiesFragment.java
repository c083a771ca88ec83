/*
 * Pull-to-refresh list of articles loaded from the activity endpoint. Each row shows a thumbnail
 * loaded from the item's list image URL, plus the trimmed title and content, and rows are reused
 * through a view holder in the tag. Tapping a row opens WebpageActivity with the article's url and
 * title.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.ArticleSummary;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

/*
    最新活动列表
 */
public final class LatestActivitiesFragment extends PullToRefreshFragment {

    @Override
    public int getTitleRes() {
        return R.string.latest_activities;
    }

    @Override
    public View getItemView(
            Object item, View view,
            ViewGroup parent, LayoutInflater inflater, int position) {
        ArticleSummary info = (ArticleSummary) item;
        LatestActivitiesViewHolder holder;
        // A new row is inflated and its holder filled once. Recycled rows take the holder back
        // from the tag.
        if (view == null) {
            view = inflater.inflate(
                    R.layout.view_list_item_latest_activities, parent, false);
            holder = new LatestActivitiesViewHolder(this);
            holder.thumbView = (CustomizeImageView) view.findViewById(R.id.id_activity_thumbnail);
            holder.titleView = (TextView) view.findViewById(R.id.id_txt_activity_name);
            holder.descView = (TextView) view.findViewById(R.id.id_txt_activity_desc);
            view.setTag(holder);
        } else {
            holder = (LatestActivitiesViewHolder) view.getTag();
        }
        // The image is set on every call, so a recycled row does not keep the previous item's
        // picture.
        holder.thumbView.setImageUrl(info.listImage, null, true);
        // Null or empty text clears the row, which also keeps trim() from running on null.
        holder.titleView.setText(TextUtils.isEmpty(info.title) ? "" : info.title.trim());
        // Content gets the same empty-or-trim handling as the title.
        holder.descView.setText(TextUtils.isEmpty(info.content) ? "" : info.content.trim());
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
        // Unlike the card-based lists, this request uses plain http, sends no parameters and
        // parses each item as ArticleSummary.
        return new ListRequest<ArticleSummary>(
                getActivity(), 1, 10,
                "http://portal.example/lmk_interface/activity/index.php",
                null, ArticleSummary.class, "article");
    }
}
