/*
 * Connects the views of a MainHomeAct layout to the activity's fields and sends clicks to its
 * handler methods, using ButterKnife's Utils lookups. The constructor does all the work in one
 * pass: it finds each view by resource id under source, casts it where a typed field needs that,
 * and assigns it into target. Eight of those views also get a debouncing click listener and are
 * kept in this object's own fields. unbind reverses this by nulling every activity field the
 * constructor set and detaching those eight listeners, and it may be called only once per
 * instance.
 */
package mitra.rri.com.view.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class MainHomeAct_ViewBinding implements Unbinder {
    /**
     * Activity being bound; the constructor sets it and unbind clears it, and unbind uses the null
     * value to refuse a second call.
     */
    private MainHomeAct target;
    /**
     * This field and the seven View fields after it keep the clickable views, so unbind can remove
     * their listeners after it has already nulled the activity's own references to them.
     */
    private View tvNameView;
    private View tvEmailView;
    private View profileImageView;
    private View ivUserPhotoView;
    private View incHomeMitra3View;
    private View btnLihatSemuaView;
    private View btnStatusTokoView;
    private View btnLihatSemua2View;

    /**
     * source is the root view to search. Every lookup here is required, so a missing id or a view
     * of the wrong class makes ButterKnife throw IllegalStateException naming the field from the
     * description string, and the constructor stops with target only partly bound.
     */
    public MainHomeAct_ViewBinding(MainHomeAct target, View source) {
        this.target = target;

        // The twelve LinearLayout fields bound here are found and cast in one call, because none
        // of them gets a listener.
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

        // Clickable views are bound in two steps, findRequiredView and then castView, so the
        // untyped View can be kept in tvNameView for unbind while the activity field gets the
        // typed TextView.
        View tvNameClick = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'editProfile'");
        target.tvName = Utils.castView(tvNameClick, R.id.tvName, "field 'tvName'", TextView.class);
        tvNameView = tvNameClick;
        // DebouncingOnClickListener suppresses rapid repeat clicks. The anonymous class captures
        // the constructor's target parameter, not this.target, so it keeps calling into the
        // activity until unbind detaches it.
        tvNameClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editProfile();
            }
        });

        // tvEmail shares the editProfile handler with tvName and the ivUserPhoto id; editProfile
        // takes no view, so the handler cannot tell which of them was tapped.
        View tvEmailClick = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'editProfile'");
        target.tvEmail = Utils.castView(tvEmailClick, R.id.tvEmail, "field 'tvEmail'", TextView.class);
        tvEmailView = tvEmailClick;
        tvEmailClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editProfile();
            }
        });

        // The mapping is crossed: R.id.profile_image fills the field ivUserPhoto and calls
        // profileImage with the clicked view, while R.id.ivUserPhoto below fills ivUserPhoto2 and
        // calls editProfile.
        View profileImageClick = Utils.findRequiredView(source, R.id.profile_image, "field 'ivUserPhoto' and method 'profileImage'");
        target.ivUserPhoto = Utils.castView(profileImageClick, R.id.profile_image, "field 'ivUserPhoto'", CircleImageView.class);
        profileImageView = profileImageClick;
        profileImageClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.profileImage(v);
            }
        });

        // Both photo views are cast to CircleImageView; if the layout declares a different view
        // class for this id, castView throws instead of binding.
        View ivUserPhotoClick = Utils.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto2' and method 'editProfile'");
        target.ivUserPhoto2 = Utils.castView(ivUserPhotoClick, R.id.ivUserPhoto, "field 'ivUserPhoto2'", CircleImageView.class);
        ivUserPhotoView = ivUserPhotoClick;
        ivUserPhotoClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editProfile();
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // activity_home_mitra and the inc_home_mitra_* fields are bound as plain View with no
        // cast, so any view type in the layout satisfies them.
        target.activity_home_mitra = Utils.findRequiredView(source, R.id.activity_home_mitra, "field 'activity_home_mitra'");
        target.ivHomeBg = Utils.findRequiredViewAsType(source, R.id.ivHomeBg, "field 'ivHomeBg'", ImageView.class);
        target.ivIconRRI = Utils.findRequiredViewAsType(source, R.id.ivIconRRI, "field 'ivIconRRI'", ImageView.class);

        // inc_home_mitra_3 is a plain View that is also clickable; its listener passes it to
        // onClickPendapatan as v.
        View incHomeMitra3Click = Utils.findRequiredView(source, R.id.inc_home_mitra_3, "field 'inc_home_mitra_3' and method 'onClickPendapatan'");
        target.inc_home_mitra_3 = incHomeMitra3Click;
        incHomeMitra3View = incHomeMitra3Click;
        incHomeMitra3Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPendapatan(v);
            }
        });

        target.tvProdukTerjual = Utils.findRequiredViewAsType(source, R.id.tvProdukTerjual, "field 'tvProdukTerjual'", TextView.class);
        target.tvPendapatan = Utils.findRequiredViewAsType(source, R.id.tvPendapatan, "field 'tvPendapatan'", TextView.class);
        target.inc_home_mitra_4 = Utils.findRequiredView(source, R.id.inc_home_mitra_4, "field 'inc_home_mitra_4'");

        // btnLihatSemua and btnLihatSemua2, further down, have separate handlers,
        // onClickLihatSemua and onClickLihatSemua2.
        View btnLihatSemuaClick = Utils.findRequiredView(source, R.id.btnLihatSemua, "field 'btnLihatSemua' and method 'onClickLihatSemua'");
        target.btnLihatSemua = Utils.castView(btnLihatSemuaClick, R.id.btnLihatSemua, "field 'btnLihatSemua'", Button.class);
        btnLihatSemuaView = btnLihatSemuaClick;
        btnLihatSemuaClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLihatSemua(v);
            }
        });

        // The handler method here has the same name as the btnStatusToko field; the listener calls
        // the method with the clicked view.
        View btnStatusTokoClick = Utils.findRequiredView(source, R.id.btnStatusToko, "field 'btnStatusToko' and method 'btnStatusToko'");
        target.btnStatusToko = Utils.castView(btnStatusTokoClick, R.id.btnStatusToko, "field 'btnStatusToko'", Button.class);
        btnStatusTokoView = btnStatusTokoClick;
        btnStatusTokoClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnStatusToko(v);
            }
        });

        target.rvOrderanHome = Utils.findRequiredViewAsType(source, R.id.rvOrderanHome, "field 'rvOrderanHome'", RecyclerView.class);
        target.inc_home_mitra_5 = Utils.findRequiredView(source, R.id.inc_home_mitra_5, "field 'inc_home_mitra_5'");

        View btnLihatSemua2Click = Utils.findRequiredView(source, R.id.btnLihatSemua2, "field 'btnLihatSemua2' and method 'onClickLihatSemua2'");
        target.btnLihatSemua2 = Utils.castView(btnLihatSemua2Click, R.id.btnLihatSemua2, "field 'btnLihatSemua2'", Button.class);
        btnLihatSemua2View = btnLihatSemua2Click;
        btnLihatSemua2Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLihatSemua2(v);
            }
        });

        target.rvLimitStok = Utils.findRequiredViewAsType(source, R.id.rvLimitStok, "field 'rvLimitStok'", RecyclerView.class);
        target.inc_home_mitra_6 = Utils.findRequiredView(source, R.id.inc_home_mitra_6, "field 'inc_home_mitra_6'");
        target.rvPolling = Utils.findRequiredViewAsType(source, R.id.rvPolling, "field 'rvPolling'", RecyclerView.class);
        target.inc_home_mitra_2 = Utils.findRequiredView(source, R.id.inc_home_mitra_2, "field 'inc_home_mitra_2'");
        target.tvStatusToko = Utils.findRequiredViewAsType(source, R.id.tvStatusToko, "field 'tvStatusToko'", TextView.class);
        target.switchSche = Utils.findRequiredViewAsType(source, R.id.switchSche, "field 'switchSche'", Switch.class);
        target.inc_home_mitra_1 = Utils.findRequiredView(source, R.id.inc_home_mitra_1, "field 'inc_home_mitra_1'");
        target.tvNamaToko = Utils.findRequiredViewAsType(source, R.id.tvNamaToko, "field 'tvNamaToko'", TextView.class);
        target.tvLabelEmpty = Utils.findRequiredViewAsType(source, R.id.tvLabelEmpty, "field 'tvLabelEmpty'", TextView.class);
        target.tvTxtStatus = Utils.findRequiredViewAsType(source, R.id.tvTxtStatus, "field 'tvTxtStatus'", TextView.class);
        target.tvTxtPendapatan = Utils.findRequiredViewAsType(source, R.id.tvTxtPendapatan, "field 'tvTxtPendapatan'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.tvTxtProduk = Utils.findRequiredViewAsType(source, R.id.tvTxtProduk, "field 'tvTxtProduk'", TextView.class);
        target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
        target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tvAddressMitra = Utils.findRequiredViewAsType(source, R.id.tvAddressMitra, "field 'tvAddressMitra'", TextView.class);
        // btnKrmPolling is bound as a Button, but unlike the other buttons it gets no listener in
        // this class.
        target.btnKrmPolling = Utils.findRequiredViewAsType(source, R.id.btnKrmPolling, "field 'btnKrmPolling'", Button.class);
        target.linIncome = Utils.findRequiredViewAsType(source, R.id.linIncome, "field 'linIncome'", LinearLayout.class);
        // navView and drawerLayout are found through the ids nav_view and drawer_layout, which are
        // spelled differently from the field names.
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    /**
     * Must run at most once per instance. A second call throws because target is already null, and
     * any listener still attached when unbind is never run keeps a reference to the activity.
     */
    @Override
    public void unbind() {
        MainHomeAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field resets, so if a later step throws, a repeat call
        // still fails at the null check instead of running on a half-cleared state.
        this.target = null;

        // Nulls the activity's view fields in the order they were bound, so the activity no longer
        // holds the views; activity code that reads these fields afterwards gets null.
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
        target.tvName = null;
        target.tvEmail = null;
        target.ivUserPhoto = null;
        target.ivUserPhoto2 = null;
        target.toolbar = null;
        target.activity_home_mitra = null;
        target.ivHomeBg = null;
        target.ivIconRRI = null;
        target.inc_home_mitra_3 = null;
        target.tvProdukTerjual = null;
        target.tvPendapatan = null;
        target.inc_home_mitra_4 = null;
        target.btnLihatSemua = null;
        target.btnStatusToko = null;
        target.rvOrderanHome = null;
        target.inc_home_mitra_5 = null;
        target.btnLihatSemua2 = null;
        target.rvLimitStok = null;
        target.inc_home_mitra_6 = null;
        target.rvPolling = null;
        target.inc_home_mitra_2 = null;
        target.tvStatusToko = null;
        target.switchSche = null;
        target.inc_home_mitra_1 = null;
        target.tvNamaToko = null;
        target.tvLabelEmpty = null;
        target.tvTxtStatus = null;
        target.tvTxtPendapatan = null;
        target.divider = null;
        target.tvTxtProduk = null;
        target.divider2 = null;
        target.divider5 = null;
        target.swipeRefresh = null;
        target.appBar = null;
        target.tvAddressMitra = null;
        target.btnKrmPolling = null;
        target.linIncome = null;
        target.navView = null;
        target.drawerLayout = null;

        // The listeners are detached from the views stored in this object, not from target's
        // fields, which are already null at this point; each stored field is then cleared so this
        // object no longer holds the views either.
        tvNameView.setOnClickListener(null);
        tvNameView = null;

        tvEmailView.setOnClickListener(null);
        tvEmailView = null;

        profileImageView.setOnClickListener(null);
        profileImageView = null;

        ivUserPhotoView.setOnClickListener(null);
        ivUserPhotoView = null;

        incHomeMitra3View.setOnClickListener(null);
        incHomeMitra3View = null;

        btnLihatSemuaView.setOnClickListener(null);
        btnLihatSemuaView = null;

        btnStatusTokoView.setOnClickListener(null);
        btnStatusTokoView = null;

        // btnLihatSemua2 is the last of the eight; after this step no listener that the
        // constructor created is still attached.
        btnLihatSemua2View.setOnClickListener(null);
        btnLihatSemua2View = null;
    }
}
