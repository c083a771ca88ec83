/*
 * Loops until stopped is set, sleeping six seconds and then sending an empty message with what 1
 * to the pager's autoScrollHandler.
 */
package com.garnoza.nest.views;

/**
 * 自动滚动的线程类<br>
 */
public final class AutoScrollThread extends Thread {

    /**
     * Volatile, so a write from another thread is seen at the next loop check, after the current
     * sleep ends.
     */
    public volatile boolean stopped;
    final PhotoPager pager;

    AutoScrollThread(PhotoPager photoPager) {
        this.pager = photoPager;
    }

    @Override
    public final void run() {
        while (!stopped) {
            try {
                Thread.sleep(6000L);
                pager.autoScrollHandler.sendEmptyMessage(1);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
    }
}
