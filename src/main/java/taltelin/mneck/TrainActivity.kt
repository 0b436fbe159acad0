/*
 * Runs a guided workout screen: a five-second countdown, then each exercise is walked through
 * prepare, do, switch-side, rest and finish phases decided by MTrain, with video or image, spoken
 * cues and sounds. Three Runnables share one main-looper Handler: countDown ticks every 50 ms
 * until startWorkout, timerStep ticks every 100 ms and calls startStep when the current phase runs
 * out, and timerRunnable updates the total seconds each second. Pausing removes both workout
 * loops, and the pause deltas in pa and pab are subtracted from elapsed time. Exiting, finishing
 * or stopping the activity either saves, discards or stores progress for a later restore.
 */
package taltelin.mneck

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import java.util.Locale
import taltelin.mneck.classes.MSettings
import taltelin.mneck.classes.ads.Ads
import taltelin.mneck.classes.exercises.ExerciseData
import taltelin.mneck.classes.exercises.MActivity
import taltelin.mneck.classes.exercises.VideoPlayer
import taltelin.mneck.classes.money.FALogEvent
import taltelin.mneck.classes.training.DialogExerciseInfo
import taltelin.mneck.classes.training.DialogExitTrain
import taltelin.mneck.classes.training.DialogTrainSettings
import taltelin.mneck.classes.training.MTrain
import taltelin.mneck.classes.training.MTrain.Steps
import taltelin.mneck.classes.training.PauseActivity
import taltelin.mneck.classes.training.Sounds
import taltelin.mneck.classes.training.State
import taltelin.mneck.classes.training.TTS3
import taltelin.mneck.databinding.ActivityTrainBinding
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.helpers.Utils

