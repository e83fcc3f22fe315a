/*
 * Connects FaqAct's view fields to the inflated layout and clears them again. The constructor
 * looks up every view by its resource id under source, casts it to the field's type and assigns it
 * to FaqAct's package-private field. There is one assignment for each @BindView field in FaqAct,
 * using the same id; a field added there with no matching line here stays null.
 * findRequiredViewAsType fails when the id is missing from the layout or the view has another
 * type, so a layout that lacks one of these ids fails at bind time rather than later. unbind
 * reverses this by nulling every field and dropping the target, after which the binding cannot be
 * used again.
 */
package mitra.rri.com.view.faq;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class FaqAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell a first call from a repeat.
   */
  private FaqAct target;

  /**
   * source is the root view that each id is looked up under. The string passed with each lookup
   * names the field in any error message.
   */
  public FaqAct_ViewBinding(FaqAct target, View source) {
    this.target = target;

    target.linBeranda = Utils.findRequiredViewAsType(source, R.id.linBeranda, "field 'linBeranda'", LinearLayout.class);
    target.linNotifikasi = Utils.findRequiredViewAsType(source, R.id.linNotifikasi, "field 'linNotifikasi'", LinearLayout.class);
    target.linOrderan = Utils.findRequiredViewAsType(source, R.id.linOrderan, "field 'linOrderan'", LinearLayout.class);
    target.linPoKategori = Utils.findRequiredViewAsType(source, R.id.linPoKategori, "field 'linPoKategori'", LinearLayout.class);
    target.linJualLangsung = Utils.findRequiredViewAsType(source, R.id.linJualLangsung, "field 'linJualLangsung'", LinearLayout.class);
    target.linStokBarang = Utils.findRequiredViewAsType(source, R.id.linStokBarang, "field 'linStokBarang'", LinearLayout.class);
    target.linGrupBarang = Utils.findRequiredViewAsType(source, R.id.linGrupBarang, "field 'linGrupBarang'", LinearLayout.class);
    target.linPendapatan = Utils.findRequiredViewAsType(source, R.id.linPendapatan, "field 'linPendapatan'", LinearLayout.class);
    target.linKurir = Utils.findRequiredViewAsType(source, R.id.linKurir, "field 'linKurir'", LinearLayout.class);
    target.linFavorit = Utils.findRequiredViewAsType(source, R.id.linFavorit, "field 'linFavorit'", LinearLayout.class);
    target.linFaq = Utils.findRequiredViewAsType(source, R.id.linFaq, "field 'linFaq'", LinearLayout.class);
    target.linPengaturan = Utils.findRequiredViewAsType(source, R.id.linPengaturan, "field 'linPengaturan'", LinearLayout.class);
    target.linIncome = Utils.findRequiredViewAsType(source, R.id.linIncome, "field 'linIncome'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // The field name differs from its id: ivUserPhoto is bound to R.id.profile_image.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'ivUserPhoto'", CircleImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This field is typed as a plain View, so the lookup without a cast is enough.
    target.activity_faq = Utils.findRequiredView(source, R.id.activity_faq, "field 'activity_faq'");
    target.rvFaq = Utils.findRequiredViewAsType(source, R.id.rvFaq, "field 'rvFaq'", RecyclerView.class);
    target.tvLabelEmpty = Utils.findRequiredViewAsType(source, R.id.tvLabelEmpty, "field 'tvLabelEmpty'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  /**
   * Sets each bound field to null so FaqAct no longer holds the views.
   */
  @Override
  public void unbind() {
    FaqAct target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked as used even while FaqAct's fields are
    // being reset.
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
