/*
 * Launch keeps a stack of activity controllers, pushing each screen a started intent names and
 * popping finished ones until nothing moves. start then reports the front screen. Visible texts
 * are gathered depth-first from the decor view and from a still-showing dialog. The screen is
 * drawn into a bitmap, with any dialog centred over a dimmed copy.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import taltelin.mneck.presentation.onboarding.ObManager
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start on the host: starts the activity that the manifest's MAIN/LAUNCHER intent names,
 * follows the activities it starts, then prints the screen in front (class and visible texts) and
 * saves it as target/start.png. With -Dstart.later=true it shows a later start (onboarding done).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class Start {
    @Test
    fun start() {
        var front = launch()
        // -Dstart.later=true: the onboarding is taken as done and the app is started again.
        if (System.getProperty("start.later") == "true") {
            ObManager(front).setShowedGreetings()
            front = launch()
        }
        // Taken from the last launch, so with start.later the capture shows the second run.
        val root = front.window.decorView
        println("Screen: " + front.javaClass.name)
        texts(root).forEach { println("  " + it) }
        val dialog = ShadowDialog.getLatestDialog()
        // A dialog counts only while it is still showing, so one dismissed on an earlier screen is
        // ignored.
        val dialogRoot = if (dialog != null && dialog.isShowing) dialog.window!!.decorView else null
        if (dialogRoot != null) {
            println("Dialog in front:")
            texts(dialogRoot).forEach { println("  " + it) }
        }
        // Sized from the decor view's laid-out size, which the configured qualifiers fix. Native
        // graphics mode lets the draw below produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        if (dialogRoot != null && dialogRoot.width > 0) {
            // Half-transparent black dims the screen. The dialog's decor view is then centred by
            // half the size difference on each axis.
            canvas.drawColor(0x80000000.toInt())
            canvas.translate((root.width - dialogRoot.width) / 2f, (root.height - dialogRoot.height) / 2f)
            dialogRoot.draw(canvas)
        }
        val file = File("target/start.png")
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + file.absolutePath)
    }

    /** Starts the launcher activity and follows what each screen starts until nothing new comes up. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws if no activity in the package answers MAIN/LAUNCHER.
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        launcher.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val stack = arrayListOf<ActivityController<out Activity>>(
            Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launcher).setup())
        // At most 20 steps, so screens that keep starting each other cannot loop without end.
        for (step in 0 until 20) {
            shadowOf(Looper.getMainLooper()).idle()
            val top = stack.last().get()
            // nextStartedActivity removes the intent it returns, so each start is followed once.
            val next = shadowOf(top).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                // A live screen is paused and stopped as it goes behind. A finishing one is left
                // as it is.
                if (!top.isFinishing) stack.last().pause().stop()
                stack.add(Robolectric.buildActivity(cls, next).setup())
            } else if (top.isFinishing && stack.size > 1) {
                // Nothing new started and the top screen finished, so it is popped and the screen
                // below comes back through restart and resume.
                stack.removeAt(stack.size - 1)
                stack.last().restart().resume()
            } else break
        }
        // Drains what the last screen posted before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return stack.last().get()
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        // Skips hidden views and their children. isShown also needs every parent to be visible and
        // attached.
        if (!view.isShown) return out
        // Line breaks become spaces so each text prints on one line.
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().replace("\n", " "))
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}
