/*
 * Runs one guided workout screen. After a five-second countdown it walks through the exercises of
 * an MTrain, step by step through PREPARE, DO, SWITCH_SIDE, DO_OTHER_SIDE, REST and FINISH,
 * showing each exercise's video or image, speaking its text and playing sounds. All timing comes
 * from three Runnables posted on one Handler: countDown for the intro, timerRunnable for total
 * elapsed seconds, and timerStep, which polls every 100 ms and calls startStep once the current
 * step's length has passed. Pausing removes the timer callbacks and records paused time in
 * PauseActivity objects, so elapsed times exclude it. Leaving the screen saves or drops the
 * workout through MTrain, and clearData stops the timers, speech and the player.
 */
package taltelin.mneck;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Locale;

import taltelin.mneck.classes.Ads;
import taltelin.mneck.classes.MSettings;
import taltelin.mneck.classes.Money;
import taltelin.mneck.classes.exercises.ExerciseData;
import taltelin.mneck.classes.exercises.MActivity;
import taltelin.mneck.classes.exercises.VideoPlayer;
import taltelin.mneck.classes.rate.PreRate;
import taltelin.mneck.classes.training.DialogExerciseInfo;
import taltelin.mneck.classes.training.DialogExitTrain;
import taltelin.mneck.classes.training.DialogWorkoutCompleted;
import taltelin.mneck.classes.training.MTrain;
import taltelin.mneck.classes.training.PauseActivity;
import taltelin.mneck.classes.training.Sounds;
import taltelin.mneck.classes.training.State;
import taltelin.mneck.classes.training.TTS3;
import taltelin.mneck.helpers.LocaleHelper;
import taltelin.mneck.helpers.Utils;
import taltelin.mneck.helpers.progresbars.TrainProgress;

public class Training extends AppCompatActivity {
    MSettings ms;
    MTrain mt;
    Sounds sounds;
    MActivity ma;
    /**
     * pa measures pauses within the current step (deltaA, which startStep resets) and overall
     * (deltaT). The deltaT of both pa and pab is subtracted from total elapsed time.
     */
    PauseActivity pa, pab;
    Ads ads;
    TTS3 tts = null;
    Handler timerHandler;
    /**
     * Length of the opening countdown in milliseconds, measured from countStart. The progress and
     * label math in countDown uses the same 5000 as a literal.
     */
    int countLeft = 5000;
    long countStart = 0;
    VideoPlayer videoPlayer;

    @BindView(R.id.tSound)
    ImageView tSound;
    @BindView(R.id.tNext)
    ImageView tNext;
    @BindView(R.id.tExit)
    ImageView tExit;
    @BindView(R.id.tTitle)
    TextView tTitle;
    @BindView(R.id.tStatus)
    TextView tStatus;
    @BindView(R.id.tVideo)
    PlayerView tVideo;
    @BindView(R.id.tImg)
    ImageView tImg;
    @BindView(R.id.tExerciseInfo)
    ImageView tExerciseInfo;
    @BindView(R.id.tTrFrom)
    TextView tTrFrom;
    @BindView(R.id.tPause)
    ImageView tPause;
    @BindView(R.id.tTop)
    RelativeLayout tTop;
    @BindView(R.id.tTime)
    TextView tTimeD;
    @BindView(R.id.tTimeFrom)
    TextView tTimeFrom;
    @BindView(R.id.tTimePassed)
    TextView tTimePassed;
    @BindView(R.id.tProgressView)
    TrainProgress tProgressView;
    @BindView(R.id.tCalories)
    TextView tCalories;
    @BindView(R.id.tSides)
    TextView tSides;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onDestroy() {
        clearData();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_training);
        ButterKnife.bind(this);
        ms = new MSettings(this);
        // Locks the screen to landscape only when the saved setting equals ORIENTATION_LANDSCAPE,
        // and to portrait otherwise.
        setRequestedOrientation(ms.orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        pa = new PauseActivity();
        pab = new PauseActivity();
        ads = new Ads(this);
        sounds = new Sounds(this);
        tts = new TTS3(this);
        tts.needCheckVolume = true;
        tts.initTTS();
        videoPlayer = new VideoPlayer(findViewById(R.id.tVideo), this);
        videoPlayer.playStartVideo();

        sounds = new Sounds(this);
        // A restoreMe extra resumes the workout from state saved earlier by mt.saveState().
        // Otherwise the intent describes a new workout.
        if (getIntent().hasExtra("restoreMe")) {
            mt = MTrain.RestoreState(this);
        } else {
            mt = new MTrain(this, getIntent());
        }
        // An empty workout finishes at once. This returns before timerHandler is created, which is
        // why clearData wraps each removeCallbacks call.
        if(!checkTraining()) return;
        timerHandler = new Handler();
        countDownTimer();
        PreRate.activityHappenned(this);
        Money.canShowProDialog(this, true);
        setSoundIcon();
    }

