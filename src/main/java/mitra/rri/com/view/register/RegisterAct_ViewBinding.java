/*
 * Connects RegisterAct's view fields to the views in its inflated layout and routes clicks to its
 * handler methods. The constructor finds each view by id under the source view and stores it in
 * the matching field of the target. For clickable views it also attaches a
 * DebouncingOnClickListener that calls the handler, and keeps the view in a private field. unbind
 * uses those fields to detach the listeners, after clearing the target's fields. The constructor
 * needs the layout already in place, which RegisterAct ensures by calling ButterKnife.bind after
 * setContentView.
 */
package mitra.rri.com.view.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mitra.rri.com.R;

public class RegisterAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings have already been cleared.
   */
  private RegisterAct target;

  /**
   * Each view* field keeps a view that was given a click listener, so unbind can remove that
   * listener later.
   */
  private View viewTglLahir;

  private View viewPria;

  private View viewEyePass;

  private View viewEyeUlangPass;

  private View viewRegister;

  private View viewWanita;

  private View viewChooseLocation;

  private View viewBack;

  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    // A missing id throws an error carrying the quoted description, so a layout without one of
    // these views fails as soon as the activity binds.
    target.etKtp = Utils.findRequiredViewAsType(source, R.id.etKtp, "field 'etKtp'", EditText.class);
    target.etNamaLengkap = Utils.findRequiredViewAsType(source, R.id.etNamaLengkap, "field 'etNamaLengkap'", EditText.class);
    // A view that is both a field and a click target is looked up once untyped, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.etTglLahir, "field 'etTglLahir' and method 'onClickTglLahir'");
    target.etTglLahir = Utils.castView(view, R.id.etTglLahir, "field 'etTglLahir'", EditText.class);
    viewTglLahir = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // processed.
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
    view = Utils.findRequiredView(source, R.id.btnPria, "field 'btnPria' and method 'onClickPria'");
    target.btnPria = Utils.castView(view, R.id.btnPria, "field 'btnPria'", Button.class);
    viewPria = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPria(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnWanita, "field 'btnWanita' and method 'onClickWanita'");
    target.btnWanita = Utils.castView(view, R.id.btnWanita, "field 'btnWanita'", Button.class);
    viewWanita = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWanita(v);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etUlangPassword = Utils.findRequiredViewAsType(source, R.id.etUlangPassword, "field 'etUlangPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linEyeVisiblePass, "field 'linEyeVisiblePass' and method 'togglePasswordVisibility'");
    target.linEyeVisiblePass = Utils.castView(view, R.id.linEyeVisiblePass, "field 'linEyeVisiblePass'", RelativeLayout.class);
    viewEyePass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.togglePasswordVisibility(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linEyeVisibleUlangPass, "field 'linEyeVisibleUlangPass' and method 'toggleUlangPasswordVisibility'");
    target.linEyeVisibleUlangPass = Utils.castView(view, R.id.linEyeVisibleUlangPass, "field 'linEyeVisibleUlangPass'", RelativeLayout.class);
    viewEyeUlangPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleUlangPasswordVisibility(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onButtonRegister'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonRegister(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChooseLocation, "field 'btnChooseLocation' and method 'chooseLocationListener'");
    target.btnChooseLocation = Utils.castView(view, R.id.btnChooseLocation, "field 'btnChooseLocation'", Button.class);
    viewChooseLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // chooseLocationListener takes no parameters, so the clicked view is not passed on.
        target.chooseLocationListener();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAct target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to views after unbinding.
    target.etKtp = null;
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
    target.etEmail = null;
    target.etPassword = null;
    target.etUlangPassword = null;
    target.linEyeVisiblePass = null;
    target.linEyeVisibleUlangPass = null;
    target.btnRegister = null;
    target.ivBack = null;
    target.btnChooseLocation = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    viewTglLahir.setOnClickListener(null);
    viewTglLahir = null;
    viewPria.setOnClickListener(null);
    viewPria = null;
    viewWanita.setOnClickListener(null);
    viewWanita = null;
    viewEyePass.setOnClickListener(null);
    viewEyePass = null;
    viewEyeUlangPass.setOnClickListener(null);
    viewEyeUlangPass = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChooseLocation.setOnClickListener(null);
    viewChooseLocation = null;
  }
}