class TrainActivity : AppCompatActivity() {
    /**
     * Countdown length in ms checked by countDown; the display there assumes five seconds
     * (setTime(5, 5) and the 5000f divisor), so changing this alone puts them out of step.
     */
    var countLeft: Int = 5000
    lateinit var mt: MTrain; var ads: Ads? = null; private lateinit var binding: ActivityTrainBinding
    /**
     * pa is switched by setPause/setStart; its deltaA is subtracted from step time and its deltaT,
     * plus pab's deltaT, from total time.
     */
    lateinit var timerHandler: Handler; lateinit var pa: PauseActivity; lateinit var pab: PauseActivity
    /**
     * countStart is the wall-clock ms when the countdown began; ma stays null until
     * startTrainingConnector runs, and several methods treat null as "still in the countdown".
     */
    private lateinit var ms: MSettings; var countStart: Long = 0; private var ma: MActivity? = null
    lateinit var sounds: Sounds; lateinit var tts: TTS3
    private lateinit var videoPlayer: VideoPlayer
    /**
     * Wraps the base context through LocaleHelper so resources load in the app's chosen locale.
     */
    override fun attachBaseContext(base: Context) { super.attachBaseContext(LocaleHelper.onAttach(base)) }
    /**
     * Stops all handler loops and releases speech and video before closing, then applies the close
     * transition.
     */
    override fun finish() { clearData(); super.finish(); MUtils2.overrideClose(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Any saved orientation other than landscape, including null, locks the screen to
        // portrait.
        ms = MSettings(this@TrainActivity); requestedOrientation = if (ms.orientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        pa = PauseActivity(); pab = PauseActivity(); ads = Ads(this@TrainActivity)
        sounds = Sounds(this); tts = TTS3(this); tts.needCheckVolume = true; tts.initTTS()
        videoPlayer = VideoPlayer(binding.tVideo, this); videoPlayer.playStartVideo(); sounds = Sounds(this)
        // The continue prompt (State.showDialog) starts the screen with RESTORE to resume a saved workout.
        mt = if (intent.hasExtra(State.RESTORE)) MTrain.RestoreState(this) else MTrain(this, intent); timerHandler = Handler(Looper.getMainLooper()); countDownTimer()
        binding.tExit.setOnClickListener { exitTraining() }
        binding.tVideoL.setOnClickListener { DialogExerciseInfo(this@TrainActivity, ma) }
        binding.tExerciseInfo.setOnClickListener {  DialogExerciseInfo(this@TrainActivity, ma) }
        binding.tPause.setOnClickListener { if (pa.onPause) setStart() else setPause() }
        // The pending tick is removed first so that startStep's new post leaves only one timerStep
        // loop running.
        binding.tNext.setOnClickListener {
            timerHandler.removeCallbacks(timerStep)
            startStep()
        }
        binding.tSound.setOnClickListener { DialogTrainSettings(this, sounds, tts) }
        // Top bar margin is the status bar inset plus 8 dp; the insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.tTop)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val lp = v.layoutParams as RelativeLayout.LayoutParams
            lp.topMargin = systemBars.top + MUtils2.dpToPx(8)
            v.layoutParams = lp
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.tData)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, systemBars.bottom + MUtils2.dpToPx(8))
            insets
        }
        // Back goes through the same exit path as the exit button rather than closing directly.
        onBackPressedDispatcher.addCallback(this) {
            exitTraining()
        }
    }
    override fun onDestroy() {
        clearData()
        super.onDestroy()
    }
    override fun onStop() {
        super.onStop()
        lifecyclePause()
    }
    // A countdown stopped by lifecyclePause runs again from the start.
    override fun onRestart() { super.onRestart(); if (ma == null) { videoPlayer.play(); countDownTimer() } }
    /**
     * The try blocks let clearData run even if timerHandler was never assigned; removing all three
     * Runnables stops every loop.
     */
    private fun clearData() {
        try { timerHandler.removeCallbacks(timerStep) } catch (e: Exception) { }
        try { timerHandler.removeCallbacks(timerRunnable) } catch (e: Exception) { }
        try { timerHandler.removeCallbacks(countDown) } catch (e: Exception) { }
        tts.close(); videoPlayer.releasePlayer()
    }
    /**
     * Called from onCreate and onRestart; hides the workout controls, shows current calories and
     * time, then starts countDown 50 ms later.
     */
    private fun countDownTimer() {
        binding.tTitle.visibility = View.INVISIBLE; binding.tExit.visibility = View.INVISIBLE
        binding.tCalories.text = String.format(Locale.US, "%.1f", mt.getConsumedCalories())
        // Shows elapsed total seconds over the estimate MTrain gives with zero seconds into the
        // current step.
        binding.tTimePassed.text = String.format("%s/%s", Utils.getTimeWrite(mt.seconds), Utils.getTimeWrite(mt.getSecondsLeft(mt.getExerciseTimeLeft(0))))
        setExercisesText(); binding.tExerciseInfo.visibility = View.INVISIBLE
        binding.tNext.visibility = View.GONE; binding.tPause.visibility = View.GONE
        countStart = System.currentTimeMillis()
        timerHandler.postDelayed(countDown, 50)
    }
    private fun exitTraining() {
        // With under one counted work second the workout ends without a dialog or saving;
        // nullState makes the later lifecyclePause skip saveState and clear data.
        if (mt.workSeconds < 1) { mt.nullState = true; finishWorkout(false, false); finish(); return }
        DialogExitTrain(this, object : DialogExitTrain.Result {
            override fun complete() { mt.nullState = true; finishWorkout(true, false); finishDIalog() }
        })
    }
    private fun finishDIalog() {
        // currentExercise is zero-based, so + 1 passes the number of exercises reached.
        TrainDoneActivity.start(this@TrainActivity, mt.trainId, mt.getConsumedCalories().toInt(), mt.currentExercise + 1, mt.seconds)
        finish()
    }
    /**
     * Stops all loops and forces the display to full progress and seconds/seconds; when saving,
     * isFukk is true only from the natural end in FINISH and false from the exit dialog, and
     * orientation!! throws if the setting is null.
     */
    private fun finishWorkout(saveTrainig: Boolean, isFukk: Boolean){
        clearData(); binding.tProgressView.value = 100
        binding.tTimePassed.text = String.format("%s / %s", Utils.getTimeWrite(mt.seconds), Utils.getTimeWrite(mt.seconds))
        binding.tNext.visibility = View.GONE; binding.tPause.visibility = View.GONE; binding.tStatus.text = ""
        binding.tTitle.visibility = View.INVISIBLE; binding.tExit.visibility = View.INVISIBLE
        if (saveTrainig) {
            FALogEvent.logEventWCompl(this, mt.trainId, MSettings(this).orientation!!, isFukk)
            mt.saveTraining()
        }
    }
    /**
     * Elapsed time uses pa.deltaA, which startStep resets to 0, so only pauses within the current
     * step count; progress is ms / 10 / step length, e.g. 15000 ms of a 30 s step gives 50.
     */
    private var timerStep: Runnable = object : Runnable {
        override fun run() {
            val timePassed: Long = System.currentTimeMillis() - mt.startStepTime - pa.deltaA
            val timePassedS = (timePassed / 1000).toInt()
            binding.tTimePassed.text = String.format("%s/%s", Utils.getTimeWrite(mt.seconds), Utils.getTimeWrite(mt.getSecondsLeft(mt.getExerciseTimeLeft(timePassedS))))
            binding.tCalories.text = String.format(Locale.US, "%.1f", mt.getConsumedCalories())
            binding.tProgressView.value = (timePassed.toInt().toFloat() / 10f / mt.getStepLength()).toInt()
            // Past the step length the loop returns without re-posting and startStep moves to the
            // next phase.
            if (timePassed > mt.getStepLength() * 1000) { timerHandler.removeCallbacks(this); startStep(); return }
            setTime(timePassedS, mt.getStepLength())
            // Half-time cue fires once per step in a window from length/2 - 1 to length/2 + 2
            // seconds, e.g. seconds 14 to 17 for a 30 s step, only in the two DO phases.
            if (timePassedS >= mt.getStepLength() / 2 - 1 && timePassedS <= mt.getStepLength() / 2 + 2 && (mt.currentStep == Steps.DO || mt.currentStep == Steps.DO_OTHER_SIDE)
                && !mt.halfTimeSpoken) { mt.halfTimeSpoken = true; tts.halfTime()
            }
            // Speaks 3, 2, 1 on the first tick where remaining whole seconds drop to each number,
            // e.g. at second 27 of 30 for "3"; the countdownSpoken flags are cleared in startStep,
            // and rests of 5 s or less stay silent.
            if (mt.currentStep == Steps.DO || mt.currentStep == Steps.DO_OTHER_SIDE || (mt.currentStep == Steps.REST && mt.getStepLength() > 5)) {
                if ((mt.getStepLength() - timePassedS <= 3) && !mt.countdownSpoken[0]) { mt.countdownSpoken[0] = true; tts.countdown("3") }
                if ((mt.getStepLength() - timePassedS <= 2) && !mt.countdownSpoken[1]) { mt.countdownSpoken[1] = true; tts.countdown("2") }
                if ((mt.getStepLength() - timePassedS <= 1) && !mt.countdownSpoken[2]) { mt.countdownSpoken[2] = true; tts.countdown("1") }
            }
            // Work time grows by a tenth per tick while isWorkingNow, so ten ticks reach the one
            // second exitTraining checks.
            if (mt.isWorkingNow) mt.workSeconds += 0.1f
            timerHandler.postDelayed(this, 100) }
    }
    private var timerRunnable: Runnable = object : Runnable {
        // Total seconds = (now - startTime - both pause deltas) / 1000 + restoredTime, so a
        // restored workout continues its earlier total.
        override fun run() { mt.seconds = ((System.currentTimeMillis() - mt.startTime - pa.deltaT - pab.deltaT) / 1000).toInt() + mt.restoredTime
            timerHandler.postDelayed(this, 1000)
        }
    }
    // Five-second countdown shown before the workout starts
    private var countDown: Runnable = object : Runnable {
        override fun run() {
            // After countLeft ms the bar is filled, 5/5 shown and the workout started; the loop
            // returns without re-posting.
            val timePassed = System.currentTimeMillis() - countStart
            if (timePassed > countLeft) { binding.tProgressView.value = 100
                setTime(5, 5); startWorkout(); timerHandler.removeCallbacks(this); return }
            // Beeps on ticks landing in the last 50 ms of each second, which with 50 ms posting is
            // about once per second.
            if (timePassed % 1000 >= 950 && timePassed <= 5 * 1000)
                sounds.playSound(Sounds.Step.countdown)
            // Percent of five seconds, e.g. 2500 ms gives 50.
            binding.tProgressView.value = (timePassed / 5000f * 100f).toInt()
            setTime((timePassed / 1000).toInt(), 5)
            timerHandler.postDelayed(this, 50)
        }
    }
    private fun lifecyclePause() {
        // onStop pauses a running workout so the timers stop while the activity is not visible,
        // and saves it so the next start can offer to continue it. Before the first exercise
        // (ma is null) only the countdown and its video stop.
        if (ma == null) { timerHandler.removeCallbacks(countDown); videoPlayer.pause() }
        else if (!mt.trainFinished && !pa.onPause) setPause()
        // Only an unfinished workout that was not discarded is saved for restore; a discarded one
        // has its loops and media released.
        if (!mt.trainFinished && !mt.nullState) mt.saveState()
        if (mt.nullState) clearData()
    }
    private fun setExercisesText() {
        // With several circles the counter reads "circle: position/count", e.g. 4 exercises and
        // currentExercise 5 give "2: 2/4".
        if (mt.workout.circles > 1) binding.tTrFrom.text = String.format(Locale.US, "%d: %d/%d", mt.currentExercise/mt.normalExercisesCount + 1, mt.currentExercise%mt.normalExercisesCount+1, mt.normalExercisesCount)
        else binding.tTrFrom.text = String.format(Locale.US, "%d/%d", mt.currentExercise+1, mt.normalExercisesCount)
    }
    private fun setPause() {
        binding.tPause.setImageResource(R.drawable.ic_play_play)
        // Both workout loops are removed and Next is hidden, so no step can advance while paused.
        pa.onPause = true; pa.paused(); tts.stopSpeak(); videoPlayer.pause()
        timerHandler.removeCallbacks(timerStep); timerHandler.removeCallbacks(timerRunnable)
        binding.tNext.visibility = View.INVISIBLE
    }
    /**
     * Side 0 hides the label; otherwise it reads "side: n/2".
     */
    private fun setSides(side: Int) {
        if (side == 0) { binding.tSides.visibility = View.GONE }
        else {binding.tSides.visibility = View.VISIBLE; binding.tSides.text = String.format(Locale.US, "%s: %d/2", getString(R.string.side), side)}
    }
    private fun setStart() {
        // Re-posts both loops at once; setPause removed them, so only one copy of each runs.
        binding.tPause.setImageResource(R.drawable.ic_play_pause); pa.onPause = false; pa.play(); videoPlayer.play()
        timerHandler.postDelayed(timerStep, 0); timerHandler.postDelayed(timerRunnable, 0); binding.tNext.visibility = View.VISIBLE
    }
    /**
     * Exactly one of the video surface and the image view is visible.
     */
    private fun setSurfaceVisible(videoType: ExerciseData.VideoType){
        binding.tVideo.visibility = if (videoType == ExerciseData.VideoType.video) View.VISIBLE else View.GONE
        binding.tImg.visibility = if (videoType == ExerciseData.VideoType.video) View.GONE else View.VISIBLE
    }
    private fun setTime(timePassed: Int, from: Int) {
        binding.tTime.text = String.format(Locale.US, "%d''", timePassed)
        binding.tTimeFrom.text = String.format(Locale.US, "/%d''", from)
    }
    private fun setTitle(title: String) { binding.tTitle.text = title }
    /**
     * Used in REST when no exercise follows; plays the vdstart clip.
     */
    private fun showRest() {
        setSurfaceVisible(ExerciseData.VideoType.video); videoPlayer.showVideoV(R.raw.vdstart)
    }
    /**
     * Two-sided exercises show photosOther during SWITCH_SIDE; video media clears the image and
     * plays in the player, others stop the player and load through Glide, and photo!! throws if
     * the media is null.
     */
    private fun showVideo() {
        if (ma == null) return
        // Two-sided exercises show the other side's media while switching sides
        val photo = if (mt.currentStep == Steps.SWITCH_SIDE && ma!!.sides == 2)
            ma!!.photosOther else ma!!.photos
        setSurfaceVisible(ma!!.videoType)
        if (ma!!.videoType == ExerciseData.VideoType.video) {
            binding.tImg.setImageResource(R.drawable.empty)
            videoPlayer.showVideoV(photo!!)
        } else {
            videoPlayer.stop()
            Glide.with(this@TrainActivity)
                .load(photo)
                .into(binding.tImg)
        }
    }
    /**
     * Does nothing before the first exercise; otherwise clears spoken flags, advances MTrain to
     * its next phase, resets step pause time and progress, then sets status, media, sounds and
     * side label and restarts timerStep.
     */
    private fun startStep() {
        if (ma == null) return
        mt.countDownSpokenClear(); mt.halfTimeSpoken = false; mt.nextStep(); pa.deltaA = 0; binding.tProgressView.value = 0
        when (mt.currentStep) {
            Steps.PREPARE -> {
                binding.tStatus.setText(R.string.t_getready); showVideo(); tts.setTextAndSpeak(ma); sounds.playSound(Sounds.Step.prepare)
                // Any side count other than 1 shows "side 1/2"; exactly one side hides the label.
                setSides(if (ma!!.sides != 1) 1 else 0); timerHandler.postDelayed(timerStep, 0) }
            Steps.REST -> {
                binding.tStatus.setText(R.string.t_rest); sounds.playSound(Sounds.Step.rest)
                tts.makeBreak(); setSides(0)
                // During rest ma is replaced early by the next exercise so its media previews
                // under a "next" title; startTrainingConnector later rebuilds ma from
                // currentExercise.
                if (mt.hasNextActivity()) {
                    ma = MActivity(this, mt.workout.exerIds[mt.getNextExercise()])
                    setTitle(getString(R.string.nextgo)); showVideo()
                } else showRest()
                timerHandler.postDelayed(timerStep, 0)
            }
            Steps.DO -> {
                binding.tStatus.setText(R.string.t_doactivity)
                // Media and spoken text only start here when the workout's prepare time is zero;
                // otherwise PREPARE has already started them.
                if (mt.workout.timePrepare == 0) { showVideo(); tts.setTextAndSpeak(ma) }
                sounds.playSound(Sounds.Step.prepare); setSides(if (ma!!.sides != 1) 1 else 0)
                timerHandler.postDelayed(timerStep, 0) }
            Steps.SWITCH_SIDE -> {
                binding.tStatus.setText(R.string.tChangeSide); showVideo(); tts.otherSide(); sounds.playSound(Sounds.Step.otherSide)
                setSides(if (ma!!.sides != 1) 2 else 0); timerHandler.postDelayed(timerStep, 0) }
            Steps.DO_OTHER_SIDE -> { sounds.playSound(Sounds.Step.otherSide)
                binding.tStatus.setText(R.string.t_otherleg); setSides(if (ma!!.sides != 1) 2 else 0)
                timerHandler.postDelayed(timerStep, 0) }
            // After the last exercise the workout is saved as complete and the done screen opened;
            // otherwise MTrain moves on and the next exercise starts.
            Steps.FINISH -> { setSides(0); tts.stopSpeak(); if (!mt.hasNextActivity()) { finishWorkout(true, true); finishDIalog(); return }
                mt.moveToNextExercise(); startTrainingConnector() }
            else -> {}
        }
    }
    /**
     * Builds ma for currentExercise, updates the counter and title, starts the exercise cycle with
     * its side count, then runs the first phase through startStep.
     */
    private fun startTrainingConnector() {
        ma = MActivity(this, mt.workout.exerIds[mt.currentExercise]); setExercisesText(); setTitle(ma!!.name)
        mt.startExerciseCycle(ma!!.sides); startStep()
    }
    /**
     * Reveals the workout controls and sets startTime, which timerRunnable measures total time
     * from, before the first exercise starts.
     */
    private fun startWorkout() {
        binding.tTitle.visibility = View.VISIBLE; binding.tExit.visibility = View.VISIBLE
        binding.tNext.visibility = View.VISIBLE; binding.tPause.visibility = View.VISIBLE
        binding.tExerciseInfo.visibility = View.VISIBLE
        mt.startTime = System.currentTimeMillis(); startTrainingConnector()
        timerHandler.postDelayed(timerRunnable, 0)
    }
}
