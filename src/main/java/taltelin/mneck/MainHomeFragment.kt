/*
 * Shows the home list in a RecyclerView backed by a database from PDBHelper. onViewCreated obtains
 * the helper and a readable database, and each onStart builds a fresh HomeListAdapter from them.
 * onDestroy closes both. The binding exists only between onCreateView and onDestroyView.
 */
package taltelin.mneck

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import taltelin.mneck.databinding.FragmentMainHomeBinding
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.HomeListAdapter

class MainHomeFragment : Fragment() {
    var adapter: HomeListAdapter? = null

    private var _binding: FragmentMainHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any use outside that window throws.
     */
    private val binding get() = _binding!!
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null

    /**
     * Replaces the adapter on each call, so the list reloads on every start.
     */
    private fun updateUI() {
        adapter = HomeListAdapter(requireActivity(), sqlDB)
        binding.fh2RV.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        sqlDB?.close()
        helper?.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        updateUI()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One helper for the fragment's life; a new view reuses it and its open database.
        helper = helper ?: PDBHelper(requireContext())
        sqlDB = helper?.readableDatabase

    }

    /**
     * Called from MainActivity when a native ad loads. It refreshes only adapter position 3 and
     * does nothing before the first onStart creates an adapter.
     */
    fun showAdsUpdate(){
        adapter?.notifyItemChanged(3)
    }
}
