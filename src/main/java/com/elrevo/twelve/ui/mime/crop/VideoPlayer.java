/*
 * Wraps an ExoPlayer that loops its media and reports playback positions to a single listener.
 * While the player is playing, a task on a main-thread handler reports the position, duration and
 * buffered position every 100 ms. onIsPlayingChanged starts and stops that loop. The first time
 * the player becomes ready while a listener is set, the listener also gets one onFirstTimeUpdate
 * call. release must be called to end the loop and free the player.
 */
package com.elrevo.twelve.ui.mime.crop;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;

public class VideoPlayer implements Player.Listener {
    private static final long PROGRESS_INTERVAL_MS = 100;
    private final SimpleExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoProgressListener progressListener;
    private boolean firstReady = true;
    /**
     * The task posts itself again after each run, so a single post starts a chain that lasts until
     * removeCallbacks is called.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (progressListener != null) {
                progressListener.onProgressUpdate(player.getCurrentPosition(), player.getDuration(), player.getBufferedPosition());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public interface VideoProgressListener {
        void onProgressUpdate(long currentPosition, long duration, long bufferedPosition);

        void onFirstTimeUpdate(long currentPosition, long duration);
    }

    public VideoPlayer(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
        // REPEAT_MODE_ALL makes playback start over at the beginning when it reaches the end.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addListener(this);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setDataSource(Context context, String path) {
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        player.prepare();
    }

    public void setProgressListener(VideoProgressListener listener) {
        progressListener = listener;
    }

    public boolean isPlaying() {
        // This returns the requested play state, which can be true while the player is still
        // buffering and not yet producing frames.
        return player.getPlayWhenReady();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
    }

    public void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    public void release() {
        // The task is removed before the player is released, so no later tick reads positions from
        // a released player.
        handler.removeCallbacks(progressTask);
        player.release();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // If no listener is set at the first ready state, firstReady stays true and the call
        // happens at a later ready state once a listener exists.
        if (state == Player.STATE_READY && firstReady && progressListener != null) {
            firstReady = false;
            progressListener.onFirstTimeUpdate(player.getCurrentPosition(), player.getDuration());
        }
    }

    @Override
    public void onIsPlayingChanged(boolean playing) {
        // Removing the task first keeps at most one chain running, even if playing is reported as
        // true twice in a row.
        handler.removeCallbacks(progressTask);
        if (playing) {
            handler.post(progressTask);
        }
    }
}
