/*
 * Shows the final onboarding page, whose text is built from the hosting GreetActivity's level and
 * goals. The binding exists only between onCreateView and onDestroyView.
 */
package taltelin.mneck.classes.presentation.greet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import taltelin.mneck.R
import taltelin.mneck.databinding.FragmentGreet4Binding

class GreetFragment4: Fragment() {
    private var _binding: FragmentGreet4Binding? = null
    /**
     * Throws if used outside that view lifetime.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGreet4Binding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on every resume, so the text reflects level and goals as they are when the page
        // comes back into view.
        binding.fg4Text.text = getText()
    }
    /**
     * Joins three string resources with spaces and requires the host to be GreetActivity. Level 1
     * with goals 2, for example, gives agScreen4Text1, agScreen4Text22 and agScreen4Text33.
     */
    fun getText(): String {
        var r: String = getString(R.string.agScreen4Text1) + " "
        r+= when((requireActivity() as GreetActivity).level) {
            0 -> getString(R.string.agScreen4Text21)
            1 -> getString(R.string.agScreen4Text22)
            else -> getString(R.string.agScreen4Text23)
        } + " "

        r+= when((requireActivity() as GreetActivity).goals) {
            0 -> getString(R.string.agScreen4Text31)
            1 -> getString(R.string.agScreen4Text32)
            2 -> getString(R.string.agScreen4Text33)
            else -> getString(R.string.agScreen4Text34)
        }

        return r
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
    }
}
