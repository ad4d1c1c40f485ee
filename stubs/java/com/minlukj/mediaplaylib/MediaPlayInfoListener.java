package com.minlukj.mediaplaylib;

import android.media.MediaPlayer;

/**
 * Stand-in for mediaplaylib's info listener (the library is served by no registry we reach): the
 * player's own events, passed on by {@link MediaPlayerUtils}.
 */
public interface MediaPlayInfoListener {

    void onError(MediaPlayer mp, int what, int extra);

    void onCompletion(MediaPlayer mp);

    void onBufferingUpdate(MediaPlayer mp, int percent);

    void onSeekComplete(MediaPlayer mp);

    void onSeekBarProgress(int progress);
}
