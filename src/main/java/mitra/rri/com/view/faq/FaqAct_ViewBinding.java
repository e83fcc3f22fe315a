package mitra.rri.com.view.faq;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

/**
 * Copies each view with the listed id from the layout into the activity field of the same name.
 * Every id must exist in the inflated layout with the given type.
 */
public class FaqAct_ViewBinding implements Unbinder {
  private FaqAct target;

  public FaqAct_ViewBinding(FaqAct target, View source) {
    this.target = target;

    target.linBeranda = b_2.a(source, R.id.linBeranda, "field 'linBeranda'", LinearLayout.class);
    target.linNotifikasi = b_2.a(source, R.id.linNotifikasi, "field 'linNotifikasi'", LinearLayout.class);
    target.linOrderan = b_2.a(source, R.id.linOrderan, "field 'linOrderan'", LinearLayout.class);
    target.linPoKategori = b_2.a(source, R.id.linPoKategori, "field 'linPoKategori'", LinearLayout.class);
    target.linJualLangsung = b_2.a(source, R.id.linJualLangsung, "field 'linJualLangsung'", LinearLayout.class);
    target.linStokBarang = b_2.a(source, R.id.linStokBarang, "field 'linStokBarang'", LinearLayout.class);
    target.linGrupBarang = b_2.a(source, R.id.linGrupBarang, "field 'linGrupBarang'", LinearLayout.class);
    target.linPendapatan = b_2.a(source, R.id.linPendapatan, "field 'linPendapatan'", LinearLayout.class);
    target.linKurir = b_2.a(source, R.id.linKurir, "field 'linKurir'", LinearLayout.class);
    target.linFavorit = b_2.a(source, R.id.linFavorit, "field 'linFavorit'", LinearLayout.class);
    target.linFaq = b_2.a(source, R.id.linFaq, "field 'linFaq'", LinearLayout.class);
    target.linPengaturan = b_2.a(source, R.id.linPengaturan, "field 'linPengaturan'", LinearLayout.class);
    target.linIncome = b_2.a(source, R.id.linIncome, "field 'linIncome'", LinearLayout.class);
    target.tvName = b_2.a(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEmail = b_2.a(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.ivUserPhoto = b_2.a(source, R.id.profile_image, "field 'ivUserPhoto'", CircleImageView.class);
    target.toolbar = b_2.a(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up without a type, so any View fits this field.
    target.activity_faq = b_2.a(source, R.id.activity_faq, "field 'activity_faq'");
    target.rvFaq = b_2.a(source, R.id.rvFaq, "field 'rvFaq'", RecyclerView.class);
    target.tvLabelEmpty = b_2.a(source, R.id.tvLabelEmpty, "field 'tvLabelEmpty'", TextView.class);
    target.swipeRefresh = b_2.a(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.lin = b_2.a(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void a() {
    FaqAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields. Any second call therefore hits the check above and
    // throws IllegalStateException.
    this.target = null;

    target.linBeranda = null;
    target.linNotifikasi = null;
    target.linOrderan = null;
    target.linPoKategori = null;
    target.linJualLangsung = null;
    target.linStokBarang = null;
    target.linGrupBarang = null;
    target.linPendapatan = null;
    target.linKurir = null;
    target.linFavorit = null;
    target.linFaq = null;
    target.linPengaturan = null;
    target.linIncome = null;
    target.tvName = null;
    target.tvEmail = null;
    target.ivUserPhoto = null;
    target.toolbar = null;
    target.activity_faq = null;
    target.rvFaq = null;
    target.tvLabelEmpty = null;
    target.swipeRefresh = null;
    target.lin = null;
  }
}
