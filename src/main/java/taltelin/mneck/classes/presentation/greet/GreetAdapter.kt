/*
 * Supplies the onboarding pager's four fragments, mapping positions 0 to 3 onto GreetFragment1 to
 * GreetFragment4. GreetActivity also uses PAGES_COUNT to bound paging and to detect the last page.
 */
package taltelin.mneck.classes.presentation.greet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class GreetAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle): FragmentStateAdapter(fragmentManager, lifecycle) {
    companion object {
        const val PAGES_COUNT = 4
    }
    override fun createFragment(position: Int): Fragment {
        return when(position) {
            // Any position outside 0 to 3 falls back to GreetFragment1.
            0 -> GreetFragment1()
            1 -> GreetFragment2()
            2 -> GreetFragment3()
            3 -> GreetFragment4()
            else -> GreetFragment1()
        }
    }

    override fun getItemCount(): Int {
        return PAGES_COUNT
    }


}
