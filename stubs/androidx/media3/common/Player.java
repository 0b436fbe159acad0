// Stand-in for media3's androidx.media3.common.Player (a media player's controls and state).
package androidx.media3.common;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ALL = 2;

    void setMediaItem(MediaItem mediaItem);

    MediaItem getCurrentMediaItem();

    void prepare();

    void play();

    void pause();

    void stop();

    void release();

    boolean isPlaying();

    void setRepeatMode(int repeatMode);

    void setVolume(float volume);
}