    void setSoundIcon(){
        if (sounds!=null) tSound.setImageResource(sounds.workoutUseSounds ? R.drawable.training_sound_on : R.drawable.training_sound_off);
    }

    private boolean checkTraining() {
        if (mt.workout.getExercisesCount() == 0) {
            clearData();
            finish();
            return false;
        }
        return true;
    }

    private void countDownTimer() {
        // Controls stay hidden during the countdown so the user cannot exit, skip or pause before
        // the workout starts. startWorkout shows them again.
        tTitle.setVisibility(View.INVISIBLE);
        tExit.setVisibility(View.INVISIBLE);
        tCalories.setText(String.format(Locale.US, "%.1f", mt.getConsumedCalories()));
        // Shows seconds done over seconds remaining, counting nothing of the first exercise as
        // spent yet.
        tTimePassed.setText(String.format("%s/%s", Utils.getTimeWrite(mt.seconds), Utils.getTimeWrite(mt.getSecondsLeft(mt.getExerciseTimeLeft(0)))));
        setExercisesText();
        tExerciseInfo.setVisibility(View.INVISIBLE);
        tNext.setVisibility(View.GONE);
        tPause.setVisibility(View.GONE);
        countStart = System.currentTimeMillis();
        // countStart anchors the countdown, and the first tick runs after 50 ms.
        timerHandler.postDelayed(countDown, 50);
    }

    private void startWorkout() {
        tTitle.setVisibility(View.VISIBLE);
        tExit.setVisibility(View.VISIBLE);
        tNext.setVisibility(View.VISIBLE);
        tPause.setVisibility(View.VISIBLE);
        tExerciseInfo.setVisibility(View.VISIBLE);
        // startTime is the base from which timerRunnable computes total seconds.
        mt.startTime = System.currentTimeMillis();
        startTrainingConnector();
        timerHandler.postDelayed(timerRunnable, 0);
    }

    void setSides(int sides){
        // 0 hides the side label. Any other value shows the localized side word followed by that
        // value over 2; for example, 2 gives the side word then "2/2".
        if (sides == 0) {
            tSides.setVisibility(View.GONE);
        } else {
            tSides.setVisibility(View.VISIBLE);
            tSides.setText(String.format(Locale.US, "%s: %d/2", getString(R.string.side), sides));
        }
    }
    private void setTitle(String name) {
        tTitle.setText(name);

    }

    private void startTrainingConnector() {
        // Builds exercise data for the id at the current exercise index. startStep and showVideo
        // then read ma, and the exercise's side count is passed to MTrain before the first step
        // starts.
        ma = new MActivity(this, mt.workout.getExerIds().get(mt.getCurrentExercise()));
        setExercisesText();
        setTitle(ma.name);
        mt.startExerciseCycle(ma.sides);
        startStep();
    }

    private void setExercisesText() {
        // With several circles, the index is split into circle and position. For example,
        // normalExercisesCount 5 and index 7 give 7/5+1 = 2 and 7%5+1 = 3, shown as "2: 3/5".
        if (mt.workout.getCircles() > 1) {
            tTrFrom.setText(String.format(Locale.US, "%d: %d/%d",
                    (mt.getCurrentExercise() / mt.normalExercisesCount) + 1,
                    (mt.getCurrentExercise() % mt.normalExercisesCount) + 1,
                    mt.normalExercisesCount
            ));
        } else {
            tTrFrom.setText(String.format(Locale.US, "%d/%d", mt.getCurrentExercise() + 1, mt.normalExercisesCount));
        }
    }

