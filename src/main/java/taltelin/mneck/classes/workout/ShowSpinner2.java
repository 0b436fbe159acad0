/*
 * Binds each exercise of a Workout to a row with its icon, name and seconds, and a tap opens
 * SwipeViewOfExercisesActivity at the tapped position. The adapter keeps the Workout's own id and
 * time lists, but the exercise string and the icons are taken once at construction. A changed
 * Workout therefore needs a new showResult call to keep them in step.
 */
package taltelin.mneck.classes.workout;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import taltelin.mneck.R;
import taltelin.mneck.SwipeViewOfExercisesActivity;
import taltelin.mneck.classes.exercises.ExerciseData;
import taltelin.mneck.databinding.ListExerciseSpinnerBinding;

/**
 * Fills the exercises strip of a workout: icon, name and time of each exercise; a tap opens the
 * exercise viewer on that exercise.
 */
public class ShowSpinner2 {
    public static void showResult(Activity activity, RecyclerView rv, Workout workout, String name) {
        rv.setAdapter(new SpinnerAdapter(activity, workout, name));
    }

    static class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.ViewHolder> {
        private final Activity activity;
        private final String exercises;
        private final String name;
        /**
         * These are the Workout's exerIds and exerTimes lists themselves, kept in step by
         * position.
         */
        private final List<Integer> ids;
        private final List<Integer> times;
        private final String[] names;
        private final List<Integer> icons = new ArrayList<>();

        SpinnerAdapter(Activity activity, Workout workout, String name) {
            this.activity = activity;
            this.exercises = workout.getExercies();
            this.name = name;
            ids = workout.getExerIds();
            times = workout.getExerTimes();
            // Indexed by id - 1, so exercise id 1 takes names[0].
            names = ExerciseData.getNames(activity);
            TypedArray ta = ExerciseData.getIcons(activity);
            // One icon per position, all read from a single TypedArray that is recycled right
            // after.
            for (Integer id : ids) icons.add(ExerciseData.getIconFast(ta, id));
            ta.recycle();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ListExerciseSpinnerBinding binding;

            ViewHolder(ListExerciseSpinnerBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ListExerciseSpinnerBinding.inflate(LayoutInflater.from(activity), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int id = ids.get(position);
            Glide.with(activity).load(icons.get(position)).into(holder.binding.sspI1);
            holder.binding.sspT1.setText(names[id - 1]);
            // For 30 seconds this shows "30" followed by the ShowSpinnerSec text.
            holder.binding.sspT2.setText(String.format("%s %s", times.get(position), activity.getString(R.string.ShowSpinnerSec)));
            // The arrow to the next exercise is left out after the last one.
            holder.binding.ssNext.setVisibility(position == ids.size() - 1 ? View.GONE : View.VISIBLE);
            // The position is read at tap time, so a holder reused for another row opens the right
            // exercise.
            holder.binding.sspL.setOnClickListener(v ->
                    SwipeViewOfExercisesActivity.start(activity, exercises, holder.getBindingAdapterPosition(), name));
        }

        @Override
        public int getItemCount() {
            return ids.size();
        }
    }
}
