/*
 * Binds the profile screen's views to fields of a ProfileAct and routes their clicks to its
 * handler methods, then undoes both on unbind. The constructor looks up each view in source by id,
 * casts it and stores it on the target. For clickable views it also attaches a debouncing listener
 * that calls the matching target method. The View references kept here exist so unbind can detach
 * those listeners after the target fields are cleared. A binding can be released only once.
 */
package mitra.rri.com.view.profile;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mitra.rri.com.R;

public class ProfileAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ProfileAct target;

  /**
   * Each view field keeps a view that got a click listener, so unbind can still remove the
   * listener after the target's own field is nulled.
   */
  private View viewIvUserPhoto;

  private View viewEtTglLahir;

  private View viewBtnPria;

  private View viewBtnWanita;

  private View viewBtnChooseLocation;

  private View viewLinEyeVisiblePass;

  private View viewLinEyeVisibleUlangPass;

  private View viewBtnSave;

  public ProfileAct_ViewBinding(final ProfileAct target, View source) {
    this.target = target;

    // Reused for each clickable lookup; a failed lookup throws partway through the constructor and
    // leaves the earlier target fields already assigned.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type, so every field bound here must exist in the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For views that also get a listener, the plain view is fetched first and then cast for the
    // field, and the same instance is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ivUserPhoto, "field 'ivUserPhoto' and method 'foto'");
    target.ivUserPhoto = Utils.castView(view, R.id.ivUserPhoto, "field 'ivUserPhoto'", CircleImageView.class);
    viewIvUserPhoto = view;
    // DebouncingOnClickListener drops further clicks, on any debounced view, until the main thread
    // runs the re-enable posted after the first one, so rapid taps call foto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.foto();
      }
    });
    target.etKtp = Utils.findRequiredViewAsType(source, R.id.etKtp, "field 'etKtp'", EditText.class);
    target.etNamaLengkap = Utils.findRequiredViewAsType(source, R.id.etNamaLengkap, "field 'etNamaLengkap'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etTglLahir, "field 'etTglLahir' and method 'onClickTglLahir'");
    target.etTglLahir = Utils.castView(view, R.id.etTglLahir, "field 'etTglLahir'", EditText.class);
    viewEtTglLahir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onClickTglLahir receives the date field itself.
        target.onClickTglLahir(v);
      }
    });
    target.etNamaToko = Utils.findRequiredViewAsType(source, R.id.etNamaToko, "field 'etNamaToko'", EditText.class);
    target.etProvinsi = Utils.findRequiredViewAsType(source, R.id.etProvinsi, "field 'etProvinsi'", EditText.class);
    target.etKota = Utils.findRequiredViewAsType(source, R.id.etKota, "field 'etKota'", EditText.class);
    target.etAlamat = Utils.findRequiredViewAsType(source, R.id.etAlamat, "field 'etAlamat'", EditText.class);
    target.etNoHp = Utils.findRequiredViewAsType(source, R.id.etNoHp, "field 'etNoHp'", EditText.class);
    target.etKodePos = Utils.findRequiredViewAsType(source, R.id.etKodePos, "field 'etKodePos'", EditText.class);
    target.etDutaCode = Utils.findRequiredViewAsType(source, R.id.etDutaCode, "field 'etDutaCode'", EditText.class);
    // btnPria and btnWanita each call their own handler with no arguments.
    view = Utils.findRequiredView(source, R.id.btnPria, "field 'btnPria' and method 'btnPria'");
    target.btnPria = Utils.castView(view, R.id.btnPria, "field 'btnPria'", Button.class);
    viewBtnPria = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnPria();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWanita, "field 'btnWanita' and method 'btnWanita'");
    target.btnWanita = Utils.castView(view, R.id.btnWanita, "field 'btnWanita'", Button.class);
    viewBtnWanita = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnWanita();
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etUlangPassword = Utils.findRequiredViewAsType(source, R.id.etUlangPassword, "field 'etUlangPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnChooseLocation, "field 'btnChooseLocation' and method 'chooseLocationListener'");
    target.btnChooseLocation = Utils.castView(view, R.id.btnChooseLocation, "field 'btnChooseLocation'", Button.class);
    viewBtnChooseLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseLocationListener();
      }
    });
    // Both visibility toggles pass the clicked RelativeLayout into their handlers.
    view = Utils.findRequiredView(source, R.id.linEyeVisiblePass, "field 'linEyeVisiblePass' and method 'togglePasswordVisibility'");
    target.linEyeVisiblePass = Utils.castView(view, R.id.linEyeVisiblePass, "field 'linEyeVisiblePass'", RelativeLayout.class);
    viewLinEyeVisiblePass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.togglePasswordVisibility(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linEyeVisibleUlangPass, "field 'linEyeVisibleUlangPass' and method 'toggleUlangPasswordVisibility'");
    target.linEyeVisibleUlangPass = Utils.castView(view, R.id.linEyeVisibleUlangPass, "field 'linEyeVisibleUlangPass'", RelativeLayout.class);
    viewLinEyeVisibleUlangPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleUlangPasswordVisibility(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'save'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  /**
   * Clears the target fields and detaches every listener, so the views no longer reach the target
   * through the anonymous listeners that capture it.
   */
  @Override
  public void unbind() {
    ProfileAct target = this.target;
    // A second call finds target null and throws, because the fields and listeners are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even a call that fails partway leaves the binding marked as
    // released.
    this.target = null;

    target.toolbar = null;
    target.ivUserPhoto = null;
    target.etKtp = null;
    target.etNamaLengkap = null;
    target.etTglLahir = null;
    target.etNamaToko = null;
    target.etProvinsi = null;
    target.etKota = null;
    target.etAlamat = null;
    target.etNoHp = null;
    target.etKodePos = null;
    target.etDutaCode = null;
    target.btnPria = null;
    target.btnWanita = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etUlangPassword = null;
    target.btnChooseLocation = null;
    target.linEyeVisiblePass = null;
    target.linEyeVisibleUlangPass = null;
    target.btnSave = null;

    // The listeners are removed through the kept views, because the matching target fields were
    // nulled just above.
    viewIvUserPhoto.setOnClickListener(null);
    viewIvUserPhoto = null;
    viewEtTglLahir.setOnClickListener(null);
    viewEtTglLahir = null;
    viewBtnPria.setOnClickListener(null);
    viewBtnPria = null;
    viewBtnWanita.setOnClickListener(null);
    viewBtnWanita = null;
    viewBtnChooseLocation.setOnClickListener(null);
    viewBtnChooseLocation = null;
    viewLinEyeVisiblePass.setOnClickListener(null);
    viewLinEyeVisiblePass = null;
    viewLinEyeVisibleUlangPass.setOnClickListener(null);
    viewLinEyeVisibleUlangPass = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
