/*
 * Lists FAQ entries from two parallel string arrays in a RecyclerView, each row showing a title
 * and an answer that expands or collapses on tap. A row whose answer string is empty instead opens
 * the Play Store subscriptions page.
 */
package taltelin.mneck.classes.money

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.mneck.R

class FaqListAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val titles = context.resources.getStringArray(R.array.proQuestionTitles)
    /**
     * Indexed by the same position as titles, so it needs at least as many entries as titles,
     * which sets the item count.
     */
    private val texts = context.resources.getStringArray(R.array.proQuestionTexts)
    inner class HMain(view: View) : RecyclerView.ViewHolder(view) {
        var flParent: LinearLayout = view.findViewById(R.id.flParent)
        var flText: TextView = view.findViewById(R.id.flText)
        var flTitle: TextView = view.findViewById(R.id.flTitle)
        var flMore: ImageView = view.findViewById(R.id.flMore)
    }

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HMain(LayoutInflater.from(context).inflate(R.layout.list_faq, parent, false))
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as HMain

        h.flTitle.text = titles[position]
        h.flText.text = texts[position]

        // The arrow follows the row view's current visibility, which bind does not reset, so a
        // recycled view keeps its last expanded state.
        if (h.flText.visibility == View.GONE) h.flMore.setImageResource(R.drawable.ic_arrow_next)
        else h.flMore.setImageResource(R.drawable.ic_arrow_up)

        h.flParent.setOnClickListener {
            // An empty answer marks a link row rather than an expandable one.
            if (texts[position] == "") {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                context.startActivity(i)
            } else if (h.flText.visibility == View.GONE) {
                h.flText.visibility = View.VISIBLE
                h.flMore.setImageResource(R.drawable.ic_arrow_up)
            } else {
                h.flText.visibility = View.GONE
                h.flMore.setImageResource(R.drawable.ic_arrow_next)
            }
        }
    }
}
