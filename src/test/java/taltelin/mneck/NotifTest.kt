/*
 * Robolectric tests for reminders handled through NotifListActivity: adding one in its dialog,
 * listing it, arming AlarmManager, and posting the notification when Reciever gets the alarm's
 * intent. They also cover the refusals for an empty name and for a weekly reminder with no days,
 * one alarm per chosen weekday, and editing and deleting from the list. addReminder goes through
 * the floating button and the dialog the way a user would. count reads the tnotif table directly.
 */
package taltelin.mneck

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.mneck.classes.notif.Reciever
import taltelin.mneck.db.PDBHelper

@RunWith(RobolectricTestRunner::class)
class NotifTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Opens the add dialog, types the name and presses set. Each step is followed by idle so that
     * the dialog and the list are updated.
     */
    private fun addReminder(a: NotifListActivity, name: String) {
        a.findViewById<android.view.View>(R.id.fab).performClick()
        idle()
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<EditText>(R.id.dnName).setText(name)
        d.findViewById<android.view.View>(R.id.dnSet).performClick()
        idle()
    }

    private fun count(): Int = PDBHelper(ctx).readableDatabase.use { db ->
        db.rawQuery("select count(*) from tnotif", null).use { it.moveToFirst(); it.getInt(0) }
    }

    @Test
    fun dailyReminderIsListedArmedAndPosted() {
        val a = Robolectric.buildActivity(NotifListActivity::class.java).setup().get()
        addReminder(a, "Neck time")
        val list = a.findViewById<ListView>(R.id.fnlList)
        // The ListView has no layout under Robolectric, so its rows are created here before
        // getChildAt is used.
        shadowOf(list).populateItems()
        assertEquals(1, list.adapter.count)
        assertEquals("Neck time", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.lnName).text.toString())
        val alarms = shadowOf(ctx.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(1, alarms.size)
        // A daily reminder repeats every day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms[0].interval)
        // Fire the armed alarm's broadcast as the system would.
        val fired = shadowOf(alarms[0].operation).savedIntent
        Reciever().onReceive(ctx, fired)
        val posted = shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Neck time", shadowOf(posted[0]).contentText.toString())
        // Firing the alarm does not add a second alarm; there is still exactly one.
        assertEquals(1, shadowOf(ctx.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }

    @Test
    fun emptyNameAndWeeklyWithoutDaysAreRefusedAndEachChosenDayIsArmed() {
        val a = Robolectric.buildActivity(NotifListActivity::class.java).setup().get()
        // An empty name is refused with a toast, and the dialog stays open, so the same dialog is
        // used below.
        addReminder(a, "")
        assertEquals(ctx.getString(R.string.dnNameNoToast), ShadowToast.getTextOfLatestToast())
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing)
        // Switches to weekly. The days start out chosen, so these seven clicks clear all of them,
        // and the reminder is refused with a toast and no row is saved.
        d.findViewById<android.view.View>(R.id.dnT2).performClick()
        d.findViewById<EditText>(R.id.dnName).setText("Weekly")
        for (id in listOf(R.id.lldof1, R.id.lldof2, R.id.lldof3, R.id.lldof4, R.id.lldof5, R.id.lldof6, R.id.lldof7))
            d.findViewById<android.view.View>(id).performClick()
        d.findViewById<android.view.View>(R.id.dnSet).performClick()
        idle()
        assertEquals(ctx.getString(R.string.dnt2Text), ShadowToast.getTextOfLatestToast())
        assertEquals(0, count())

        // With the days chosen again, each of them gets its own alarm.
        for (id in listOf(R.id.lldof1, R.id.lldof2, R.id.lldof3, R.id.lldof4, R.id.lldof5, R.id.lldof6, R.id.lldof7))
            d.findViewById<android.view.View>(id).performClick()
        d.findViewById<android.view.View>(R.id.dnSet).performClick()
        idle()
        assertEquals(1, count())
        assertEquals(7, shadowOf(ctx.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }

    @Test
    fun editAndDeleteThroughTheList() {
        val a = Robolectric.buildActivity(NotifListActivity::class.java).setup().get()
        addReminder(a, "Morning")
        val list = a.findViewById<ListView>(R.id.fnlList)
        shadowOf(list).populateItems()
        // A tap on the row opens the same dialog in edit mode, filled with the saved name.
        list.performItemClick(list.getChildAt(0), 0, list.adapter.getItemId(0))
        idle()
        val d = ShadowDialog.getLatestDialog()
        assertEquals("Morning", d.findViewById<EditText>(R.id.dnName).text.toString())
        assertEquals("Edit", d.findViewById<TextView>(R.id.dnTitle).text.toString())
        d.findViewById<android.view.View>(R.id.dnDelete).performClick()
        idle()
        assertEquals(0, count())
        // After the delete, the list is empty and its empty-state view is shown.
        assertEquals(android.view.View.VISIBLE, a.findViewById<android.view.View>(R.id.anNdView).visibility)
        // An alarm left over from the deleted reminder posts nothing.
        Reciever().onReceive(ctx, Intent(ctx, Reciever::class.java).putExtra("extra", 1992 + 100))
        assertEquals(0, shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
