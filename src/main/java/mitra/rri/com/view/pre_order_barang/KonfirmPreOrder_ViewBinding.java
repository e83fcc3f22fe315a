/*
 * Binds a KonfirmPreOrder's address text view and two click handlers from a root view: the
 * location-change view calls chooseLocationListener and the back icon calls backPressed, both
 * through debouncing listeners. unbind undoes this once; a second call finds the target already
 * cleared and throws.
 */
package mitra.rri.com.view.pre_order_barang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class KonfirmPreOrder_ViewBinding implements Unbinder {
  private KonfirmPreOrder target;

  /**
   * Held so unbind can detach the click listener, which captures the target.
   */
  private View viewChangeLocation;

  private View viewBack;

  @UiThread
  public KonfirmPreOrder_ViewBinding(final KonfirmPreOrder target, View source) {
    this.target = target;

    View view;
    target.tvAlamat = Utils.findRequiredViewAsType(source, R.id.tvAlamat, "field 'tvAlamat'", TextView.class);
    // A missing view id makes this throw, and the quoted text names the method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.tvChangeLocation, "method 'chooseLocationListener'");
    viewChangeLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.chooseLocationListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'backPressed'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.backPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KonfirmPreOrder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later unbind call fails the null check above.
    this.target = null;

    target.tvAlamat = null;

    viewChangeLocation.setOnClickListener(null);
    viewChangeLocation = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
