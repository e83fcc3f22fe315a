/*
 * ButterKnife view binding for StockAct. The constructor looks up each bound view by resource id
 * in the source view, checks it against the field's type and assigns it to the activity's field;
 * unbind clears those fields again. findRequiredViewAsType fails with an exception naming the
 * field if a view is absent or of another type, so the layout must contain all nineteen ids.
 */
package mitra.rri.com.view.stokbarang;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class StockAct_ViewBinding implements Unbinder {
    private StockAct target;

    /**
     * The fields are assigned directly, which works because they are package-visible in StockAct.
     * ivUserPhoto is the one field whose id differs from its name: it is bound to
     * R.id.profile_image.
     */
    public StockAct_ViewBinding(StockAct target, View source) {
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
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'ivUserPhoto'", CircleImageView.class);
    }

    /**
     * A second unbind throws IllegalStateException because target is reset to null before the
     * fields are cleared. Afterwards the activity's view fields are null, so any later call on
     * them throws NullPointerException.
     */
    @Override
    public void unbind() {
        // Copying target into a local first lets the null check and the clearing work on one value
        // even though the field is reset right after.
        StockAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.toolbar = null;
        target.tabs = null;
        target.viewpager = null;
        target.tvName = null;
        target.tvEmail = null;
        target.ivUserPhoto = null;
    }
}
