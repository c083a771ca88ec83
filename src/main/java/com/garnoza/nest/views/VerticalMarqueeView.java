/*
 * List view that requests an article list each time it is attached to a window, hands the result
 * to MarqueeDataCallback, and stops its scroll thread when detached.
 */
package com.garnoza.nest.views;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.model.Article;

import java.util.List;

public class VerticalMarqueeView extends ListView {
  public List articles;
  boolean attached;
  public MarqueeScrollThread scrollThread;
  MarqueeAdapter marqueeAdapter;
  public List pendingArticles;
  Handler scrollHandler = new MarqueeHandler(this);

  public VerticalMarqueeView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Copies content, title and url from one article into another existing object.
   */
  static void copyArticle(final Article from, final Article to) {
    to.content = from.content;
    to.title = from.title;
    to.url = from.url;
    to.content = from.content;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;

    // setFriction exists only from API 11, so older devices keep the default friction and newer
    // ones get thirty times the default.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
      setFriction(ViewConfiguration.getScrollFriction() * 30);
    }

    setDivider(null);
    setVerticalScrollBarEnabled(false);

    // This runs on every attach, so reattaching the view fetches the list again.
    final ListRequest listRequest = new ListRequest(getContext(), 1, 20,
        "http://shop.example/lmk_interface/activity/index.php", null, Article.class, "article");
    listRequest.execute(new MarqueeDataCallback(this));
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
    if (scrollThread != null) {
      scrollThread.stopped = true;
    }
  }
}
