/*
 * Connects StockFrag's four view fields to the views with matching ids in its layout and routes
 * btnSubmit clicks to submit(); unbind clears them again.
 */
package mitra.rri.com.view.stokbarang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class StockFrag_ViewBinding implements Unbinder {
  private StockFrag target;

  private View submitView;

  /**
   * Each lookup throws if the id is missing or the view has another type, naming the field in the
   * message.
   */
  public StockFrag_ViewBinding(final StockFrag target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvStokBarang, "field 'rvList'", RecyclerView.class);
    target.tvLabelEmpty = Utils.findRequiredViewAsType(source, R.id.tvLabelEmpty, "field 'tvLabelEmpty'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one has been
    // handled, so a quick double tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  /**
   * A second call throws; otherwise the four fields and the click listener are cleared so the
   * views can be released.
   */
  @Override
  public void unbind() {
    StockFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvLabelEmpty = null;
    target.progress = null;
    target.btnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
