/*
 * Static onboarding page that inflates its layout through view binding and holds no other state.
 */
package taltelin.mneck.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mneck.databinding.FragmentGreet7Binding

class GreetFragment7: Fragment() {
    private var _binding: FragmentGreet7Binding?=null
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGreet7Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The binding is cleared because the fragment can outlive its view; binding must not be read
     * after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
