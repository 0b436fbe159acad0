/*
 * Lists saved measurements from the tmeasures table, newest first, with a footer that shows their
 * count, or an empty-state view when there are none. The database helper and readable database are
 * opened when the view is created and closed only in onDestroy. onStart re-runs the query each
 * time the fragment starts, so changes made in NewMeasActivity show on return. Tapping a row opens
 * NewMeasActivity with that row's id, and the add controls open it with -1.
 */
package taltelin.mneck

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import taltelin.mneck.classes.measure.MeasurementsListAdapter
import taltelin.mneck.databinding.FragmentHistoryMeasBinding
import taltelin.mneck.db.PDBHelper
import java.util.Locale

class HistoryMeasFragment : Fragment() {

    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    var cursor: Cursor? = null
    private var _binding: FragmentHistoryMeasBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var footer: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_history_meas, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_wl_new) {
            NewMeasActivity.start(requireActivity(), -1)
        }
        // Returns false even after handling the new-measurement item, so the selection is not
        // reported as consumed.
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryMeasBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One helper for the fragment's life; a new view reuses it and its open database.
        helper = helper ?: PDBHelper(requireContext())
        sqlDB = helper!!.readableDatabase
        footer = LinearLayout(requireContext())
        binding.fwlList.addFooterView(footer)
        // Only rows that contain an lwDate view are opened, which excludes the footer. That view's
        // tag must hold an Int id, or the cast throws.
        binding.fwlList.setOnItemClickListener { _, bView, _, _ ->
            if (bView.findViewById<View?>(R.id.lwDate) != null) {
                val id = bView.findViewById<View>(R.id.lwDate).tag
                NewMeasActivity.start(requireActivity(), id as Int)
            }
        }
        binding.fwlNDAdd.setOnClickListener { NewMeasActivity.start(requireActivity(), -1) }
    }

    /**
     * Requires a non-null cursor. The old footer row is removed first, so repeated calls leave a
     * single row; for example, 12 rows give text ending in ": 12.".
     */
    private fun setFooter() {
        footer?.removeAllViews()
        val row = LayoutInflater.from(context).inflate(R.layout.list_footer, footer, false)
        val tv = row.findViewById<TextView>(R.id.lfData)
        tv.text = String.format(
            Locale.US, "%s: %d.", getString(R.string.measurements),
            cursor!!.count
        )
        footer?.addView(row)
    }

    private fun updateData() {
        // Closes the previous cursor before requerying, so the repeated calls from onStart do not
        // leave cursors open.
        cursor?.close()
        cursor = sqlDB!!.rawQuery("select * from tmeasures order by mdate desc", null)

        binding.fwlList.adapter = MeasurementsListAdapter(context, cursor)
        // With zero rows the list is hidden and fwlND is shown instead; the footer is rebuilt only
        // when there is at least one row.
        binding.fwlList.visibility = if (cursor != null && cursor!!.count == 0) View.GONE else View.VISIBLE
        binding.fwlND.visibility = if (cursor != null && cursor!!.count == 0) View.VISIBLE else View.GONE
        if (cursor != null && cursor!!.count > 0) setFooter()
    }

    override fun onStart() {
        super.onStart()
        updateData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Resources close in reverse order of opening: the cursor, then the database, then the helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        cursor?.close()
        sqlDB?.close()
        helper?.close()
    }
}
