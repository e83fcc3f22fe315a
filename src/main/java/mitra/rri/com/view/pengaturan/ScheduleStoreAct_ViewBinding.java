/*
 * Connects a ScheduleStoreAct to its layout. The constructor looks up the toolbar, list and
 * empty-label views in source and stores them in the activity's fields, then routes taps on the
 * save button to target.save(). unbind() reverses all of this and works once only: a second call
 * finds target cleared and throws.
 */
package mitra.rri.com.view.pengaturan;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class ScheduleStoreAct_ViewBinding implements Unbinder {
  private ScheduleStoreAct target;

  /**
   * The button is held here because the activity has no field for it, and unbind() needs it to
   * detach the click listener.
   */
  private View btnSave;

  public ScheduleStoreAct_ViewBinding(final ScheduleStoreAct target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.tvLabelEmpty = Utils.findRequiredViewAsType(source, R.id.tvLabelEmpty, "field 'tvLabelEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'save'");
    btnSave = view;
    // DebouncingOnClickListener ignores any click that arrives before its posted re-enable has run
    // on the main thread, so a quick double tap reaches save() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleStoreAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.tvLabelEmpty = null;

    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
