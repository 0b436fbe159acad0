/*
 * Connects the views of ProgramViewer's layout to its fields and wires the avcNew button to
 * onViewClicked. The two-argument constructor does all lookups in a source view, and the
 * one-argument form passes the activity's decor view. unbind undoes the work by clearing every
 * field and the button listener, and it may run only once.
 */
package taltelin.mneck;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProgramViewer_ViewBinding implements Unbinder {
  private ProgramViewer target;

  private View avcNewView;

  public ProgramViewer_ViewBinding(ProgramViewer target) {
    // The decor view holds the whole content layout, so every id below can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ProgramViewer_ViewBinding(final ProgramViewer target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, so a
    // layout change fails when binding instead of later.
    target.alcIcon = Utils.findRequiredViewAsType(source, R.id.alcIcon, "field 'alcIcon'", ImageView.class);
    target.alcName = Utils.findRequiredViewAsType(source, R.id.alcName, "field 'alcName'", TextView.class);
    target.alcHard = Utils.findRequiredViewAsType(source, R.id.alcHard, "field 'alcHard'", ImageView.class);
    target.alcDays = Utils.findRequiredViewAsType(source, R.id.alcDays, "field 'alcDays'", TextView.class);
    target.alcProgress = Utils.findRequiredViewAsType(source, R.id.alcProgress, "field 'alcProgress'", ProgressBar.class);
    target.alcLL = Utils.findRequiredViewAsType(source, R.id.alcLL, "field 'alcLL'", RelativeLayout.class);
    View view;
    // The button is kept in avcNewView so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.avcNew, "field 'avcNew' and method 'onViewClicked'");
    target.avcNew = Utils.castView(view, R.id.avcNew, "field 'avcNew'", Button.class);
    avcNewView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vcList = Utils.findRequiredViewAsType(source, R.id.avcList, "field 'vcList'", ListView.class);
    target.vcNoTrain = Utils.findRequiredViewAsType(source, R.id.avcNoTrain, "field 'vcNoTrain'", LinearLayout.class);
    target.alcLL0 = Utils.findRequiredViewAsType(source, R.id.alcLL0, "field 'alcLL0'", CardView.class);
    target.alcDescr = Utils.findRequiredViewAsType(source, R.id.alcDescr, "field 'alcDescr'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgramViewer target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alcIcon = null;
    target.alcName = null;
    target.alcHard = null;
    target.alcDays = null;
    target.alcProgress = null;
    target.alcLL = null;
    target.avcNew = null;
    target.vcList = null;
    target.vcNoTrain = null;
    target.alcLL0 = null;
    target.alcDescr = null;

    // Removing the listener drops the button's hold on target through the anonymous class.
    avcNewView.setOnClickListener(null);
    avcNewView = null;
  }
}
