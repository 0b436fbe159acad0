/*
 * Plays workout phase cues and can vibrate on phase changes. Four clips are loaded into a
 * SoundPool when the object is built. If the user chose custom sounds, the start and rest cues
 * come from ringtone URIs instead. Callers build one instance, call playSound(step) for each phase
 * and call close() last, which releases the pool. When needPlayOnLoad is true, the end clip plays
 * as soon as it finishes loading.
 */
package taltelin.mneck.classes.training

import android.content.Context
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.preference.PreferenceManager
import taltelin.mneck.R
import taltelin.mneck.classes.MSettings
import taltelin.mneck.helpers.MUtils2

class Sounds(var cont: Context, private var needPlayOnLoad: Boolean = false) {
    private var ringtone: Ringtone? = null
    enum class Step { work, prepare, otherSide, rest, endWorkout, countdown }
    /**
     * These hold the stream ids that play() returns, indexed like mediaIds, so close() can stop
     * the last stream of each cue. They start at 0.
     */
    private val mediaStreams : MutableList<Int> = mutableListOf(0,0,0,0)
    /**
     * Index 0 is countdown, 1 is phase_03 (start cues), 2 is phase_14 (rest) and 3 is phase_end.
     */
    private val mediaIds : MutableList<Int> = mutableListOf(0,0,0,0)
    /**
     * This volume is never changed here, so every clip plays at full level.
     */
    private var volumeOther : Float = 1f
    var workoutUseSounds: Boolean
    val ms : MSettings
    private var sound1: Uri? = null
    private var sound2: Uri? = null
    private var soundPool: SoundPool? = null

    init {
        workoutUseSounds = MUtils2.getBoolPref(cont, "workoutUseSounds", true)
        ms = MSettings(cont)
        // Custom URIs are fetched only when prefSoundMine is set. Otherwise sound1 and sound2 stay
        // null and the pooled clips are used.
        if(ms.prefSoundMine) {
            sound1 = getCustomSound(cont, SOUND_CODE_TDO)
            sound2 = getCustomSound(cont, SOUND_CODE_TREST)
        }

        soundPool = SoundPool.Builder()
            .setMaxStreams(5)
            .setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build())
            .build()
        mediaIds[0] = soundPool!!.load(cont, R.raw.phase_countdown, 1)
        mediaIds[1] = soundPool!!.load(cont, R.raw.phase_03, 1)
        mediaIds[2] = soundPool!!.load(cont, R.raw.phase_14, 1)
        mediaIds[3] = soundPool!!.load(cont, R.raw.phase_end, 1)
        // Loading is asynchronous and this callback runs once per sample. Only the end clip's
        // completion can trigger playback.
        soundPool!!.setOnLoadCompleteListener { _, sampleId, _ ->
            if(needPlayOnLoad && sampleId == mediaIds[3]) playSound(Step.endWorkout)
        }
    }

    /**
     * A new Ringtone replaces the previous reference on each call, and any failure is silently
     * ignored.
     */
    private fun playSound(soundToPlay: Uri?) {
        try {
            ringtone  = RingtoneManager.getRingtone(cont,soundToPlay)
            ringtone?.play()
        } catch (e: Exception) {
        }
    }
    private fun stop() {
        try {
            ringtone?.stop()
        }catch (e:Exception) {}
    }

    /**
     * API 31 and later reach the vibrator through VibratorManager. API 26 and later use a one-shot
     * effect. Older devices use the plain 800 ms call.
     */
    private fun vibrate() {
        if(ms.vivrate) {
            try {
                val v: Vibrator?
                if (Build.VERSION.SDK_INT >= 31) {
                    val vibratorManager =
                        cont.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    v = vibratorManager.defaultVibrator
                } else {
                    v = cont.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                }
                if (v != null && v.hasVibrator()) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        v.vibrate(VibrationEffect.createOneShot(800, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        v.vibrate(800)
                    }
                }
            } catch (e: Exception){}
        }
    }

    /**
     * The four stored streams are stopped before release().
     */
    fun close() {
        try{
            ringtone?.stop()
        }catch (e: java.lang.Exception) {}
        soundPool?.stop(mediaStreams[0])
        soundPool?.stop(mediaStreams[1])
        soundPool?.stop(mediaStreams[2])
        soundPool?.stop(mediaStreams[3])
        soundPool?.release()
    }

    /**
     * Work, prepare and otherSide share the start cue, and rest has its own cue. Those four also
     * vibrate even when sounds are off. endWorkout and countdown never vibrate, and they always
     * use pooled clips, even with custom sounds chosen.
     */
    fun playSound(step: Step) {
        when(step) {
            Step.otherSide,
            Step.work,
            Step.prepare -> {
                if (workoutUseSounds) {
                    if(ms.prefSoundMine) {
                        // The previous ringtone is stopped first, so two custom cues never
                        // overlap.
                        stop()
                        playSound(sound1)
                    }else{
                        // The arguments are left and right volume, priority 1, loop 0 (play once)
                        // and rate 1f.
                        mediaStreams[1] = soundPool!!.play(mediaIds[1], volumeOther, volumeOther, 1, 0, 1f)
                    }
                }
                vibrate()
            }
            Step.rest -> {
                if (workoutUseSounds) {
                    if(ms.prefSoundMine) {
                        stop()
                        playSound(sound2)
                    }else{
                        mediaStreams[2] = soundPool!!.play(mediaIds[2], volumeOther, volumeOther, 1, 0, 1f)
                    }
                }
                vibrate()
            }
            Step.endWorkout -> {
                if (workoutUseSounds){
                    Log.d("sosme", "end me")
                    mediaStreams[3] = soundPool!!.play(mediaIds[3], volumeOther, volumeOther, 1, 0, 1f)
                }
            }
            Step.countdown -> {
                if (workoutUseSounds) {
                    mediaStreams[0] = soundPool!!.play(mediaIds[0], volumeOther, volumeOther, 1, 0, 1f)
                }
            }
        }
    }

    companion object {
        const val SOUND_CODE_TDO = "prefSoundMDo"
        const val SOUND_CODE_TREST = "prefSoundMRest"

        @JvmStatic
        fun getCustomSound(context: Context, code: String): Uri {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // A missing key reads as "", which falls back to the bundled default for that code.
            val sound = prefs.getString(code, "")
            return if (sound == "") {
                getDefauldSound(context, code)
            } else Uri.parse(sound)
        }

        @JvmStatic
        fun getDefauldSound(context: Context, code: String): Uri {
            return if (code == SOUND_CODE_TDO) Uri.parse("android.resource://" + context.packageName + "/" + R.raw.phase_03) else if (code == SOUND_CODE_TREST) Uri.parse("android.resource://" + context.packageName + "/" + R.raw.phase_14) else Uri.parse("android.resource://" + context.packageName + "/" + R.raw.phase_03)
        }

    }
}
