/*
 * Fills a block of eight article slots, each with a title, a summary and an image. The constructor
 * inflates the layout and copies each slot's three views into numbered fields. It then wires the
 * "more" button and starts a list request whose answer goes to a GoPlayResponseListener that holds
 * this view. bindItem is static and takes the view as an argument, so code outside an instance can
 * fill one slot at a time from a loaded list. A slot with no article keeps whatever the layout
 * gives it.
 */
package com.garnoza.nest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnoza.nest.R;
import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.model.ArticleSummary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Eight go-play slots (title, summary, image) filled from the first eight articles; a slot opens its
 * page, "more" the whole list.
 */
public class GoPlayView extends LinearLayout {
    TextView title1, title2, title3, title4, title5, title6, title7, title8;
    TextView desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8;
    CustomizeImageView image1, image2, image3, image4, image5, image6, image7, image8;

    public GoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_go_play, this, true);
        // Every slot reuses the same inner ids, so each lookup must go through its own slot
        // container. Searching from the root would return the first slot's views eight times.
        int[] slots = {R.id.id_go_play_1, R.id.id_go_play_2, R.id.id_go_play_3, R.id.id_go_play_4,
                R.id.id_go_play_5, R.id.id_go_play_6, R.id.id_go_play_7, R.id.id_go_play_8};
        TextView[] titles = new TextView[8], descs = new TextView[8];
        CustomizeImageView[] images = new CustomizeImageView[8];
        for (int i = 0; i < 8; i++) {
            View slot = view.findViewById(slots[i]);
            titles[i] = (TextView) slot.findViewById(R.id.id_txt_title);
            descs[i] = (TextView) slot.findViewById(R.id.id_txt_desc);
            images[i] = (CustomizeImageView) slot.findViewById(R.id.id_image);
        }
        title1 = titles[0]; title2 = titles[1]; title3 = titles[2]; title4 = titles[3];
        title5 = titles[4]; title6 = titles[5]; title7 = titles[6]; title8 = titles[7];
        desc1 = descs[0]; desc2 = descs[1]; desc3 = descs[2]; desc4 = descs[3];
        desc5 = descs[4]; desc6 = descs[5]; desc7 = descs[6]; desc8 = descs[7];
        image1 = images[0]; image2 = images[1]; image3 = images[2]; image4 = images[3];
        image5 = images[4]; image6 = images[5]; image7 = images[6]; image8 = images[7];
        view.findViewById(R.id.id_btn_go_play_more).setOnClickListener(new GoPlayClickListener(this));

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        // The request starts in the constructor, so it is sent as soon as the view is inflated,
        // including when a layout file creates it.
        new ListRequest<ArticleSummary>(getContext(), 1, 8, "http://portal.example/lmk_interface/quna/index.php",
                params, ArticleSummary.class, "article").execute(new GoPlayResponseListener(this));
    }

    /** Shows the article at the given index in one slot, if the list has one. */
    static void bindItem(GoPlayView view, List items, int index, TextView titleView, TextView descView,
            CustomizeImageView imageView) {
        // This guards short lists: with five articles, indexes 5 to 7 fail the test and those
        // three slots are left untouched. Items must be ArticleSummary objects or the cast throws.
        // The click listener goes on the image's parent, the slot container, so a tap anywhere in
        // the slot opens the article.
        if (items.size() > index) {
            ArticleSummary article = (ArticleSummary) items.get(index);
            titleView.setText(article.title);
            descView.setText(article.content);
            imageView.setImageUrl(article.listImage, null, true);
            ((View) imageView.getParent()).setOnClickListener(new WebLinkClickListener(view, article));
        }
    }
}
