/*
 * Parses the workout string from the starting intent into the parallel ids and times lists. A
 * ViewPager2 shows one ExercisesViewFragment per entry, and each page reads and changes the times
 * at its own position. Leaving by up or back goes through finish, which rebuilds the string from
 * both lists and sets it as an OK result, so the caller gets the edited times.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2

/**
 * Pages through a workout's exercises ("id:sec id:sec"); the times changed here go back to the
 * caller under EXERCISES on request RESULT_CODE.
 */
class SwipeViewOfExercisesActivity : AppCompatActivity() {

    companion object {
        const val RESULT_CODE = 432
        const val EXERCISES = "el0009"
        private const val POSITION = "position"
        private const val NAME = "name"

        @JvmStatic
        fun start(activity: Activity, exercises: String, position: Int, name: String?) {
            val intent = Intent(activity, SwipeViewOfExercisesActivity::class.java)
            intent.putExtra(EXERCISES, exercises)
            intent.putExtra(POSITION, position)
            intent.putExtra(NAME, name)
            activity.startActivityForResult(intent, RESULT_CODE)
            MUtils2.overrideOpen(activity)
        }
    }

    /**
     * The two lists are kept in step: entry i of ids and entry i of times describe the same
     * exercise, and pages index both with their position.
     */
    val ids = ArrayList<Int>()
    val times = ArrayList<Int>()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swipe_view_of_exercises)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.asvToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = intent.getStringExtra(NAME) ?: getString(R.string.exercises)

        // Pieces without exactly one colon are skipped. For example, "3:30 7:45" gives ids 3, 7
        // and times 30, 45, and an empty extra gives no pages. A non-numeric part throws in toInt.
        for (s in (intent.getStringExtra(EXERCISES) ?: "").split(" ")) {
            val p = s.split(":")
            if (p.size == 2) {
                ids.add(p[0].toInt())
                times.add(p[1].toInt())
            }
        }
        val pager = findViewById<ViewPager2>(R.id.svPager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = ids.size
            override fun createFragment(position: Int): Fragment = ExercisesViewFragment.newInstance(position)
        }
        // Passing false jumps straight to the chosen page without a scroll animation.
        pager.setCurrentItem(intent.getIntExtra(POSITION, 0), false)
        // Back is routed to finish so that it also returns the result.
        onBackPressedDispatcher.addCallback(this) { finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // For example, ids [3, 7] with times [35, 45] give "3:35 7:45".
        setResult(RESULT_OK, Intent().putExtra(EXERCISES, ids.indices.joinToString(" ") { "${ids[it]}:${times[it]}" }))
        super.finish()
        MUtils2.overrideClose(this)
    }
}
