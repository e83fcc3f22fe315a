/*
 * Connects PengaturanAct's annotated fields and click methods to the views of its layout. The
 * constructor finds each required view by id, casts it to the field's type and assigns it to the
 * activity. For click targets it also keeps the view in a private field and installs a debounced
 * listener that calls the activity's method. unbind reverses all of this: it clears every activity
 * field and every listener, and it can run only once.
 */
package mitra.rri.com.view.pengaturan;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

/**
 * Holds the activity only until unbind. The seven view fields exist so their listeners can be
 * removed there.
 */
public class PengaturanAct_ViewBinding implements Unbinder {
  private PengaturanAct target;

  private View viewName;

  private View viewEmail;

  private View viewProfileImage;

  private View viewUserPhoto;

  private View viewScheduleStore;

  private View viewLogout;

  private View viewEdit;

  /**
   * A view missing from source, or one of the wrong type, makes findRequiredView or castView
   * throw, and the quoted text names the field or method in the error. Binding therefore fails at
   * once in ButterKnife.bind rather than later as a null field.
   */
  public PengaturanAct_ViewBinding(final PengaturanAct target, View source) {
    this.target = target;

    View view;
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
    // Only found, not cast, because the activity declares this field as a plain View.
    target.activity_pengaturan = Utils.findRequiredView(source, R.id.activity_pengaturan, "field 'activity_pengaturan'");
    // tvName, tvEmail, both photo views and btnEdit all call editProfile.
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens the profile
    // once.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'editProfile'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'editProfile'");
    target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'ivUserPhoto' and method 'editProfile'");
    target.ivUserPhoto = Utils.castView(view, R.id.profile_image, "field 'ivUserPhoto'", CircleImageView.class);
    viewProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    // Field ivUserPhoto2 maps to id ivUserPhoto, while field ivUserPhoto maps to id profile_image
    // above. Changing either id means changing both the annotation and this mapping.
    view = Utils.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto2' and method 'editProfile'");
    target.ivUserPhoto2 = Utils.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto2'", CircleImageView.class);
    viewUserPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
    target.tvNamaToko = Utils.findRequiredViewAsType(source, R.id.tvNamaToko, "field 'tvNamaToko'", TextView.class);
    target.tvNameProfile = Utils.findRequiredViewAsType(source, R.id.tvNameProfile, "field 'tvNameProfile'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvStatusToko = Utils.findRequiredViewAsType(source, R.id.tvStatusToko, "field 'tvStatusToko'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlScheduleStore, "field 'rlScheduleStore' and method 'scheduleListener'");
    target.rlScheduleStore = Utils.castView(view, R.id.rlScheduleStore, "field 'rlScheduleStore'", RelativeLayout.class);
    viewScheduleStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scheduleListener();
      }
    });
    // The logout row and the edit button have no field in the activity. They are looked up only to
    // receive a listener and are kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.rlLogout, "method 'logoutListener'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logoutListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "method 'editProfile'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editProfile();
      }
    });
  }

  @Override
  public void unbind() {
    PengaturanAct target = this.target;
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
    target.activity_pengaturan = null;
    target.tvName = null;
    target.tvEmail = null;
    target.ivUserPhoto = null;
    target.ivUserPhoto2 = null;
    target.tvNamaToko = null;
    target.tvNameProfile = null;
    target.tvPhone = null;
    target.tvStatusToko = null;
    target.rlScheduleStore = null;

    viewName.setOnClickListener(null);
    viewName = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewUserPhoto.setOnClickListener(null);
    viewUserPhoto = null;
    viewScheduleStore.setOnClickListener(null);
    viewScheduleStore = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
