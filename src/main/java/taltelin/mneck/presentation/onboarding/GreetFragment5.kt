/*
 * Shows three tappable feature rows on an onboarding page and reacts to a tap by recording the
 * chosen number, restyling the rows through ObManager and scheduling a delayed call to next() on
 * the host GreetActivity. The selection field is the state the steps share: the click listener
 * sets it first, then saveReg receives it, and setSelection reads it to decide which row is
 * marked.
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
import taltelin.mneck.databinding.FragmentGreet5Binding

class GreetFragment5 : Fragment() {
    private val obManager by lazy { ObManager(requireActivity()) }

    private var _binding: FragmentGreet5Binding? = null
    private val binding get() = _binding!!
    /**
     * Starts at -1, which equals none of 1 to 3, so every row is passed false until the first tap.
     */
    var selection = -1
    private var pendingNext: Job? = null

    private fun nextPage() {
        // A later tap replaces the advance still waiting, so the pager moves on once.
        pendingNext?.cancel()
        if (requireActivity() is GreetActivity)
            pendingNext = lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope, so if the fragment is destroyed during
                // the 800 ms wait, next() is never called.
                delay(800)
                (requireActivity() as GreetActivity).next()
            }
    }

    private fun setSelection() {
        binding.let {
            // Each row gets true only when its number equals selection, so at most one of the
            // three rows is passed as selected.
            obManager.setSelection(selection == 1, it.ob5Feature1, it.ob5Feature1t, it.ob5Feature1i2, it.ob5Feature1i)
            obManager.setSelection(selection == 2, it.ob5Feature2, it.ob5Feature2t, it.ob5Feature2i2, it.ob5Feature2i)
            obManager.setSelection(selection == 3, it.ob5Feature3, it.ob5Feature3t, it.ob5Feature3i2, it.ob5Feature3i)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreet5Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arrayOf(
            binding.ob5Feature1,
            binding.ob5Feature2,
            binding.ob5Feature3
        ).forEachIndexed { pos, it ->
            it.setOnClickListener {
                // pos is zero-based, so tapping the second row gives pos 1 and selection 2.
                selection = pos + 1
                obManager.saveReg(selection)
                setSelection()
                nextPage()
            }
        }
    }
}
