// Stand-in for media3's androidx.media3.exoplayer.ExoPlayer: a renderer that is not available here. The
// player keeps its media item, repeat mode, volume and play state, and renders nothing.
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

public interface ExoPlayer extends Player {
    final class Builder {
        public Builder(Context context) {
        }

        public ExoPlayer build() {
            // Ignores the context and returns a player that renders nothing, unlike media3's
            // builder, which builds a working player.
            return new StatePlayer();
        }
    }

    final class StatePlayer implements ExoPlayer {
        private MediaItem mediaItem;
        private boolean prepared;
        private boolean playWhenReady;
        private boolean released;
        private int repeatMode = REPEAT_MODE_OFF;
        private float volume = 1f;

        private StatePlayer() {
        }

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        @Override
        public MediaItem getCurrentMediaItem() {
            return mediaItem;
        }

        @Override
        public void prepare() {
            prepared = !released && mediaItem != null;
        }

        @Override
        public void play() {
            playWhenReady = true;
        }

        @Override
        public void pause() {
            playWhenReady = false;
        }

        @Override
        public void stop() {
            prepared = false;
        }

        @Override
        public void release() {
            released = true;
            prepared = false;
        }

        @Override
        public boolean isPlaying() {
            // True right after prepare with an item and play; media3 reports playing only once the
            // player is ready.
            return prepared && playWhenReady;
        }

        @Override
        public void setRepeatMode(int repeatMode) {
            this.repeatMode = repeatMode;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }
    }
}
