/*
 * Cycles a list of articles through the marquee's two visible rows. startScrolling fills both rows
 * from the first two articles and starts the thread. Every three seconds run then advances index,
 * switches flip between rows 0 and 1, posts a task that copies that article into the row and
 * scrolls to it, and sends message 1 for a redraw.
 */
package com.garnoza.nest.views;

import java.util.List;

import com.garnoza.nest.model.Article;

public final class MarqueeScrollThread extends Thread {

    final VerticalMarqueeView marquee;
    private List dataList;
    private List visibleItems;
    public volatile boolean stopped;
    /**
     * Position in dataList of the article shown last; it starts at 0 and wraps after the final
     * item, e.g. with 3 items it goes 1, 2, 0, 1.
     */
    private int index;
    private int flip;

    public MarqueeScrollThread(VerticalMarqueeView marqueeView, List dataList, List visibleList) {
        marquee = marqueeView;
        this.dataList = dataList;
        this.visibleItems = visibleList;
    }

    public final void startScrolling() {
        stopped = false;
        // The size checks let a list of zero or one article start without reading an article that
        // is not there.
        if (dataList.size() > 0) {
            VerticalMarqueeView.copyArticle((Article) dataList.get(0), (Article) visibleItems.get(0));
        }
        if (dataList.size() > 1) {
            VerticalMarqueeView.copyArticle((Article) dataList.get(1), (Article) visibleItems.get(1));
        }
        start();
    }

    @Override
    public final void run() {
        while (!stopped) {
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
            // 没有数据时不滚动
            if (dataList.isEmpty()) {
                continue;
            }
            if (index == dataList.size() - 1) {
                index = 0;
            } else {
                index++;
            }
            flip = (flip == 0) ? 1 : 0;
            // The row and the list change on the main thread, where the adapter reads them.
            final Article article = (Article) dataList.get(index);
            final Article row = (Article) visibleItems.get(flip);
            final int position = flip;
            marquee.scrollHandler.post(new Runnable() {
                @Override
                public void run() {
                    VerticalMarqueeView.copyArticle(article, row);
                    marquee.smoothScrollToPosition(position);
                }
            });
            marquee.scrollHandler.sendEmptyMessage(1);
        }
    }
}
