package taltelin.mneck.classes.exercises;

import android.app.Activity;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import taltelin.mneck.R;

/**
 * Plays an exercise clip from res/raw in the given view: looped, muted, without controls.
 */
public class VideoPlayer {
    private final PlayerView view;
    private final Activity activity;
    private final ExoPlayer player;

    public VideoPlayer(PlayerView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        player = new ExoPlayer.Builder(activity).build();
        // Looped so the clip keeps running for the whole exercise time.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setVolume(0f);
        view.setUseController(false);
        view.setPlayer(player);
    }

    public void playStartVideo() {
        showVideoV(R.raw.vdstart);
    }

    public void showVideoV(int rawRes) {
        // An android.resource URI lets the player read the raw file bundled with the app.
        player.setMediaItem(MediaItem.fromUri(Uri.parse("android.resource://" + activity.getPackageName() + "/" + rawRes)));
        // Every new item needs prepare again, so one player serves all clips.
        player.prepare();
        player.play();
    }

    public void play() {
        player.play();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        // The player stays usable, because showVideoV prepares it again.
        player.stop();
    }

    public void releasePlayer() {
        // The view is detached first so it never holds a released player; no call works after
        // this.
        view.setPlayer(null);
        player.release();
    }
}
