/*
 * Fills FavoritAct's sixteen view fields from a root view, and later clears them. The constructor
 * looks up each view by id, and unbind sets every field to null and drops this object's hold on
 * the activity. ButterKnife.bind(FavoritAct) reaches this class by its name and its (target, View)
 * constructor.
 */
package mitra.rri.com.view.favorit;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class FavoritAct_ViewBinding implements Unbinder {
    /**
     * Non-null only while the bindings are live, because unbind sets it to null.
     */
    private FavoritAct target;

    public FavoritAct_ViewBinding(FavoritAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing from source, and it also throws when the view is not of the given class.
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

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field is a plain View, so the untyped lookup is used and no cast takes place.
        target.activity_favorit = Utils.findRequiredView(source, R.id.activity_favorit, "field 'activity_favorit'");
        target.rvFavorit = Utils.findRequiredViewAsType(source, R.id.rvFavorit, "field 'rvFavorit'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        FavoritAct target = this.target;
        // A second call to unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so from this line on the instance counts as unbound.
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
        target.activity_favorit = null;
        target.rvFavorit = null;
        target.tvName = null;
    }
}
