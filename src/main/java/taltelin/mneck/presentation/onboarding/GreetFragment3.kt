/*
 * Shows seven tappable rows and keeps an in-memory list of picked row numbers, 1 to 7. Each tap
 * passes the list and the row's number to MUtils2.toggle, stores the whole list through
 * ObManager.saveGoals, then redraws every row from the list. Rows are drawn once in onViewCreated
 * and again after every tap.
 */
package taltelin.mneck.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mneck.databinding.FragmentGreet3Binding
import taltelin.mneck.helpers.MUtils2

class GreetFragment3: Fragment() {
    private var _binding: FragmentGreet3Binding?=null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * First created by the setSelection call in onViewCreated; requireActivity throws if the
     * fragment is not attached at that point.
     */
    private val obManager: ObManager by lazy { ObManager(requireActivity()) }
    /**
     * Kept only on the fragment instance: it starts empty, so rows first appear unselected, and it
     * survives view recreation but not a new instance.
     */
    val goals: MutableList<Int> = arrayListOf()
    private fun nextPage(){
        if ( requireActivity() is GreetActivity){
            requireActivity().let { (it as GreetActivity).next() }
        }
    }
    /**
     * Row n is drawn as selected when goals contains n, matching the index + 1 numbering of the
     * click listeners.
     */
    private fun setSelection() {
        obManager.setSelection(goals.contains(1), binding.ob3Feature1, binding.ob3Feature1t, binding.ob3Feature1i2)
        obManager.setSelection(goals.contains(2), binding.ob3Feature2, binding.ob3Feature2t, binding.ob3Feature2i2)
        obManager.setSelection(goals.contains(3), binding.ob3Feature3, binding.ob3Feature3t, binding.ob3Feature3i2)
        obManager.setSelection(goals.contains(4), binding.ob3Feature4, binding.ob3Feature4t, binding.ob3Feature4i2)
        obManager.setSelection(goals.contains(5), binding.ob3Feature5, binding.ob3Feature5t, binding.ob3Feature5i2)
        obManager.setSelection(goals.contains(6), binding.ob3Feature6, binding.ob3Feature6t, binding.ob3Feature6i2)
        obManager.setSelection(goals.contains(7), binding.ob3Feature7, binding.ob3Feature7t, binding.ob3Feature7i2)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreet3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSelection()
        // The order here fixes each row's number: the fifth row is at index 4, so tapping it
        // passes 5 to toggle and setSelection checks goals.contains(5).
        arrayOf(binding.ob3Feature1, binding.ob3Feature2, binding.ob3Feature3, binding.ob3Feature4, binding.ob3Feature5, binding.ob3Feature6, binding.ob3Feature7).forEachIndexed { index, lo ->
            lo.setOnClickListener {
                MUtils2.toggle(goals, index + 1)
                // The full list is saved on every tap, after it changes and before the rows are
                // redrawn.
                obManager.saveGoals(goals)
                setSelection()
            }
        }
    }
}