    private void startStep() {
        // A posted callback or click can arrive after clearData has nulled tts, and then nothing
        // runs.
        if (ma == null || mt==null || pa==null || tts==null) return;
        // mt.nextStep() advances mt.currentStep. pa.deltaA and the progress bar are reset because
        // they measure only the current step.
        mt.nextStep();
        pa.deltaA = 0;
        tProgressView.setValue(0);
        switch (mt.currentStep) {
            case PREPARE:
                tStatus.setText(R.string.t_getready);
                showVideo();
                tts.setTextAndSpeak(ma.name, ma.descr, ma.breath);
                sounds.play(Sounds.Step.prepare);
                // A one-sided exercise hides the side label; otherwise side 1 is shown.
                setSides(ma.sides == 1 ? 0 : 1);
                timerHandler.postDelayed(timerStep, 0);
                break;
            case DO:
                tStatus.setText(R.string.t_doactivity);
                // DO starts the video and speech itself only when prepare time is zero. With a
                // prepare time, the PREPARE case starts them.
                if (mt.workout.getTimePrepare() == 0) {
                    showVideo();
                    tts.setTextAndSpeak(ma.name, ma.descr, ma.breath);
                }
                sounds.play(Sounds.Step.prepare);
                setSides(ma.sides == 1 ? 0 : 1);
                timerHandler.postDelayed(timerStep, 0);
                break;
            case SWITCH_SIDE:
                tStatus.setText(R.string.tChangeSide);
                // showVideo picks ma.photosOther in this step when the exercise has two sides.
                showVideo();
                tts.otherSide();
                setSides(ma.sides == 1 ? 0 : 2);
                timerHandler.postDelayed(timerStep, 0);
                break;
            case DO_OTHER_SIDE:
                sounds.play(Sounds.Step.prepare);
                tStatus.setText(R.string.t_otherleg);
                setSides(ma.sides == 1 ? 0 : 2);
                timerHandler.postDelayed(timerStep, 0);
                break;
            case REST:
                tStatus.setText(R.string.t_rest);
                sounds.play(Sounds.Step.rest);
                tts.makeBreak();
                setSides(0);
                // While more exercises remain, ma is replaced by the next exercise so the rest
                // screen previews it; startTrainingConnector rebuilds it after FINISH. The last
                // rest shows the start video instead.
                if (mt.hasNextActivity()) {
                    // preview the upcoming exercise during the rest
                    ma = new MActivity(this, mt.workout.getExerIds().get(mt.getNextExercise()));
                    setTitle(getString(R.string.nextgo));
                    showVideo();
                } else {
                    showRest();
                }

                timerHandler.postDelayed(timerStep, 0);
                break;
            case FINISH:
                setSides(0);
                tts.stopSpeak();
                // The last exercise ends the workout, saving it and opening the completion dialog.
                // Otherwise the index moves on and the next exercise starts from its first step.
                if (!mt.hasNextActivity()) {
                    finishWorkout(true);
                    finishDIalog();
                } else {
                    mt.moveToNextExercise();
                    startTrainingConnector();
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecyclePause();
    }

    private void lifecyclePause() {
        // Only a running, unpaused workout is paused and saved with mt.saveState(). A workout
        // marked nullState is cleared afterwards instead.
        if (mt != null && !mt.trainFinished && !pa.onPause) {
            setPause();
            mt.saveState();
        }
        if (tts != null) tts.stopSpeak();
        if (sounds != null) sounds.stop();
        if (mt != null && mt.nullState) clearData();
    }

    private void setStart() {
        tPause.setImageResource(R.drawable.svg_pause);
        pa.onPause = false;
        pa.play();
        // Speech is restarted on resume only in PREPARE or DO, because setPause stopped it. Other
        // steps resume silently.
        if (mt != null && (mt.currentStep == MTrain.Steps.PREPARE || mt.currentStep == MTrain.Steps.DO) && ma != null) {
            tts.setTextAndSpeak(ma.name, ma.descr, ma.breath);
        }
        videoPlayer.play();
        // Both timers are reposted because setPause removed them, so this must follow a pause. The
        // pause button calls it only while pa.onPause is set.
        timerHandler.postDelayed(timerStep, 0);
        timerHandler.postDelayed(timerRunnable, 0);
        tNext.setVisibility(View.VISIBLE);
    }

    private void setPause() {
        tPause.setImageResource(R.drawable.svg_play);
        pa.onPause = true;
        pa.paused();
        if (tts != null) tts.stopSpeak();
        videoPlayer.pause();
        timerHandler.removeCallbacks(timerStep);
        timerHandler.removeCallbacks(timerRunnable);
        // Hiding Next prevents skipping a step while the step timer is stopped.
        tNext.setVisibility(View.INVISIBLE);
    }

    public void clearData() {
        // Each removal is wrapped because timerHandler is still null when an empty workout is
        // finished from onCreate.
        try {
            timerHandler.removeCallbacks(timerStep);
        } catch (Exception e) {
        }
        try {
            timerHandler.removeCallbacks(timerRunnable);
        } catch (Exception e) {
        }
        try {
            timerHandler.removeCallbacks(countDown);
        } catch (Exception e) {
        }
        if(tts!=null) {
            // tts is nulled after closing so that startStep and lifecyclePause skip speech
            // afterwards. clearData can run several times, from finishWorkout, finish and
            // onDestroy.
            tts.close();
            tts = null;
        }
        State.nullState(this);
        if(videoPlayer!=null)videoPlayer.releasePlayer();
    }

    private void finishWorkout(boolean save) {
        // All timers are stopped first so no later tick overwrites the final progress and time set
        // below.
        clearData();
        tProgressView.setValue(100);
        // Shows the total seconds on both sides of the slash, since the workout is complete.
        tTimePassed.setText(String.format("%s / %s", Utils.getTimeWrite(mt.seconds), Utils.getTimeWrite(mt.seconds)));
        tNext.setVisibility(View.GONE);
        tPause.setVisibility(View.GONE);
        tStatus.setText("");
        tTitle.setVisibility(View.INVISIBLE);
        tExit.setVisibility(View.INVISIBLE);
        // save is false only when leaving with under one second of work, which skips both the end
        // sound and the saved record.
        if (sounds!=null && save) sounds.endSoundPlay();
        if (mt != null && save) mt.saveTraining();
    }

    private void finishDIalog() {
        // The callback given to the dialog releases sounds, shows an ad and closes the screen.
        DialogWorkoutCompleted.init(this, mt, () -> {
            if (sounds!=null) {
                sounds.clear();
                sounds=null;
            }
            ads.showBigBannerAlways(1);
            finish();
        });
    }

    @Override
    public void finish() {
        // Clearing here covers every exit path, including the dialog callbacks.
        clearData();
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        exitTraining();
    }

    private void exitTraining() {
        if (mt == null) finish();
        // With under one second of work, the workout is dropped without asking and without saving.
        // Otherwise the user confirms, and the partial workout is saved and the completion dialog
        // shown.
        if(mt.workSeconds<1){
            mt.nullState = true;
            finishWorkout(false);
            finish();
        } else {
        DialogExitTrain.init(this, () -> {
            if (mt == null) {
                finish();
                return;
            }
            mt.nullState = true;
            finishWorkout(true);
            finishDIalog();
        });
    }
    }

    @OnClick({R.id.tExit, R.id.tNext, R.id.tVideoL, R.id.tPause, R.id.tSound})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tSound:
                if(sounds!=null && tts!=null) {
                    sounds.setWorkoutUseSounds(!sounds.workoutUseSounds);
                    tts.setWorkoutUseSounds(sounds.workoutUseSounds);
                    setSoundIcon();
                }
                break;
            case R.id.tExit:
                exitTraining();
                break;
            case R.id.tNext:
                // The pending step tick is removed first so the tick that startStep posts does not
                // run alongside the old one.
                timerHandler.removeCallbacks(timerStep);
                startStep();
                break;
            case R.id.tVideoL:
                if (ma != null) {
                    DialogExerciseInfo.init(this, ma.name, ma.descr);
                }
                break;
            case R.id.tPause:
                if (pa != null) {
                    if (pa.onPause) {
                        setStart();
                    } else {
                        setPause();
                    }
                }
                break;
        }
    }

