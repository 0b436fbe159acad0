package taltelin.mneck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mneck.classes.exercises.ExercisesListAdapter2
import taltelin.mneck.databinding.FragmentMainExercisesBinding

/**
 * The exercises tab: every exercise with pick and time. The picks go to MainActivity, whose start
 * button opens them as a custom workout.
 */
class MainExercisesFragment : Fragment() {
    private var adapter: ExercisesListAdapter2? = null

    private var _binding: FragmentMainExercisesBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView; the !! throws outside that
     * window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainExercisesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val main = requireActivity() as MainActivity
        // Starts from the picks MainActivity still holds, so they match its start button.
        adapter = ExercisesListAdapter2(requireContext(), {
            // The start button is shown only when the selection line is non-empty, and the line is
            // passed along with it.
            val line = adapter!!.selectedExercisesLine
            main.setVisibilityButton(line != "", line)
        }, main.exercisesSelected)
        binding.faList.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and binding are dropped together with the view. A new pair is built in the
        // next onCreateView and onViewCreated.
        adapter?.clean()
        adapter = null
        _binding = null
    }
}
