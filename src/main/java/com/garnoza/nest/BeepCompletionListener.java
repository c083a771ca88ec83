/*
 * Seeks a finished MediaPlayer back to position zero so the same sound can be started again.
 */
package com.garnoza.nest;

import android.media.MediaPlayer;

/**
 * 提示音播放完毕后倒回开头
 */
final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

    final MipcaActivityCapture activity;

    BeepCompletionListener(MipcaActivityCapture activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }

}