    private void showVideo() {
        if (ma == null || mt == null) return;
        // The other side's media is used only while switching sides on a two-sided exercise.
        Integer videoStep = (mt.currentStep == MTrain.Steps.SWITCH_SIDE && ma.sides == 2) ? ma.photosOther : ma.photos;
        setSurfaceVisible(ma.videoType);
        if (ma.videoType == ExerciseData.VideoType.video) {
            videoPlayer.showVideoV(videoStep);
        } else {
            // Non-video exercises load the resource into the image view with Glide.
            Glide.with(this).load(videoStep).into(tImg);
        }
    }
    private void setSurfaceVisible(ExerciseData.VideoType videoType) {
        tVideo.setVisibility(videoType == ExerciseData.VideoType.video ? View.VISIBLE : View.GONE);
        tImg.setVisibility(videoType == ExerciseData.VideoType.video ? View.GONE : View.VISIBLE);
    }

    private void showRest() {
        setSurfaceVisible(ExerciseData.VideoType.video);
        videoPlayer.showVideoV(R.raw.vdstart);
    }

    private void setTime(int timePassed, int took) {
        tTimeD.setText(String.format(Locale.US, "%d''", timePassed));
        tTimeFrom.setText(String.format(Locale.US, "/%d''", took));
    }

    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // Total seconds exclude paused time and add time from a restored session. For example,
            // 95000 ms since start with 5000 ms paused and restoredTime 30 gives 90 + 30 = 120.
            mt.seconds = (int) ((System.currentTimeMillis() - mt.startTime - pa.deltaT - pab.deltaT) / 1000) + mt.restoredTime;
            timerHandler.postDelayed(this, 1000);
        }
    };

    Runnable timerStep = new Runnable() {
        @Override
        public void run() {
            // Step time excludes pauses made during this step; startStep resets pa.deltaA.
            long deltaT = System.currentTimeMillis() - mt.startStepTime - pa.deltaA;
            int timePassed = (int) (deltaT / 1000);
            tTimePassed.setText(String.format("%s/%s",
                    Utils.getTimeWrite(mt.seconds),
                    Utils.getTimeWrite(mt.getSecondsLeft(mt.getExerciseTimeLeft(timePassed)))
            ));
            tCalories.setText(String.format(Locale.US, "%.1f", mt.getConsumedCalories()));
            // deltaT is in milliseconds, step length in seconds: value is a percentage
            tProgressView.setValue((int) ((int) deltaT / 10f / mt.getStepLength()));
            // For a 30 s step, deltaT 15000 gives 15000/10/30 = 50 percent. The step ends once
            // deltaT passes 30000, and then startStep runs instead of a repost.
            if (deltaT > mt.getStepLength() * 1000) {
                timerHandler.removeCallbacks(timerStep);
                startStep();
            } else {
                setTime(timePassed, mt.getStepLength());
                // Work time grows by 0.1 s on each 100 ms tick, only in working steps.
                // exitTraining compares it with 1 to decide whether to save.
                if (mt.isWorkingNow()) mt.workSeconds = mt.workSeconds+0.1f;
                timerHandler.postDelayed(this, 100);
            }
        }
    };

    Runnable countDown = new Runnable() {
        @Override
        public void run() {
            long deltaCount = System.currentTimeMillis() - countStart;
            // After 5000 ms the countdown removes itself and the workout starts.
            if (deltaCount > countLeft) {
                tProgressView.setValue(100);
                setTime(5, 5);
                startWorkout();
                timerHandler.removeCallbacks(countDown);
            } else {
                // A countdown sound plays when a tick falls within the last 30 ms of a second, but
                // not during the first second.
                if (deltaCount % 1000 >= 970 && deltaCount > 1000) sounds.countdown();
                // For example, 2500 ms gives 50 percent and a label of 2 out of 5 seconds.
                float c = (float) deltaCount / 5000f * 100f;
                tProgressView.setValue((int) c);
                setTime((int) (deltaCount / 1000), 5);
                timerHandler.postDelayed(this, 25);
            }
        }
    };

}
