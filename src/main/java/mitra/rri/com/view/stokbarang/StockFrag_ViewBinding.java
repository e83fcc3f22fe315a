package mitra.rri.com.view.stokbarang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import mitra.rri.com.R;

/**
 * Binds the fragment's four views and routes btnSubmit clicks to submit().
 */
public class StockFrag_ViewBinding implements Unbinder {
  private StockFrag target;

  private View submitView;

  public StockFrag_ViewBinding(final StockFrag target, View source) {
    this.target = target;

    View view;
    target.rvList = b_2.a(source, R.id.rvStokBarang, "field 'rvList'", RecyclerView.class);
    target.tvLabelEmpty = b_2.a(source, R.id.tvLabelEmpty, "field 'tvLabelEmpty'", TextView.class);
    target.progress = b_2.a(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The button is kept in submitView so that unbinding can remove its click listener.
    view = b_2.a(source, R.id.btnSubmit, "field 'btnSubmit' and method 'submit'");
    target.btnSubmit = b_2.b(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void a() {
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
