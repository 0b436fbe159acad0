/*
 * Backs a list of exercise rows that the user checks to build a workout, with its own time for
 * each checked exercise. Two pieces of state are shared by every row: the selected list of 1-based
 * exercise ids in check order, and the lAct map from id to time. Both are seeded from an "id:time
 * id:time" string and written back in the same format by getSelectedExercisesLine. Every checkbox,
 * plus or minus tap calls SelectExercises so the owner can react.
 */
package taltelin.mneck.classes.exercises;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import taltelin.mneck.R;
import taltelin.mneck.classes.MSettings;
import taltelin.mneck.helpers.Utils;

public class ExercisesListAdapter2 extends RecyclerView.Adapter<ExercisesListAdapter2.ViewHolder> {

    /**
     * Icon array read by exercise id through getIconFast, and recycled by clean.
     */
    private TypedArray icons;
    private String[] names;
    private int[] hards;
    private HashMap<Integer, Integer> lAct;
    /**
     * Holds ids in check order. A duplicated id in the seed string, as in "3:30 3:40", appears
     * twice here, while lAct keeps only 3→40.
     */
    private ArrayList<Integer> selected;
    private LayoutInflater inflater;
    private ItemClickListener mClickListener;
    private Context mContext;
    /**
     * Time given to an exercise when it is newly checked; getCustomWorkTime keeps it at 10 or
     * more.
     */
    private int customTimeDo;//Work timer
    private SelectExercises selectExercises;


    // data is passed into the constructor
    public ExercisesListAdapter2(Context context, SelectExercises SelectExercises, String fillFromStorage) {
        this.mContext = context;
        this.selectExercises = SelectExercises;
        this.inflater = LayoutInflater.from(context);
        // names and hards are indexed by the 0-based row position, while icons, selection and
        // sides use the id, which is position + 1.
        hards = ExerciseData.getHards(mContext);
        names = ExerciseData.getNames(mContext);
        fillPrimalData(fillFromStorage);
        icons = ExerciseData.getIcons(context);
        customTimeDo = MSettings.getCustomWorkTime(mContext);
    }

