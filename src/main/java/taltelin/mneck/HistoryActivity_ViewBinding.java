/*
 * Fills HistoryActivity's bottom navigation field from the inflated view tree and clears it on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package taltelin.mneck;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.alBar = Utils.findRequiredViewAsType(source, R.id.alBar, "field 'alBar'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alBar = null;
  }
}
