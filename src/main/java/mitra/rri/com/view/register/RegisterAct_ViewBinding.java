package mitra.rri.com.view.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import mitra.rri.com.R;

/**
 * Connects the layout views to the activity's fields and routes their clicks to its handler
 * methods.
 */
public class RegisterAct_ViewBinding implements Unbinder {
  private RegisterAct target;

  /**
   * Each clickable view is also kept here so unbind can detach its listener.
   */
  private View viewTglLahir;

  private View viewPria;

  private View viewEyePass;

  private View viewEyeUlangPass;

  private View viewRegister;

  private View viewWanita;

  private View viewChooseLocation;

  private View viewBack;

  /**
   * All lookups run against source. Every id used here must exist in the layout passed in.
   */
  public RegisterAct_ViewBinding(final RegisterAct target, View source) {
    this.target = target;

    View view;
    target.etKtp = b_2.a(source, R.id.etKtp, "field 'etKtp'", EditText.class);
    target.etNamaLengkap = b_2.a(source, R.id.etNamaLengkap, "field 'etNamaLengkap'", EditText.class);
    // This view is both a bound field and a click target. It is looked up once and then cast, so
    // the field and the listener share the same view.
    view = b_2.a(source, R.id.etTglLahir, "field 'etTglLahir' and method 'onClickTglLahir'");
    target.etTglLahir = b_2.b(view, R.id.etTglLahir, "field 'etTglLahir'", EditText.class);
    viewTglLahir = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClickTglLahir(v);
      }
    });
    target.etNamaToko = b_2.a(source, R.id.etNamaToko, "field 'etNamaToko'", EditText.class);
    target.etProvinsi = b_2.a(source, R.id.etProvinsi, "field 'etProvinsi'", EditText.class);
    target.etKota = b_2.a(source, R.id.etKota, "field 'etKota'", EditText.class);
    target.etAlamat = b_2.a(source, R.id.etAlamat, "field 'etAlamat'", EditText.class);
    target.etNoHp = b_2.a(source, R.id.etNoHp, "field 'etNoHp'", EditText.class);
    target.etKodePos = b_2.a(source, R.id.etKodePos, "field 'etKodePos'", EditText.class);
    view = b_2.a(source, R.id.btnPria, "field 'btnPria' and method 'onClickPria'");
    target.btnPria = b_2.b(view, R.id.btnPria, "field 'btnPria'", Button.class);
    viewPria = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClickPria(v);
      }
    });
    view = b_2.a(source, R.id.btnWanita, "field 'btnWanita' and method 'onClickWanita'");
    target.btnWanita = b_2.b(view, R.id.btnWanita, "field 'btnWanita'", Button.class);
    viewWanita = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClickWanita(v);
      }
    });
    target.etEmail = b_2.a(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = b_2.a(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etUlangPassword = b_2.a(source, R.id.etUlangPassword, "field 'etUlangPassword'", EditText.class);
    view = b_2.a(source, R.id.linEyeVisiblePass, "field 'linEyeVisiblePass' and method 'onButtonClick'");
    target.linEyeVisiblePass = b_2.b(view, R.id.linEyeVisiblePass, "field 'linEyeVisiblePass'", RelativeLayout.class);
    viewEyePass = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = b_2.a(source, R.id.linEyeVisibleUlangPass, "field 'linEyeVisibleUlangPass' and method 'onUlangPass'");
    target.linEyeVisibleUlangPass = b_2.b(view, R.id.linEyeVisibleUlangPass, "field 'linEyeVisibleUlangPass'", RelativeLayout.class);
    viewEyeUlangPass = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onUlangPass(v);
      }
    });
    view = b_2.a(source, R.id.btnRegister, "field 'btnRegister' and method 'onButtonRegister'");
    target.btnRegister = b_2.b(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onButtonRegister(v);
      }
    });
    view = b_2.a(source, R.id.ivBack, "field 'ivBack' and method 'onClickBack'");
    target.ivBack = b_2.b(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClickBack(v);
      }
    });
    // Its click goes to chooseLocationListener with no arguments, because that handler takes no
    // view parameter.
    view = b_2.a(source, R.id.btnChooseLocation, "field 'btnChooseLocation' and method 'chooseLocationListener'");
    target.btnChooseLocation = b_2.b(view, R.id.btnChooseLocation, "field 'btnChooseLocation'", Button.class);
    viewChooseLocation = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.chooseLocationListener();
      }
    });
  }

  /**
   * Can be called only once; a second call throws IllegalStateException. target is cleared first
   * so the failure check works on any later call.
   */
  @Override
  public void unbind() {
    RegisterAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity after unbinding.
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

    // Removing the listeners stops the views from holding callbacks that reference the activity.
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
