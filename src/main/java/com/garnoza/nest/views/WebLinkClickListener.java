/*
 * Click handler bound to one article summary that opens WebpageActivity for its link.
 */
package com.garnoza.nest.views;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.WebpageActivity;
import com.garnoza.nest.model.ArticleSummary;

final class WebLinkClickListener implements View.OnClickListener {
  final ArticleSummary linkInfo;
  final GoPlayView goPlayView;
  WebLinkClickListener(final GoPlayView goPlayView, final ArticleSummary linkInfo) {
    this.goPlayView = goPlayView;
    this.linkInfo = linkInfo;
  }
  @Override
  public final void onClick(final View view) {
    final Intent intent = new Intent(goPlayView.getContext(), WebpageActivity.class);
    // The link and title are passed as extras under the keys url and title.
    intent.putExtra("url", linkInfo.url);
    intent.putExtra("title", linkInfo.title);
    goPlayView.getContext().startActivity(intent);
  }
}
