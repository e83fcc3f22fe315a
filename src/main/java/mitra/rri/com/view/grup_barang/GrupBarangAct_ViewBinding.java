/*
 * Binds GrupBarangAct's sixteen view fields from a root view in its constructor, and unbind sets
 * them back to null and releases this object's reference to the activity.
 * ButterKnife.bind(GrupBarangAct) finds this class by its name and calls the (target, View)
 * constructor.
 */
package mitra.rri.com.view.grup_barang;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import mitra.rri.com.R;

public class GrupBarangAct_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live, because unbind sets it to null.
     */
    private GrupBarangAct target;

    public GrupBarangAct_ViewBinding(GrupBarangAct target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, when the id is not in
        // source, and it also throws when the view is not of the given class. So a layout that
        // lacks any of these ids stops onCreate at ButterKnife.bind.
        target.linBeranda = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linBeranda, "field 'linBeranda'", LinearLayout.class);
        target.linNotifikasi = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linNotifikasi, "field 'linNotifikasi'", LinearLayout.class);
        target.linOrderan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linOrderan, "field 'linOrderan'", LinearLayout.class);
        target.linPoKategori = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linPoKategori, "field 'linPoKategori'", LinearLayout.class);
        target.linJualLangsung = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linJualLangsung, "field 'linJualLangsung'", LinearLayout.class);
        target.linStokBarang = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linStokBarang, "field 'linStokBarang'", LinearLayout.class);
        target.linGrupBarang = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linGrupBarang, "field 'linGrupBarang'", LinearLayout.class);
        target.linPendapatan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linPendapatan, "field 'linPendapatan'", LinearLayout.class);
        target.linKurir = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linKurir, "field 'linKurir'", LinearLayout.class);
        target.linFavorit = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linFavorit, "field 'linFavorit'", LinearLayout.class);
        target.linFaq = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linFaq, "field 'linFaq'", LinearLayout.class);
        target.linPengaturan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.linPengaturan, "field 'linPengaturan'", LinearLayout.class);

        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field is typed as a plain View, so this lookup does no cast.
        target.activity_grup_barang = butterknife.internal.Utils.findRequiredView(source, R.id.activity_grup_barang, "field 'activity_grup_barang'");
        target.rvGrupBarang = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rvGrupBarang, "field 'rvGrupBarang'", RecyclerView.class);
        target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        GrupBarangAct target = this.target;
        // Calling unbind a second time throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields, so from here on the instance counts as unbound.
        this.target = null;

        // After this the views can be collected along with the old layout, and any use of these
        // fields in the activity throws NullPointerException.
        target.linBeranda = null;
        target.linNotifikasi = null;
        target.linOrderan = null;
        target.linPoKategori = null;
        target.linJualLangsung = null;
        target.linStokBarang = null;
        target.linGrupBarang = null;
        target.linPendapatan= null;
        target.linKurir = null;
        target.linFavorit = null;
        target.linFaq = null;
        target.linPengaturan = null;

        target.toolbar = null;
        target.activity_grup_barang = null;
        target.rvGrupBarang = null;
        target.tvName = null;
    }
}