    // parses "id:time id:time ..." into the selected list and the time map
    private void fillPrimalData(String fillFromStorage) {
        // Each space-separated token must split into exactly two parts on ':'. For "4:30 7:45"
        // this gives selected [4, 7] and lAct {4→30, 7→45}, and a token like "x:5" fails to parse
        // and is skipped.
        selected = new ArrayList<>();
        lAct = new HashMap<>();
        if (fillFromStorage != null && !fillFromStorage.equals("")) {
            String[] selArr = fillFromStorage.split(" ");
            if (selArr.length > 0) {
                for (String sq : selArr) {
                    if (sq.contains(":")) {
                        String[] sqq = sq.split(":");
                        if (sqq.length == 2) {
                            try {
                                selected.add(Integer.parseInt(sqq[0]));
                                lAct.put(Integer.parseInt(sqq[0]), Integer.parseInt(sqq[1]));
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        }
    }

    public void clean() {
        // Call this only once rows stop binding, since onBindViewHolder reads names and hards; any
        // exception here, such as from an already recycled TypedArray, is swallowed.
        try {
            icons.recycle();
            hards = null;
            names = null;
        } catch (Exception ignored) {
        }
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView loaName;
        ImageView loaIcon;
        ImageView loaHard;
        ImageView loaChb;
        TextView leSides;
        LinearLayout leTimes;
        TextView leTime;
        ImageView leMinus;
        ImageView lePlus;

        ViewHolder(View itemView) {
            super(itemView);
            loaName = itemView.findViewById(R.id.loaName);
            loaIcon = itemView.findViewById(R.id.loaIcon);
            loaChb = itemView.findViewById(R.id.loaChb);
            loaHard = itemView.findViewById(R.id.loaHard);
            leTime = itemView.findViewById(R.id.leTime);
            leSides = itemView.findViewById(R.id.leSides);
            leTimes = itemView.findViewById(R.id.leTimes);
            leMinus = itemView.findViewById(R.id.leMinus);
            lePlus = itemView.findViewById(R.id.lePlus);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is
            // not bound, and that value is passed on as is.
            if (mClickListener != null) mClickListener.onItemClick(view, getBindingAdapterPosition());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_exercises, parent, false));
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.loaName.setText(names[position]);
        holder.loaHard.setImageResource(ExerciseData.getHardIcon(hards[position]));
        Glide.with(mContext)//
                .load(ExerciseData.getIconFast(icons, position + 1))
                .into(holder.loaIcon);
        holder.loaName.setTextColor(ContextCompat.getColor(mContext, R.color.Body));
        // Check state is rebuilt from selected on every bind, because recycled holders keep the
        // previous row's view state.
        holder.loaChb.setSelected(selected.contains(position + 1));
        holder.loaChb.setImageResource(holder.loaChb.isSelected() ? R.drawable.ic_check_yes : R.drawable.ic_check_no);
        holder.leTimes.setVisibility(holder.loaChb.isSelected() ? View.VISIBLE : View.GONE);
        if (holder.loaChb.isSelected() && lAct.containsKey(position + 1))
            holder.leTime.setText(Utils.getTimeWrite(lAct.get(position + 1)));
        // The id is kept in the tag so that the listeners below act on the row this holder
        // currently shows.
        holder.loaChb.setTag(position + 1);
        holder.loaChb.setOnClickListener(v -> {
            holder.loaChb.setSelected(!holder.loaChb.isSelected());
            if (holder.loaChb.isSelected()) {
                selected.add((Integer) holder.loaChb.getTag());
                // A fresh check always starts at customTimeDo, since unchecking removed any
                // earlier time.
                lAct.put((Integer) holder.loaChb.getTag(), customTimeDo);
                holder.leTimes.setVisibility(View.VISIBLE);
                holder.leTime.setText(Utils.getTimeWrite(lAct.get((Integer) holder.loaChb.getTag())));
            } else {
                // The Integer cast selects remove(Object), so the id itself is deleted rather than
                // the element at that index.
                selected.remove((Integer) holder.loaChb.getTag());
                lAct.remove((Integer) holder.loaChb.getTag());
                holder.leTimes.setVisibility(View.GONE);
            }
            holder.loaChb.setImageResource(holder.loaChb.isSelected() ? R.drawable.ic_check_yes : R.drawable.ic_check_no);
            if (selectExercises != null) selectExercises.selected();
        });
        holder.leSides.setVisibility(ExerciseData.getSides(mContext, position + 1) == 2 ? View.VISIBLE : View.GONE);

        holder.lePlus.setOnClickListener(v -> {
            Integer poss = (Integer) holder.loaChb.getTag();
            if (lAct.containsKey(poss)) {
                // Adds 5 with no upper bound, and only while the exercise is checked: 30 becomes
                // 35.
                lAct.put(poss, lAct.get(poss) + 5);
                holder.leTime.setText(Utils.getTimeWrite(lAct.get(poss)));
            }
            if (selectExercises != null) selectExercises.selected();
        });
        holder.leMinus.setOnClickListener(v -> {
            Integer poss = (Integer) holder.loaChb.getTag();
            // The 15 threshold stops the button at 10: 15 becomes 10, and 10 stays 10.
            if (lAct.containsKey(poss) && lAct.get(poss) >= 15) {
                lAct.put(poss, lAct.get(poss) - 5);
                holder.leTime.setText(Utils.getTimeWrite(lAct.get(poss)));
            }
            // The owner is notified even when the time did not change.
            if (selectExercises != null) selectExercises.selected();
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Fixed row count; names and hards need at least 59 entries, and getIconFast is asked for
        // ids 1 to 59.
        return 59;
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        abstract void onItemClick(View view, int position);
    }

    public ArrayList<Integer> getSelectedExercises() {
        // Returns the adapter's own list, so changes made by the caller alter the selection.
        return selected;
    }


    public String getSelectedExercisesLine() {
        StringBuilder exs = new StringBuilder();
        // Ids are joined in check order in the seed format, so selected [7, 4] with times 45 and
        // 30 gives "7:45 4:30"; an empty selection gives "".
        if (selected == null || selected.size() == 0) return "";
        for (int s = 0; s < selected.size(); s++) {
            int i = selected.get(s);
            if (!(exs.toString().equals(""))) exs.append(" ");
            if (lAct.containsKey(i)) {
                exs.append(i).append(":").append(lAct.get(i));
            }
        }
        return exs.toString();
    }

    public interface SelectExercises {
        abstract void selected();
    }

}
