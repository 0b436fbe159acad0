/*
 * Fills the home slider. Positions below the size of slider.programs bind a program card built
 * from its cid through Complex, and the one extra last position binds the create card. Both cards
 * lead to programDialog, which opens a titleless dialog. That dialog inserts, renames or deletes
 * rows in tcomplex (and, on delete, that program's tcomplextrain rows), then updates
 * slider.programs and notifies the adapter, or opens ProgramViewerActivity for a new program. The
 * counts come from the shared MainSliderClass list, so that list and the notify calls must change
 * together.
 */
package taltelin.mneck.helpers

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Locale
import taltelin.mneck.ProgramViewerActivity
import taltelin.mneck.R
import taltelin.mneck.TrainStartActivity
import taltelin.mneck.classes.exercises.ExerciseData
import taltelin.mneck.classes.program.Complex
import taltelin.mneck.classes.program.ComplexInfo
import taltelin.mneck.databinding.DialogAddProgramBinding
import taltelin.mneck.databinding.HomeSliderBinding
import taltelin.mneck.databinding.HomeSliderNewBinding
import taltelin.mneck.db.PDBHelper

/**
 * Cards of the home programs slider: one per program (day, progress, start the next workout, view
 * the program, rename or delete a created one), then a card that creates a program.
 */
