/*
 * Supplies the twelve onboarding pages to a ViewPager2 and creates a new fragment for a position
 * when the pager asks for it.
 */
package taltelin.mneck.presentation.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class GreetAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    companion object{
        /**
         * Must match the branches in createFragment, because positions past 11 would repeat
         * GreetFragment12.
         */
        const val PAGES_COUNT = 12
    }

    override fun getItemCount(): Int {
        return PAGES_COUNT
    }
    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 10 map to fragments 1 to 11. The else branch returns GreetFragment12 for
        // position 11 and for any value out of range.
        return when (position) {
            0 -> {GreetFragment1()}
            1 -> {GreetFragment2()}
            2 -> {GreetFragment3()}
            3 -> {GreetFragment4()}
            4 -> {GreetFragment5()}
            5 -> {GreetFragment6()}
            6 -> {GreetFragment7()}
            7 -> {GreetFragment8()}
            8 -> {GreetFragment9()}
            9 -> {GreetFragment10()}
            10 -> {GreetFragment11()}
            else -> {GreetFragment12()}
        }
    }
}
