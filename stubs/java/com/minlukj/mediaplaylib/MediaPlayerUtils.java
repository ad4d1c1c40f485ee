/*
 * Wraps one android.media.MediaPlayer: setAssetsName or setRawPlay resets it, loads the source and
 * prepares it synchronously, and only after that do start, pause, resume and stop act, guarded by
 * the prepared and paused flags. Player events go to the info listener and each control step goes
 * to the function listener. The error listener returns true, so Android calls no completion after
 * an error.
 */
package com.minlukj.mediaplaylib;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for mediaplaylib's MediaPlayerUtils (the library is served by no registry we reach):
 * one android.media.MediaPlayer that plays a file of the app's assets or a raw resource, passing
 * its events to the two listeners.
 */
public class MediaPlayerUtils {

    private static final String TAG = "MediaPlayerUtils";

    private final MediaPlayer player = new MediaPlayer();
    private MediaPlayFunctionListener functionListener;
    private MediaPlayInfoListener infoListener;
    private boolean prepared;
    private boolean paused;

    public MediaPlayerUtils() {
        player.setOnCompletionListener(mp -> {
            if (infoListener != null) infoListener.onCompletion(mp);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (infoListener != null) infoListener.onError(mp, what, extra);
            return true;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (infoListener != null) infoListener.onBufferingUpdate(mp, percent);
        });
        player.setOnSeekCompleteListener(mp -> {
            if (infoListener != null) infoListener.onSeekComplete(mp);
        });
    }

    public void setMediaPlayFunctionListener(MediaPlayFunctionListener listener) {
        functionListener = listener;
    }

    public void setMediaPlayInfoListener(MediaPlayInfoListener listener) {
        infoListener = listener;
    }

    /** Loads a file of the app's assets, e.g. "media/start/coupe.mp3", copied once to the cache. */
    public void setAssetsName(Context context, String name) {
        File file = new File(context.getCacheDir(), name);
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (InputStream in = context.getAssets().open(name);
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            reset();
            player.setDataSource(file.getPath());
            prepare();
        } catch (IOException e) {
            Log.e(TAG, "cannot play asset " + name, e);
        }
    }

    /** Loads a raw resource of the app. */
    public void setRawPlay(Context context, int resId) {
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
        try {
            reset();
            player.setDataSource(context, uri);
            prepare();
        } catch (IOException e) {
            Log.e(TAG, "cannot play " + uri, e);
        }
    }

    private void reset() {
        player.reset();
        prepared = false;
        paused = false;
        if (functionListener != null) functionListener.reset();
    }

    private void prepare() throws IOException {
        player.prepare();
        prepared = true;
        if (functionListener != null) functionListener.prepared();
    }

    public void start() {
        if (!prepared) return;
        player.start();
        paused = false;
        if (functionListener != null) functionListener.start();
    }

    public void pause() {
        if (!isRunning()) return;
        player.pause();
        paused = true;
        if (functionListener != null) functionListener.pause();
    }

    /** Goes on with what {@link #pause()} paused. */
    public void resume() {
        if (paused) start();
    }

    public void stop() {
        if (!prepared) return;
        player.stop();
        prepared = false;
        paused = false;
        if (functionListener != null) functionListener.stop();
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public boolean isRunning() {
        return prepared && player.isPlaying();
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        player.setScreenOnWhilePlaying(screenOn);
    }

    public void destory() {
        prepared = false;
        player.release();
    }
}
