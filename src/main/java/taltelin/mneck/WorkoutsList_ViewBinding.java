/*
 * Looks up the fragment's three views by id in an inflated layout and stores them in its fields,
 * then nulls them again in unbind. findRequiredViewAsType throws if an id is missing or has the
 * wrong view type, so the layout must contain all three.
 */
package taltelin.mneck;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WorkoutsList_ViewBinding implements Unbinder {
  private WorkoutsList target;

  public WorkoutsList_ViewBinding(WorkoutsList target, View source) {
    this.target = target;

    target.fslList = Utils.findRequiredViewAsType(source, R.id.fslList, "field 'fslList'", ListView.class);
    target.fslND = Utils.findRequiredViewAsType(source, R.id.fslND, "field 'fslND'", LinearLayout.class);
    target.fslNDStart = Utils.findRequiredViewAsType(source, R.id.fslNDStart, "field 'fslNDStart'", Button.class);
  }

  @Override
  public void unbind() {
    WorkoutsList target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fslList = null;
    target.fslND = null;
    target.fslNDStart = null;
  }
}
