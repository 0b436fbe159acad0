/*
 * Adds up paused time: paused stamps when a pause starts, and play adds the time since then to
 * both deltaT and deltaA, so play must follow paused.
 */
package taltelin.mneck.classes.training;

//Activity pause
public class PauseActivity {
    public Boolean onPause = false;
    public long deltaT = 0;
    public long deltaA = 0;

    private long pauseTime;
    private long playTime;


    public void paused() {
        pauseTime = System.currentTimeMillis();
    }

    public void play() {
        playTime = System.currentTimeMillis();
        deltaT += playTime - pauseTime;
        deltaA += playTime - pauseTime;
    }

}
