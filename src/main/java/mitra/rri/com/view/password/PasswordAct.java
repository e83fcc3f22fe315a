/*
 * Drives a two-mode password reset screen. Launched from a link whose query carries an email
 * parameter, it asks only for a new password and its repeat; otherwise it asks for an email to
 * which a reset is sent. Submit validates the visible fields, checks connectivity, shows a loading
 * dialog and hands the request to PasswordPresenter. The presenter answers through onSuccess or
 * onError, and each of those hides the dialog and shows the result. ButterKnife wires the fields
 * and click handlers in onCreate, so no view is usable before bind.
 */
package mitra.rri.com.view.password;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.helper.NetworkUtils;
import mitra.rri.com.view.password.presenter.PasswordPresenter;
import mitra.rri.com.view.password.presenter.PasswordView;

public class PasswordAct extends BaseActivity implements PasswordView {

    private PasswordPresenter presenter;

    @BindView(R.id.etEmail)             EditText etEmail;
    @BindView(R.id.etPassword)          EditText etPassword;
    @BindView(R.id.etUlangPassword)     EditText etUlangPassword;
    @BindView(R.id.llPassword)          LinearLayout llPassword;

    /**
     * Stays null unless readEmailFromIntent found the email parameter; btnSubmit picks the mode
     * from whether this is empty, and nothing changes it afterwards.
     */
    private String email;
    /**
     * Each eye toggle has its own flag, starting false, so the first click on a toggle switches
     * its field to plain text.
     */
    boolean passwordVisible         = false;
    boolean ulangPasswordVisible    = false;

    private void initPresenter() {
        presenter = new PasswordPresenter(this);
    }

    // Opened from a reset link: the e-mail comes from the link and only the new password is asked
    private void readEmailFromIntent() {
        Uri data = getIntent().getData();
        // This needs a URI with a path and a non-empty email query value; a bare launch, or a link
        // without that parameter, falls to email-entry mode.
        if(data!=null && data.getPath()!=null && !TextUtils.isEmpty(data.getQueryParameter("email"))){
            this.email = data.getQueryParameter("email");
            etEmail.setVisibility(View.GONE);
            llPassword.setVisibility(View.VISIBLE);
        } else {
            etEmail.setVisibility(View.VISIBLE);
            llPassword.setVisibility(View.GONE);
        }
    }

    private void clearFields() {
        etEmail.setText("");
        etPassword.setText("");
        etUlangPassword.setText("");
    }

    private void submitEmail() {
        String email = etEmail.getText().toString();
        boolean go = true;
        // Validation only marks the field. The connectivity check below runs either way, so an
        // offline user sees the toast even with a bad address, and the request goes out only when
        // the device is online and the address is valid.
        if(TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            etEmail.setError("Email tidak valid");
            go = false;
        }

        if(!NetworkUtils.isOnline(this)){
            showToast(getResourceString(R.string.label_tv_not_internet_message));
        } else {
            if(go){
                // The dialog shown here is hidden only by onSuccess or onError, which the
                // presenter reaches on every outcome of the request.
                showLoadingDialog();
                presenter.sendResetEmail(etEmail.getText().toString());
            }
        }
    }

    private void submitPassword() {
        boolean go = true;
        // Both fields are checked without stopping at the first error, so errors can show on both
        // at once.
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            go = false;
            etPassword.setError("Password Required");
        }

        if (TextUtils.isEmpty(etUlangPassword.getText().toString())) {
            go = false;
            etUlangPassword.setError("Ulang Password Required");
        } else if (!etUlangPassword.getText().toString().equals(etPassword.getText().toString())) {
            go = false;
            etUlangPassword.setError("Password tidak cocok");
        }

        if(!NetworkUtils.isOnline(this)){
            showToast(getResourceString(R.string.label_tv_not_internet_message));
        } else {
            if(go) {
                showLoadingDialog();
                // email here is the value taken from the link, not etEmail, which is hidden in
                // this mode.
                presenter.changePassword(email, etPassword.getText().toString());
            }
        }
    }

    @Override
    public void onError(String message) {
        hideLoadingDialog();
        showDialog("Gagal", message);
    }

    @OnClick(R.id.btnSubmit)
    public void btnSubmit(View view) {
        // Without an e-mail from a reset link, the reset e-mail is requested first
        if(TextUtils.isEmpty(email)){
            submitEmail();
        } else {
            submitPassword();
        }

    }

    @Override
    public void onSuccess(String message) {
        hideLoadingDialog();
        // Empties all three fields whichever mode was used, including fields hidden in that mode.
        clearFields();
        showDialog("Berhasil", message);
    }

    @OnClick(R.id.linEyeVisiblePass)
    public void togglePasswordVisibility(View v) {
        passwordVisible = !passwordVisible;
        // HideReturnsTransformationMethod shows the characters as typed and
        // PasswordTransformationMethod masks them; the text itself is left unchanged.
        TransformationMethod method = passwordVisible ?
                HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance();
        etPassword.setTransformationMethod(method);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        // bind must come before readEmailFromIntent, which changes the visibility of bound views
        // that are still null until bind.
        ButterKnife.bind(this);
        initPresenter();
        readEmailFromIntent();
    }

    @OnClick(R.id.linEyeVisibleUlangPass)
    public void toggleUlangPasswordVisibility(View v) {
            // Same toggle as for etPassword, with its own flag so the two fields reveal
            // independently.
            ulangPasswordVisible = !ulangPasswordVisible;
            TransformationMethod method = ulangPasswordVisible ?
                    HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance();
            etUlangPassword.setTransformationMethod(method);

    }
}
