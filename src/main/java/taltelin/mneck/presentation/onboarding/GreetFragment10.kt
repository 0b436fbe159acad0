/*
 * Age page of the onboarding. It sets the age picker's range and default when the view is created,
 * and hands the picker's value to ObManager.saveAge on each pause, so the last value shown is kept
 * when the page is left.
 */
package taltelin.mneck.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mneck.databinding.FragmentGreet10Binding

/**
 * Onboarding page for the age; the activity's button moves on, and leaving the page saves it.
 */
class GreetFragment10: Fragment() {
    /**
     * Lazy, because requireActivity works only once the fragment is attached.
     */
    private val obManager by lazy { ObManager(requireActivity()) }

    private var _binding: FragmentGreet10Binding?=null
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreet10Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Range 14 to 99 with 35 preselected; the picker starts at 35 again each time the view is
        // recreated.
        binding.ob10Age.minValue = 14
        binding.ob10Age.maxValue = 99
        binding.ob10Age.value = 35
    }

    override fun onPause() {
        super.onPause()
        obManager.saveAge(binding.ob10Age.value)
    }
}
