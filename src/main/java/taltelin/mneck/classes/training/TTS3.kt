/*
 * Voices training prompts through Android's TextToSpeech engine. initTTS creates the engine, which
 * connects asynchronously; its callback attaches a progress listener, sets the language and flips
 * ttsCanSpeak, and only then speaks any text already waiting in toSpeak. The public prompt methods
 * first check the speakExercise or speakHelperText preference and then funnel into the private
 * setTextAndSpeak, which drops text until the engine is ready. isSpeaking is set when an utterance
 * starts and cleared by the listener, stopSpeak and close; halfTime reads it to avoid talking over
 * another prompt.
 */
package taltelin.mneck.classes.training

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import taltelin.mneck.R
import taltelin.mneck.classes.exercises.MActivity
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.helpers.Utils
import java.util.Locale
import java.util.Random

class TTS3 (private val activity: Activity){

    private var textToSpeech: TextToSpeech? = null
    var isSpeaking = false
    /**
     * Stays false until the init callback accepts the language, so every speak request made before
     * that is silently dropped.
     */
    private var ttsCanSpeak = false
    /**
     * Set to -1 when the engine is usable, 1 when the engine failed to start and 2 when the
     * language is missing or unsupported.
     */
    var errorTtsCode = -1
    /**
     * Read only inside the init callback, so it must be set before the engine finishes connecting
     * to have any effect.
     */
    var needCheckVolume = false
    /**
     * Pending text spoken once the engine becomes ready; it covers prompts requested before the
     * engine connects, and an empty value speaks nothing.
     */
    var toSpeak: String = ""
    /**
     * Both preferences are read once, at construction; later preference changes are not seen
     * unless these fields are reassigned.
     */
    var speakExercise: Boolean = MUtils2.getBoolPref(activity, "speakExercise", true)
    var speakHelperText: Boolean = MUtils2.getBoolPref(activity, "speakHelperText", true)

    private fun setTextAndSpeak(text:String) {
        if(ttsCanSpeak) {
            if (text != "") {
                isSpeaking = true
                // QUEUE_FLUSH cuts off whatever is playing or queued, so the newest prompt always
                // wins; the random utterance id is never compared by the listener.
                textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, (Random().nextInt() % 9999999).toString())
            }
        }
    }

    /**
     * Speaks the activity-number label and the quoted exercise name followed by its description; a
     * null exercise or a disabled preference speaks nothing.
     */
    fun setTextAndSpeak(ma: MActivity?) {
        if (ma != null) {
            if (speakExercise) {
                val s = String.format(
                    "%s '%s'.",
                    activity.getString(R.string.t_activitynum),
                    ma.name
                )
                setTextAndSpeak(s + " " + ma.descr)
            }
        }
    }
    fun makeBreak(){
        if(speakHelperText) {
            val text = activity.getString(R.string.t_rest)
            setTextAndSpeak(text)
        }
    }
    fun countdown(text:String){
        if(speakHelperText) setTextAndSpeak(text)
    }
    fun halfTime(){
        // Skipped while another prompt is playing, because QUEUE_FLUSH would otherwise cut that
        // prompt off mid-sentence.
        if(!isSpeaking && speakHelperText) {
            setTextAndSpeak(activity.getString(R.string.trainingHalfTime))
        }
    }
    fun otherSide(){
        if(speakHelperText) {
            setTextAndSpeak(activity.getString(R.string.tChangeSide))
        }
    }
    fun stopSpeak(){
        // Clears the flag at once instead of waiting for onDone, so halfTime can speak right after
        // a stop.
        isSpeaking = false
        textToSpeech?.stop()
    }
    private fun getLocale(): Locale {
        val lang = LocaleHelper.getLanguage(activity)
        // An empty stored language falls back to the device's default locale.
        return if(lang=="")
            Locale.getDefault()
        else Locale(lang)
    }

    @Suppress("DEPRECATION")
    fun initTTS(){
        // The lambda runs later with the connection status; if the activity is already finishing
        // nothing is set up and ttsCanSpeak stays false.
        textToSpeech = TextToSpeech(activity) { status ->
            if (!activity.isFinishing) {
                val ttsLang = getLocale()
                if (status == TextToSpeech.SUCCESS && textToSpeech != null) {
                    textToSpeech?.let{
                        //Setting speech Listener
                            textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                                override fun onStart(utteranceId: String) {
                                    Log.d("sossp", "onstart")
                                }
                                override fun onDone(utteranceId: String) {
                                    Log.d("sossp", "stop");
                                    // onDone and onError clear isSpeaking; halfTime keeps quiet
                                    // while it is true.
                                    isSpeaking = false
                                }
                                override fun onError(utteranceId: String) {
                                    isSpeaking = false
                                }
                            })
                        val result = textToSpeech?.setLanguage(ttsLang)
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            ttsCanSpeak = false
                            Utils.toast(activity, activity.getString(R.string.ttsLangError))
                            errorTtsCode = 2
                        }else{
                            ttsCanSpeak = true
                            errorTtsCode = -1
                            // The engine is now ready, so any queued toSpeak text is voiced; an
                            // empty string is ignored by setTextAndSpeak.
                            setTextAndSpeak(toSpeak)
                            if(needCheckVolume) {
                                if (checkSoundVolume()) {
                                    Utils.toast(
                                        activity,
                                        activity.getString(R.string.checkSoundVolumeToast)
                                    )
                                }
                            }
                        }
                    }
                    // Leaves the callback so that the engine-error path below runs only when the
                    // status is not SUCCESS or the engine reference is null.
                    return@TextToSpeech
                }
                errorTtsCode = 1
                Utils.toast(activity, activity.getString(R.string.ttsEngineError))

            }
        }
    }

    /**
     * Returns true only when the music stream volume is exactly 0; a missing audio service or any
     * exception gives false.
     */
    fun checkSoundVolume(): Boolean {
        try {
            val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            return audio != null && audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
        }catch (e:Exception){}
        return false
    }

    fun close(){
        isSpeaking = false
        textToSpeech?.stop()
        // After shutdown the engine cannot be reused; initTTS has to build a new one before
        // anything can be spoken again.
        textToSpeech?.shutdown()
    }

    companion object {
        fun startTtsSettings(activity: Activity) {
            val intent = Intent()
            // Opens the system text-to-speech settings screen by its action string, in a new task.
            intent.action = "com.android.settings.TTS_SETTINGS"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
        /**
         * Tries the store app's search for text-to-speech apps first and falls back to the web
         * store search when no app handles that URI.
         */
        fun downloadTtsEngine(activity: Activity) {
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=text%20to%20speech&c=apps")
                    )
                )
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=text%20to%20speech&c=apps")
                    )
                )
            }

        }

        fun downloadLanguageData(activity: Activity) {
            try {
                val intent = Intent()
                // Asks the installed engine to install voice data; any failure to launch is
                // ignored.
                intent.action = "android.speech.tts.engine.INSTALL_TTS_DATA"
                activity.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }
}
