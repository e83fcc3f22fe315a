/*
 * Binds FaqDetailAct's three view fields by id and attaches its back-icon handler. unbind clears
 * them again and throws if called twice.
 */
package mitra.rri.com.view.faq;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class FaqDetailAct_ViewBinding implements Unbinder {
  private FaqDetailAct target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backView;

  public FaqDetailAct_ViewBinding(final FaqDetailAct target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // The lookup fails if the layout has no ivBack view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    backView = view;
    // The debouncing listener drops a click that comes right after another one, so a double tap
    // calls onClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaqDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvDesc = null;

    // Removing the listener means the view no longer points back to the activity through target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
