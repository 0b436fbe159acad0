/*
 * Shows four tappable feature rows on an onboarding page; a tap stores the row's number, hands it
 * to ObManager.saveReg, restyles every row through ObManager.setSelection and schedules next() on
 * the host GreetActivity after a delay. The click listener fills selection before setSelection
 * reads it, so the restyle always reflects the row just tapped.
 */
package taltelin.mneck.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taltelin.mneck.databinding.FragmentGreet6Binding

class GreetFragment6 : Fragment() {
    private val obManager by lazy { ObManager(requireActivity()) }

    private var _binding: FragmentGreet6Binding? = null
    private val binding get() = _binding!!
    /**
     * -1 matches none of the row numbers 1 to 4, so until a tap every row is styled as unselected.
     */
    var selection = -1
    private var pendingNext: Job? = null

    private fun nextPage() {
        // A later tap replaces the advance still waiting, so the pager moves on once.
        pendingNext?.cancel()
        if (requireActivity() is GreetActivity)
            pendingNext = lifecycleScope.launch {
                // The wait happens inside lifecycleScope, which cancels this job when the fragment
                // is destroyed, so a late next() cannot fire on a gone fragment.
                delay(800)
                (requireActivity() as GreetActivity).next()
            }
    }

    private fun setSelection() {
        binding.let {
            // Each of the four calls passes true only for the row whose number matches selection,
            // for example selection 4 marks only the fourth row.
            obManager.setSelection(selection == 1, it.ob6Feature1, it.ob6Feature1t, it.ob6Feature1i2)
            obManager.setSelection(selection == 2, it.ob6Feature2, it.ob6Feature2t, it.ob6Feature2i2)
            obManager.setSelection(selection == 3, it.ob6Feature3, it.ob6Feature3t, it.ob6Feature3i2)
            obManager.setSelection(selection == 4, it.ob6Feature4, it.ob6Feature4t, it.ob6Feature4i2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreet6Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arrayOf(
            binding.ob6Feature1,
            binding.ob6Feature2,
            binding.ob6Feature3,
            binding.ob6Feature4
        ).forEachIndexed { pos, it ->
            it.setOnClickListener {
                // Maps the zero-based array index to a one-based row number, so the first row
                // stores 1 and the fourth stores 4.
                selection = pos + 1
                obManager.saveReg(selection)
                setSelection()
                nextPage()
            }
        }
    }
}
