package taltelin.mneck.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mneck.R
import taltelin.mneck.classes.MParameters
import taltelin.mneck.databinding.FragmentGreet12Binding

/**
 * Last onboarding page; its picture follows the gender chosen on page 9.
 */
class GreetFragment12: Fragment() {
    private var _binding: FragmentGreet12Binding?=null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreet12Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to its views while it lives on without them.
        _binding = null
    }

    override fun onResume() {
        // A true result from getSex selects the male picture.
        super.onResume()
        // In onResume, since the page may be made before the gender is picked.
        binding.ob12Img.setImageResource(if (MParameters.getSex(requireContext())) R.drawable.ob12_male else R.drawable.ob12_female)
    }
}
