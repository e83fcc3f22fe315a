/*
 * Collects a registration form, checks it, and sends it to the server through ApiService.register
 * as an asynchronous Retrofit call. The Pria/Wanita buttons, the date picker and the location flow
 * supply the gender string, the birth date text and the latitude/longitude pair that validateForm
 * requires. Choosing a location first checks the fine-location permission. When it is granted, a
 * dialog offers the map picker (request code 98, handled in onActivityResult) or manual entry;
 * when it is not, a permission request (code 99) is answered in onRequestPermissionsResult. The
 * Register button runs validateForm and calls submitRegistration only if it passes, and the
 * success dialog from submitRegistration closes the activity.
 */
package mitra.rri.com.view.register;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import okhttp3.ResponseBody;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;

import java.io.IOException;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.ApiProvider;
import mitra.rri.com.api.ApiService;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAct extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.etKtp) EditText etKtp;
    @BindView(R.id.etNamaLengkap) EditText etNamaLengkap;
    @BindView(R.id.etTglLahir) EditText etTglLahir;
    @BindView(R.id.etNamaToko) EditText etNamaToko;
    @BindView(R.id.etProvinsi) EditText etProvinsi;
    @BindView(R.id.etKota) EditText etKota;
    @BindView(R.id.etAlamat) EditText etAlamat;
    @BindView(R.id.etNoHp) EditText etNoHp;
    @BindView(R.id.etKodePos) EditText etKodePos;
    @BindView(R.id.btnPria) Button btnPria;
    @BindView(R.id.btnWanita) Button btnWanita;
    @BindView(R.id.etEmail) EditText etEmail;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.etUlangPassword) EditText etUlangPassword;
    @BindView(R.id.linEyeVisiblePass) RelativeLayout linEyeVisiblePass;
    @BindView(R.id.linEyeVisibleUlangPass) RelativeLayout linEyeVisibleUlangPass;
    @BindView(R.id.btnRegister) Button btnRegister;
    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.btnChooseLocation)
    Button btnChooseLocation;

    /**
     * Created in submitRegistration and dismissed in each callback branch, so it stays null until
     * the first submission.
     */
    ProgressDialog loadingDialog;
    ApiService apiService;
    /**
     * These two flags record whether each password field shows plain text; each toggle flips its
     * own flag and then applies the matching transformation.
     */
    boolean passwordVisible = false;
    boolean ulangPasswordVisible = false;
    /**
     * Reset to true at the start of each validateForm call and cleared by any check that fails.
     */
    boolean formValid = true;
    /**
     * Sent unchanged in the register call; it starts as "Pria" and only onClickPria and
     * onClickWanita replace it.
     */
    String gender = "Pria";
    /**
     * Both coordinates stay null until a place is picked or typed in. validateForm only
     * passes when both are set.
     */
    private Double longitude = null;
    private Double latitude = null;
    /**
     * Set by chooseLocationListener before the permission check, so onRequestPermissionsResult
     * reacts only to a request made from the location button; nothing in this class sets it back
     * to false.
     */
    private boolean pendingLocationChoice = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Created once for each activity instance and reused for every registration call.
        apiService = ApiProvider.createApiService();
    }

    /**
     * Builds a dialog with two fields for typing coordinates by hand; the signed decimal input
     * type accepts values such as -6.2.
     */
    private void showManualLocationDialog() {
        android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(this);

        alert.setTitle("Input Lokasi");

        final EditText latInput = new EditText(this);
        latInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        latInput.setHint("latitude");

        final EditText lngInput = new EditText(this);
        lngInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        lngInput.setHint("longitude");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(latInput);
        layout.addView(lngInput);
        layout.setPadding(60, 20, 60, 20);

        alert.setView(layout);

        alert.setPositiveButton("Simpan", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                // The address field gets the raw "lat,lng" text even when the parsing below fails;
                // latitude -6.2 and longitude 106.8 show "-6.2,106.8" and set both doubles.
                etAlamat.setText(latInput.getText().toString() + "," + lngInput.getText().toString());
                try {
                    // Longitude is parsed first, so an unreadable latitude leaves longitude
                    // already assigned; the catch then resets both so they are never left half
                    // set.
                    longitude = Double.parseDouble(lngInput.getText().toString());
                    latitude = Double.parseDouble(latInput.getText().toString());
                } catch (NumberFormatException e) {
                    // An empty or unreadable coordinate leaves no location, so registering asks
                    // for one.
                    longitude = null;
                    latitude = null;
                }
            }
        });
        alert.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        alert.show();
    }

    /**
     * Starts the Play Services place picker with request code 98, which onActivityResult checks;
     * if Play Services is missing or needs repair, the exception is only printed and no picker or
     * message appears.
     */
    private void openPlacePicker() {
        com.google.android.gms.location.places.ui.PlacePicker.IntentBuilder intentBuilder = new com.google.android.gms.location.places.ui.PlacePicker.IntentBuilder();
        try {
            Intent pickerIntent = intentBuilder.build(this);
            startActivityForResult(pickerIntent, 98 );
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    private void submitRegistration() {

        // With no network the call is skipped and the toast tells the user why; validation has
        // already passed by this point.
        if (!NetworkUtils.isNetworkAvailable(this)){
            showToast(getResourceString(R.string.label_tv_not_internet_message));
            return;
        }

        // Indeterminate and not cancelable, so the form cannot be touched until one of the
        // callbacks dismisses it.
        loadingDialog = ProgressDialog.show(this, null, "Harap Tunggu...", true, false);

        // Arguments are positional, so their order must match the ApiService.register signature;
        // the fixed "mitra" value and the picked or typed coordinates go along with the form
        // fields.
        retrofit2.Call<ResponseBody> call = apiService.register(
                etKtp.getText().toString(),
                etNamaLengkap.getText().toString(),
                gender,
                etTglLahir.getText().toString(),
                etEmail.getText().toString(),
                etProvinsi.getText().toString(),
                etKota.getText().toString(),
                etNoHp.getText().toString(),
                etKodePos.getText().toString(),
                etNamaToko.getText().toString(),
                etPassword.getText().toString(),
                "mitra",
                etAlamat.getText().toString(),
                longitude,
                latitude
        );

        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                // Only a 2xx response reaches the JSON branch; any other status dismisses the
                // dialog, writes only a log line and leaves the form as it was.
                if (response.isSuccessful()) {
                    Log.i("debug", "onResponse: BERHASIL");
                    loadingDialog.dismiss();
                    String message = null;
                    try {
                        // The body is read once as a string and must be a JSON object with a
                        // "message" key; a malformed body or a missing key lands in the
                        // JSONException catch, and no notice dialog appears.
                        JSONObject json = new JSONObject(response.body().string());
                        message = json.getString("message");
                        showNoticeDialog(message);

                        Log.e("DAPPPPEET", json.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.i("debug", "onResponse: GA BERHASIL");
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                Log.e("debug", "onFailure: ERROR > " + t.getMessage());
                loadingDialog.dismiss();
                Toast.makeText(RegisterAct.this, AppUtils.getStringResource(Singleton.getInstance(), R.string.label_tv_onfailure), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the server message in a dialog that the back key and outside taps cannot dismiss;
     * pressing OK finishes the activity.
     */
    public void showNoticeDialog(String message){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(RegisterAct.this)
                .title("Notice")
                .content(message)
                .positiveText("OK")

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finish();
                    }
                })
                .cancelable(false);

        builder.show();

    }

    /**
     * Handler for the location button, wired up by RegisterAct_ViewBinding.
     */
    @OnClick
    void chooseLocationListener() {
        pendingLocationChoice = true;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // On versions below Android 6.0 this branch has no request call, so when the
            // permission is missing the tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            }
        } else {
            //Location Permission already granted
            final CharSequence[] items = new CharSequence[2];
            // Index 0 opens the map picker and index 1 the manual dialog, matching the item checks
            // in onClick below.
            items[0] = "Pilih dari maps";
            items[1] = "Input Manual";

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Pilih Lokasi");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item==0) {
                        openPlacePicker();
                    } else if (item==1) {
                        showManualLocationDialog();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Runs every check without returning early, so all invalid fields get their error at once and
     * the location toast can appear alongside them.
     */
    public boolean validateForm() {

        String provinsi = etProvinsi.getText().toString();
        String kota = etKota.getText().toString();
        String alamat = etAlamat.getText().toString();
        String noHp = etNoHp.getText().toString();
        String kodePos = etKodePos.getText().toString();
        String email = etEmail.getText().toString();
        String password = etPassword.getText().toString();
        String noKtp = etKtp.getText().toString();
        formValid = true;

        if (etNamaLengkap.getText().toString().isEmpty()) {
            etNamaLengkap.setError("Nama Lengkap is Required");
            formValid = false;
        }

        // The length test alone already covers the empty case: a 15-character entry fails and any
        // entry of 16 or more characters passes, since only length is checked here.
        if (noKtp.isEmpty() || noKtp.length()<16) {
            etKtp.setError("No KTP Minimal 16 digit");
            formValid = false;
        }

        if (etTglLahir.getText().toString().isEmpty()) {
            etTglLahir.setError("Tanggal Lahir is Required");
            formValid = false;
        }

        if (etNamaToko.getText().toString().isEmpty()) {
            etNamaToko.setError("Nama Toko is Required");
            formValid = false;
        }

        if (provinsi.isEmpty()) {
            etProvinsi.setError("Provinsi is Required");
            formValid = false;
        }

        if (kota.isEmpty()) {
            etKota.setError("Kota is Required");
            formValid = false;
        }

        if (alamat.isEmpty()) {
            etAlamat.setError("Alamat is Required");
            formValid = false;
        }

        // Patterns.PHONE accepts digits with common separators such as spaces, dashes, dots,
        // parentheses and a leading plus sign.
        if (noHp.isEmpty() || !Patterns.PHONE.matcher(etNoHp.getText().toString()).matches()) {
            etNoHp.setError("Nomor Handphone tidak valid");
            formValid = false;
        }

        // The postal code must have at least 5 characters.
        if (kodePos.isEmpty() || kodePos.length()<5) {
            etKodePos.setError("Kode pos is Required");
            formValid = false;
        }

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
            etEmail.setError("Email tidak valid");
            formValid = false;
        }

        if (password.isEmpty()) {
            etPassword.setError("Password Required");
            formValid = false;
        }

        if (etUlangPassword.getText().toString().isEmpty()) {
            etUlangPassword.setError("Ulang Password Required");
            formValid = false;
        } else if (!etUlangPassword.getText().toString().equals(etPassword.getText().toString())) {
            etUlangPassword.setError("Password tidak cocok");
            formValid = false;
        }

        // The coordinates have no field that can show an error, so a toast reports the missing
        // location instead.
        if (longitude == null || latitude == null) {
            showToast("Pilih lokasi terlebih dahulu");
            formValid = false;
        }

        return formValid;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the place picker's request code is handled here; results for any other code go only
        // to super.
        if (requestCode == 98) {
            if (resultCode == RESULT_OK) {
                Place place = com.google.android.gms.location.places.ui.PlacePicker.getPlace(this, data);
                // Both coordinates come from the picked place and overwrite any manual entry; the
                // place's address replaces the field text.
                etAlamat.setText(place.getAddress());
                longitude = place.getLatLng().longitude;
                latitude = place.getLatLng().latitude;
            } else {
                // Cancelling the picker keeps any earlier coordinates and address.
                showToast("Tidak ada lokasi yang dipilih");
            }
        }
    }

    @OnClick
    public void togglePasswordVisibility(View view) {
        // HideReturnsTransformationMethod shows the text in plain form, and
        // PasswordTransformationMethod masks it again.
        passwordVisible = !passwordVisible;

        if (passwordVisible) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick
    public void onButtonRegister(View view) {
        // Submission happens only when every check in validateForm passes.
        if (validateForm()) {
            submitRegistration();
        }
    }

    @OnClick
    public void onClickBack(View view) {
        finish();
    }

    @OnClick
    public void onClickPria(View view) {
        gender = "Pria";
        // setBackground exists from API 16 onward; older devices fall back to
        // setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnPria.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_capsule_gradientgold_cut_right));
        } else {
            btnPria.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_capsule_gradientgold_cut_right));
        }
        // The two buttons behave as one toggle: the chosen one gets the gold background and white
        // text, the other a white background and gray text.
        btnPria.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnWanita.setBackground(ContextCompat.getDrawable(this, R.drawable.button_capsule_white_cut_left));
        } else {
            btnWanita.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_capsule_white_cut_left));
        }
        btnWanita.setTextColor(ContextCompat.getColor(this, R.color.colorGray500));
    }

    @OnClick
    public void onClickTglLahir(View view) {
        // DatePickerDialog takes a zero-based month, which is why onDateSet adds one.
        DatePickerDialog dpd = new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, this, 2017, 11, 12);
        dpd.show();
    }

    @OnClick
    public void onClickWanita(View view) {
        // Mirror of onClickPria, with the gold and white styles swapped between the two buttons.
        gender = "Wanita";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnWanita.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_capsule_gradient_gold_cut_left));
        } else {
            btnWanita.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_capsule_gradient_gold_cut_left));
        }
        btnWanita.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btnPria.setBackground(ContextCompat.getDrawable(this, R.drawable.button_capsule_white_cut_right));
        } else {
            btnPria.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_capsule_white_cut_right));
        }
        btnPria.setTextColor(ContextCompat.getColor(this, R.color.colorGray500));
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Month index 0 with day 5 gives text ending in "/1/5"; no zero padding is added, and this
        // string is sent to the server as it stands.
        etTglLahir.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
    }

    @OnClick
    public void toggleUlangPasswordVisibility(View view) {
        // Same toggle as togglePasswordVisibility, applied to the repeat-password field.
        ulangPasswordVisible = !ulangPasswordVisible;

        if (ulangPasswordVisible) {
            etUlangPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etUlangPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 99 matches the request made in chooseLocationListener; an empty grantResults array
        // counts as a denial.
        if (requestCode == 99) {
            // When granted, the map picker opens directly without the choice dialog. Both branches
            // act only while a location choice is pending; a denial asks again only until the user
            // refuses for good.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingLocationChoice)
                    openPlacePicker();
            } else {
                // Calling chooseLocationListener again requests the permission again, because it
                // is still not granted.
                if (pendingLocationChoice && ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION))
                    chooseLocationListener();
            }
        }
    }
}
