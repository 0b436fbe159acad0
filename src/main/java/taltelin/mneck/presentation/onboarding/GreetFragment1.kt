/*
 * Shows seven tappable rows and keeps an in-memory list of picked row numbers, 1 to 7, that drives
 * how they look. A tap passes the list and the row's number to MUtils2.toggle, sends the whole
 * list to ObManager.saveBadEffects, then redraws every row from the list. The binding exists only
 * between onCreateView and onDestroyView.
 */
package taltelin.mneck.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mneck.databinding.FragmentGreet1Binding
import taltelin.mneck.helpers.MUtils2

class GreetFragment1: Fragment() {
    private var _binding: FragmentGreet1Binding?=null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Built on first use, which is the setSelection call in onViewCreated; requireActivity throws
     * if the fragment is not attached then.
     */
    private val obManager: ObManager by lazy { ObManager(requireActivity()) }
    /**
     * Lives on the fragment instance, so it starts empty and survives view recreation but not a
     * new instance.
     */
    val goals: MutableList<Int> = arrayListOf()

    /**
     * Row n shows as selected when goals contains n, so these numbers must match index + 1 in the
     * click listeners.
     */
    private fun setSelection() {
        obManager.setSelection(goals.contains(1), binding.ob1Feature1, binding.ob1Feature1t, binding.ob1Feature1i2, binding.ob1Feature1i)
        obManager.setSelection(goals.contains(2), binding.ob1Feature2, binding.ob1Feature2t, binding.ob1Feature2i2, binding.ob1Feature2i)
        obManager.setSelection(goals.contains(3), binding.ob1Feature3, binding.ob1Feature3t, binding.ob1Feature3i2, binding.ob1Feature3i)
        obManager.setSelection(goals.contains(4), binding.ob1Feature4, binding.ob1Feature4t, binding.ob1Feature4i2, binding.ob1Feature4i)
        obManager.setSelection(goals.contains(5), binding.ob1Feature5, binding.ob1Feature5t, binding.ob1Feature5i2, binding.ob1Feature5i)
        obManager.setSelection(goals.contains(6), binding.ob1Feature6, binding.ob1Feature6t, binding.ob1Feature6i2, binding.ob1Feature6i)
        obManager.setSelection(goals.contains(7), binding.ob1Feature7, binding.ob1Feature7t, binding.ob1Feature7i2, binding.ob1Feature7i)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreet1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSelection()
        // Array position plus one is the row's number, e.g. the third row maps to 3.
        arrayOf(binding.ob1Feature1, binding.ob1Feature2, binding.ob1Feature3, binding.ob1Feature4, binding.ob1Feature5, binding.ob1Feature6, binding.ob1Feature7).forEachIndexed { index, lo ->
            lo.setOnClickListener {
                MUtils2.toggle(goals, index + 1)
                obManager.saveBadEffects(goals)
                setSelection()
            }
        }
    }
}
