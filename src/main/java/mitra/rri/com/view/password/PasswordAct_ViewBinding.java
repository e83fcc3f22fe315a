/*
 * Connects PasswordAct to its layout by looking up the four fields by id and attaching click
 * listeners for submit and the two eye toggles; unbind undoes all of it. Each lookup throws with
 * the field or method name if the id is missing or has the wrong type. The target and the three
 * clickable views are kept so that unbind can detach the listeners and null the fields.
 */
package mitra.rri.com.view.password;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class PasswordAct_ViewBinding implements Unbinder {
  private PasswordAct target;

  private View btnSubmitView;

  private View linEyeVisiblePassView;

  private View linEyeVisibleUlangPassView;

  public PasswordAct_ViewBinding(final PasswordAct target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etUlangPassword = Utils.findRequiredViewAsType(source, R.id.etUlangPassword, "field 'etUlangPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.llPassword, "field 'llPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmit'");
    btnSubmitView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap on submit
    // does not run btnSubmit twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linEyeVisiblePass, "method 'togglePasswordVisibility'");
    linEyeVisiblePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.togglePasswordVisibility(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linEyeVisibleUlangPass, "method 'toggleUlangPasswordVisibility'");
    linEyeVisibleUlangPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleUlangPasswordVisibility(v);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordAct target = this.target;
    // A second unbind throws because target is already null; the local copy lets the target's
    // fields be cleared after the member is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPassword = null;
    target.etUlangPassword = null;
    target.llPassword = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    linEyeVisiblePassView.setOnClickListener(null);
    linEyeVisiblePassView = null;
    linEyeVisibleUlangPassView.setOnClickListener(null);
    linEyeVisibleUlangPassView = null;
  }
}
