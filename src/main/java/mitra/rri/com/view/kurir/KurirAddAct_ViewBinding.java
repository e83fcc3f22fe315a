/*
 * Wires a KurirAddAct to its inflated layout. The constructor looks up each view in source, stores
 * it in the activity's fields and attaches click handlers that call the activity's methods for the
 * photo, birth date, the two gender buttons, save and the two password eye toggles. unbind
 * reverses this by clearing every field and detaching every handler, and it may run only once per
 * binding. The constructor must run after the layout exists, because any missing view id throws.
 */
package mitra.rri.com.view.kurir;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class KurirAddAct_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already cleared.
   */
  private KurirAddAct target;

  /**
   * Views that got a click handler are kept so unbind can detach it. The two eye-toggle views have
   * no activity field and are held only for that reason.
   */
  private View ivUserPhotoView;

  private View etTglLahirView;

  private View btnPriaView;

  private View btnWanitaView;

  private View btnSaveView;

  private View linEyeVisiblePassView;

  private View linEyeVisibleUlangPassView;

  /**
   * findRequiredView throws an IllegalStateException naming the description string when the id is
   * absent. castView throws when the view is not of the given class, so a layout change fails here
   * instead of later.
   */
  public KurirAddAct_ViewBinding(final KurirAddAct target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto' and method 'foto'");
    target.ivUserPhoto = Utils.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'", CircleImageView.class);
    ivUserPhotoView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a double tap calls foto only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.foto();
      }
    });
    // Fields without a click method are found and cast in one step.
    target.etNamaLengkap = Utils.findRequiredViewAsType(source, R.id.etNamaLengkap, "field 'etNamaLengkap'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etTglLahir, "field 'etTglLahir' and method 'onClickTglLahir'");
    target.etTglLahir = Utils.castView(view, R.id.etTglLahir, "field 'etTglLahir'", EditText.class);
    etTglLahirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTglLahir(v);
      }
    });
    target.etNamaToko = Utils.findRequiredViewAsType(source, R.id.etNamaToko, "field 'etNamaToko'", EditText.class);
    target.etProvinsi = Utils.findRequiredViewAsType(source, R.id.etProvinsi, "field 'etProvinsi'", EditText.class);
    target.etKota = Utils.findRequiredViewAsType(source, R.id.etKota, "field 'etKota'", EditText.class);
    target.etAlamat = Utils.findRequiredViewAsType(source, R.id.etAlamat, "field 'etAlamat'", EditText.class);
    target.etNoHp = Utils.findRequiredViewAsType(source, R.id.etNoHp, "field 'etNoHp'", EditText.class);
    target.etKodePos = Utils.findRequiredViewAsType(source, R.id.etKodePos, "field 'etKodePos'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnPria, "field 'btnPria' and method 'btnPria'");
    target.btnPria = Utils.castView(view, R.id.btnPria, "field 'btnPria'", Button.class);
    btnPriaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPria();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWanita, "field 'btnWanita' and method 'btnWanita'");
    target.btnWanita = Utils.castView(view, R.id.btnWanita, "field 'btnWanita'", Button.class);
    btnWanitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWanita();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'save'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etUlangPassword = Utils.findRequiredViewAsType(source, R.id.etUlangPassword, "field 'etUlangPassword'", EditText.class);
    // Only a handler is bound here, and no field receives this view.
    view = Utils.findRequiredView(source, R.id.linEyeVisiblePass, "method 'togglePasswordVisibility'");
    linEyeVisiblePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.togglePasswordVisibility(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linEyeVisibleUlangPass, "method 'toggleUlangPasswordVisibility'");
    linEyeVisibleUlangPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleUlangPasswordVisibility(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException instead of doing nothing.
   */
  @Override
  public void unbind() {
    KurirAddAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before any field is touched.
    this.target = null;

    target.toolbar = null;
    target.ivUserPhoto = null;
    target.etNamaLengkap = null;
    target.etTglLahir = null;
    target.etNamaToko = null;
    target.etProvinsi = null;
    target.etKota = null;
    target.etAlamat = null;
    target.etNoHp = null;
    target.etKodePos = null;
    target.btnPria = null;
    target.btnWanita = null;
    target.btnSave = null;
    target.etPassword = null;
    target.etUlangPassword = null;

    // Detaching handlers stops a late click from calling into the activity after its fields are
    // null.
    ivUserPhotoView.setOnClickListener(null);
    ivUserPhotoView = null;
    etTglLahirView.setOnClickListener(null);
    etTglLahirView = null;
    btnPriaView.setOnClickListener(null);
    btnPriaView = null;
    btnWanitaView.setOnClickListener(null);
    btnWanitaView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    linEyeVisiblePassView.setOnClickListener(null);
    linEyeVisiblePassView = null;
    linEyeVisibleUlangPassView.setOnClickListener(null);
    linEyeVisibleUlangPassView = null;
  }
}
