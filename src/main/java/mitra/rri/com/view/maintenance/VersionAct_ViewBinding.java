/*
 * Binds a VersionAct to its layout: the constructor finds each view by id, assigns it to the
 * activity's fields and attaches click listeners to the two buttons that call upgraded and skip.
 * The button views are also kept in this object so unbind can detach their listeners after nulling
 * the activity's fields. Unbinding twice throws.
 */
package mitra.rri.com.view.maintenance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class VersionAct_ViewBinding implements Unbinder {
  private VersionAct target;

  private View upgradeView;

  private View skipView;

  public VersionAct_ViewBinding(final VersionAct target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivFullscreen = Utils.findRequiredViewAsType(source, R.id.iv_bacground_fullscreen, "field 'ivFullscreen'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_app, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_app, "field 'tvMessage'", TextView.class);
    // The button is fetched as a plain View first so the same view serves both as the field value
    // and as the click target, with the description naming both.
    view = Utils.findRequiredView(source, R.id.b_upgrade, "field 'btnUpgrade' and method 'upgraded'");
    target.btnUpgrade = Utils.castView(view, R.id.b_upgrade, "field 'btnUpgrade'", TextView.class);
    upgradeView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before the previous one has
    // been handled, so a quick double tap does not run upgraded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.upgraded();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_skip, "field 'btnSkip' and method 'skip'");
    target.btnSkip = Utils.castView(view, R.id.b_skip, "field 'btnSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    VersionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlContent = null;
    target.ivFullscreen = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.btnUpgrade = null;
    target.btnSkip = null;

    // The listeners capture target, so they are removed here; otherwise the views would still
    // point at the activity after unbinding.
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