class HomeProgramsListAdapter(private val context: Activity, private val slider: MainSliderClass) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One more than the number of programs, for the trailing create card; with no programs the
     * slider holds only that card.
     */
    override fun getItemCount(): Int = slider.programs.size + 1

    /**
     * Type 0 is a program card and type 1 the create card; e.g. with 3 programs, positions 0..2
     * are type 0 and position 3 is type 1.
     */
    override fun getItemViewType(position: Int): Int = if (position < slider.programs.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == 0) ProgramVH(HomeSliderBinding.inflate(inflater, parent, false))
        else NewVH(HomeSliderNewBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The create card passes cid -1 and an empty name, which programDialog reads as a new
        // program.
        if (holder is NewVH) {
            holder.b.msnCreate.setOnClickListener { programDialog(-1, "") }
            return
        }
        val b = (holder as ProgramVH).b
        // A Complex is built from the cid at every bind, so the card shows what Complex reads at
        // that moment.
        val complex = Complex(context, slider.programs[position])
        // Only the active program's button reads start; the others read startProgram and make
        // their program active when pressed.
        val isActive = complex.cid == Complex.getActiveComplex(context)
        b.ms1BG.background = ContextCompat.getDrawable(context, ComplexInfo.programBG(complex.cid))
        Glide.with(context).load(ComplexInfo.getIcon(context, complex.cid)).into(b.ms1Icon)
        b.ms1Name.text = complex.name
        b.ms1Hard.setImageResource(ExerciseData.getHardIcon(complex.hard))
        // The day number is the cday of the tcomplextrain row whose id is the program's
        // activeTrain, e.g. the day string followed by 3 when cday is 3.
        b.ms1Day.text = String.format(Locale.US, "%s %d", context.getString(R.string.day), getDay(complex.activeTrain))
        b.ms1Progress.max = complex.trainCnt
        b.ms1Progress.progress = complex.trainCntDone
        // Shown as done/total, e.g. 4 of 12 workouts gives "4/12", matching the bar's progress and
        // max set above.
        b.ms1ProgressT.text = String.format(Locale.US, "%d/%d", complex.trainCntDone, complex.trainCnt)
        b.ms1Start.setText(if (isActive) R.string.start else R.string.startProgram)
        b.ms1Start.setOnClickListener {
            // A program without days has nothing to start yet; its viewer adds them.
            if (complex.trainCnt == 0) {
                ProgramViewerActivity.start(context, complex.cid)
            } else {
                // The program is made active first, since startNextWorkout receives only the
                // context and no cid.
                Complex.setActiveComplex(context, complex.cid)
                TrainStartActivity.startNextWorkout(context)
            }
        }
        b.ms1View.setOnClickListener { ProgramViewerActivity.start(context, complex.cid) }
        // Only created programs show the edit button, so built-in ones cannot be renamed or
        // deleted from this card.
        b.msEdit.visibility = if (complex.isCreated) View.VISIBLE else View.GONE
        b.msEdit.setOnClickListener { programDialog(complex.cid, complex.name) }
    }

    /**
     * Falls back to day 1 when no tcomplextrain row has the given id.
     */
    private fun getDay(trainId: Int): Int {
        var day = 1
        val helper = PDBHelper(context)
        val db = helper.readableDatabase
        val cursor = db.rawQuery("select cday from tcomplextrain where _id = ?", arrayOf(trainId.toString()))
        if (cursor.moveToFirst()) day = cursor.getInt(0)
        cursor.close()
        db.close()
        helper.close()
        return day
    }

    /**
     * Creates a program (cid -1) and opens it, or renames or deletes a created one.
     */
    private fun programDialog(cid: Int, name: String) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val b = DialogAddProgramBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(b.root)
        // cid -1 switches the dialog to create mode, with the new_program title, the create button
        // and no delete button.
        b.dapeTitle.setText(if (cid == -1) R.string.new_program else R.string.edit)
        b.dapet1.setText(name)
        b.dapeok.setText(if (cid == -1) R.string.sta_create else R.string.save)
        b.dapeDelete.visibility = if (cid == -1) View.GONE else View.VISIBLE
        b.dapeok.setOnClickListener {
            val newName = b.dapet1.text.toString().trim()
            // A name that is empty after trimming keeps the dialog open and only shows a toast.
            if (newName == "") {
                Utils.toast(context, context.getString(R.string.complexAddEmptyName))
                return@setOnClickListener
            }
            dialog.dismiss()
            val helper = PDBHelper(context)
            val db = helper.readableDatabase
            val cv = ContentValues()
            cv.put("name", newName)
            if (cid == -1) {
                // The id that insert returns is passed to the viewer as the new program's cid;
                // slider.programs is not changed here.
                val newCid = db.insert("tcomplex", null, cv).toInt()
                db.close()
                helper.close()
                ProgramViewerActivity.start(context, newCid)
            } else {
                db.update("tcomplex", cv, "cid = ?", arrayOf(cid.toString()))
                db.close()
                helper.close()
                // Only the renamed card is rebound; its position is the cid's index in
                // slider.programs.
                notifyItemChanged(slider.programs.indexOf(cid))
            }
        }
        b.dapeDelete.setOnClickListener {
            dialog.dismiss()
            val helper = PDBHelper(context)
            val db = helper.readableDatabase
            // The program's days in tcomplextrain are deleted before its tcomplex row, and both
            // are matched by this cid.
            db.delete("tcomplextrain", "ccid = ?", arrayOf(cid.toString()))
            db.delete("tcomplex", "cid = ?", arrayOf(cid.toString()))
            db.close()
            helper.close()
            // When the deleted program was the active one, the active program falls back to cid 1.
            if (Complex.getActiveComplex(context) == cid) Complex.setActiveComplex(context, 1)
            // The entry is removed from the list before notifyItemRemoved, so the item count and
            // the notified position agree.
            val position = slider.programs.indexOf(cid)
            slider.programs.removeAt(position)
            notifyItemRemoved(position)
        }
        // The window gets a transparent background, the DialogPoint animations and 90 percent of
        // the screen width, with its height wrapping the content.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
            dialog.window!!.setLayout(Utils.getDialogWidth(context, 90f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }

    /**
     * Holders keep only their binding; all data and listeners are set in onBindViewHolder.
     */
    class ProgramVH(val b: HomeSliderBinding) : RecyclerView.ViewHolder(b.root)
    class NewVH(val b: HomeSliderNewBinding) : RecyclerView.ViewHolder(b.root)
}
