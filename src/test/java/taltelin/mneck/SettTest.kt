/*
 * Robolectric tests of the settings screens. Each test builds a settings activity, finds its
 * preference fragment, clicks or sets a preference, and answers the dialog, picker or list it
 * opens. Results are read back from storage through MSettings, MParameters, the default shared
 * preferences or the database. Restarts are checked through the intent the screen started.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taltelin.mneck.classes.MParameters
import taltelin.mneck.classes.MSettings
import taltelin.mneck.classes.program.ComplexInfo
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.LocaleHelper

@RunWith(RobolectricTestRunner::class)
class SettTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles first so the fragment set up during activity setup is in place. The cast is unchecked,
     * so a wrong type only fails where the result is used.
     */
    private fun <T : PreferenceFragmentCompat> fragment(a: androidx.appcompat.app.AppCompatActivity, id: Int): T {
        idle()
        @Suppress("UNCHECKED_CAST")
        return a.supportFragmentManager.findFragmentById(id) as T
    }

    private fun click(f: PreferenceFragmentCompat, key: String) {
        // The !! throws if the key is not in the fragment's preference tree.
        f.findPreference<Preference>(key)!!.performClick()
        idle()
    }

    @Test
    fun customWorkTimeIsSavedAndShown() {
        val a = Robolectric.buildActivity(SettActivity::class.java).setup().get()
        val f = fragment<SettFragment>(a, R.id.asParent)
        click(f, "getCustomWorkTime")
        val d = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // Checking dstType2, one plus step and OK store a custom work time. The checks below
        // expect it enabled and equal to 35.
        d.findViewById<android.widget.RadioButton>(R.id.dstType2)!!.isChecked = true
        d.findViewById<android.view.View>(R.id.dialogSetTimePlus)!!.performClick()
        d.findViewById<android.view.View>(R.id.dialogSetTimeOk)!!.performClick()
        idle()
        assertTrue(MSettings.isCustomWorkTime(ctx))
        assertEquals(35, MSettings.getCustomWorkTime(ctx))
        // The summary is the number, a space, and the seconds unit with trailing dots trimmed and
        // one dot added, so "sec." and "sec" both give "35 sec.".
        assertEquals("35 " + ctx.getString(R.string.sec).trimEnd('.') + ".",
            f.findPreference<Preference>("getCustomWorkTime")!!.summary.toString())
        // The workout setup of the next program day then uses it.
        TrainStartActivity.startNextWorkout(a)
        // The setup is built from the intent the settings screen started, and its work time must
        // show the stored 35.
        val setup = Robolectric.buildActivity(TrainStartActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals("35", setup.findViewById<TextView>(R.id.stDo).text.toString())
    }

    @Test
    fun genderDialogSavesAndRestarts() {
        MParameters.setSex(ctx, true)
        // The program 1 icon is read while the stored sex is true. The later inequality then shows
        // the icon depends on that value.
        val male = ComplexInfo.getIcon(ctx, 1)
        val a = Robolectric.buildActivity(SettActivity::class.java).setup().get()
        click(fragment(a, R.id.asParent), "prefGender")
        // dialogUnits2 picks the other option, after which getSex reads false.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogUnits2).performClick()
        idle()
        assertFalse(MParameters.getSex(ctx))
        assertTrue(male != ComplexInfo.getIcon(ctx, 1))
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun languageChangeRestartsInThatLanguage() {
        val a = Robolectric.buildActivity(SettActivity::class.java).setup().get()
        val f = fragment<SettFragment>(a, R.id.asParent)
        val lang = f.findPreference<ListPreference>("prefLanguages")!!
        // The last offered language code. Setting the value stores it directly, and the restart
        // assertion shows the screen reacts to the stored change.
        val code = lang.entryValues.last().toString()
        lang.value = code
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // The context from LocaleHelper.onAttach has the chosen code as its first locale.
        assertEquals(code, LocaleHelper.onAttach(ctx).resources.configuration.locales[0].language)
    }

    @Test
    fun clearDataEmptiesHistory() {
        val db = PDBHelper(ctx).writableDatabase
        // One row goes into each history table so the clear has something to remove.
        db.execSQL("insert into tmeasures (mdate, neck_pain1) values (?, ?)", arrayOf<Any>("2026-01-01 10:00:00", 3))
        db.execSQL("insert into tdcomplex (ctid, actids, ldoing, lcalory, mdate) values (?, ?, ?, ?, ?)",
            arrayOf<Any>(1, "1:30", 30, 5, "2026-01-01 10:00:00"))
        db.close()
        val a = Robolectric.buildActivity(SettActivity::class.java).setup().get()
        click(fragment(a, R.id.asParent), "cleardata")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        val r = PDBHelper(ctx).readableDatabase
        for (t in listOf("tmeasures", "tdcomplex"))
            // Each table is counted on its own, and the table name is the assertion message, so a
            // failure says which table kept rows.
            r.rawQuery("select count(*) from $t", null).use { it.moveToFirst(); assertEquals(t, 0, it.getInt(0)) }
        r.close()
    }

    @Test
    fun soundsScreenKeepsChoices() {
        val a = Robolectric.buildActivity(SettSoundsActivity::class.java).setup().get()
        val f = fragment<SettingsSoundsPF>(a, R.id.psParent)
        // Toggles prefSoundMine; the check below expects it to read true afterwards.
        f.findPreference<SwitchPreferenceCompat>("prefSoundMine")!!.performClick()
        click(f, "prefSoundMDo")
        // The sound preference opens the system ringtone picker for a result. The test answers it
        // with a fixed media URI.
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.action)
        val picked = Uri.parse("content://media/internal/audio/media/7")
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked))
        idle()
        assertTrue(MSettings(ctx).prefSoundMine)
        // The picked URI is stored as a string under the preference's own key.
        assertEquals(picked.toString(), PreferenceManager.getDefaultSharedPreferences(ctx).getString("prefSoundMDo", ""))
    }

    @Test
    fun speechScreenKeepsChoicesAndOpensTtsSettings() {
        val a = Robolectric.buildActivity(SettTtsActivity::class.java).setup().get()
        val f = fragment<SettingsTtsPF>(a, R.id.stParent)
        f.findPreference<SwitchPreferenceCompat>("speakExercise")!!.performClick()
        // The click alone stores false. The default true is passed so that a missing value would
        // fail the check.
        assertFalse(taltelin.mneck.helpers.MUtils2.getBoolPref(ctx, "speakExercise", true))
        click(f, "prefTTSSettings")
        // The speech settings preference opens the system TTS settings by action.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(a).nextStartedActivity.action)
    }
}
