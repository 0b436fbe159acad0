/*
 * Lets the user pick male or female on an onboarding page, with three views per gender all wired
 * to the same two steps: setGender, then nextPage. setGender restyles both sides at once and
 * passes the choice to MParameters.setSex. nextPage then posts a 500 ms delayed call to next() on
 * the host GreetActivity through a main-thread Handler.
 */
package taltelin.mneck.presentation.onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mneck.R
import taltelin.mneck.classes.MParameters
import taltelin.mneck.databinding.FragmentGreet9Binding

class GreetFragment9 : Fragment() {
    private var _binding: FragmentGreet9Binding? = null
    private val binding get() = _binding!!
    /**
     * Bound to the main looper so the delayed callback runs on the UI thread;
     * removeCallbacksAndMessages(null) clears every pending post on it.
     */
    private val h = Handler(Looper.getMainLooper())

    private fun nextPage() {
        // A later tap replaces the advance still waiting, so the pager moves on once.
        h.removeCallbacksAndMessages(null)
        // The activity null check skips next() when the fragment has been detached during the 500
        // ms wait.
        h.postDelayed({ if (activity != null) (activity as GreetActivity).next() }, 500)
    }
    /**
     * true means male: the male icon goes to full alpha with checked drawables while the female
     * side dims to 0.4 with unchecked ones, and false mirrors this.
     */
    private fun setGender(gender: Boolean) {
        binding.ob9MaleIcon.alpha = if (gender) 1f else 0.4f
        binding.ob9FemaleIcon.alpha = if (gender) 0.4f else 1f
        binding.ob9MaleIcon2.setImageResource(if (gender) R.drawable.ic_check_ob_bg_checked else R.drawable.ic_check_ob_bg)
        binding.ob9FemaleIcon2.setImageResource(if (!gender) R.drawable.ic_check_ob_bg_checked else R.drawable.ic_check_ob_bg)
        binding.ob9MaleFrame.setImageResource(if (gender) R.drawable.ob_gender_frame_checked else R.drawable.ob_gender_frame)
        binding.ob9FemaleFrame.setImageResource(if (!gender) R.drawable.ob_gender_frame_checked else R.drawable.ob_gender_frame)
        MParameters.setSex(requireContext(), gender)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreet9Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Female views pass false and male views pass true, so tapping any part of a gender card
        // has the same effect.
        binding.ob9Female.setOnClickListener {
            setGender(false)
            nextPage()
        }
        binding.ob9FemaleIcon.setOnClickListener {
            setGender(false)
            nextPage()
        }
        binding.ob9FemaleIcon2.setOnClickListener {
            setGender(false)
            nextPage()
        }
        binding.ob9Male.setOnClickListener {
            setGender(true)
            nextPage()
        }
        binding.ob9MaleIcon.setOnClickListener {
            setGender(true)
            nextPage()
        }
        binding.ob9MaleIcon2.setOnClickListener {
            setGender(true)
            nextPage()
        }
    }
}
