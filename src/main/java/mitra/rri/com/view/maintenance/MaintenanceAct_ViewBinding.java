/*
 * Wires a MaintenanceAct to its layout: the constructor looks up each view by id and stores it in
 * the activity's bound fields, and unbind clears them again. An instance can be unbound only once;
 * a second call throws.
 */
package mitra.rri.com.view.maintenance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class MaintenanceAct_ViewBinding implements Unbinder {
  private MaintenanceAct target;

  public MaintenanceAct_ViewBinding(MaintenanceAct target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from source or the
    // view is not of the requested type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_app, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_app, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    MaintenanceAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.toolbar = null;
    target.rlContent = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvMessage = null;
  }
}
