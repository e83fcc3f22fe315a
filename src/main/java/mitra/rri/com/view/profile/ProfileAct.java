/*
 * Shows and edits the signed-in user's profile. On create it fetches the profile with the session
 * token, stores it in the session and fills the form, and a courier flag equal to 1 makes most
 * fields read-only. Province and city come from list dialogs: provinces come from AppCache, and
 * picking one fetches that province's cities into the list the city dialog shows. Location (place
 * picker or manual entry) and photo (gallery or camera) each sit behind runtime permission
 * requests whose answers come back through onRequestPermissionsResult and onActivityResult. Saving
 * validates the form, builds a UserProfile for ProfilePresenter, and on success stores that same
 * request locally.
 */
package mitra.rri.com.view.profile;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.ContextHelper;
import mitra.rri.com.helper.DebugLogger;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.ImagePicker;
import mitra.rri.com.helper.NetworkUtils;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.cache.AppCache;
import mitra.rri.com.region.Province;
import mitra.rri.com.region.Regency;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.home.address.AddressPresenter;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.profile.presenter.ProfilePresenter;
import mitra.rri.com.view.profile.presenter.ProfileView;

/**
 * Serves as the presenter's view and as the date picker's listener, so save results and the chosen
 * birth date both come back to this activity.
 */
public class ProfileAct extends BaseActivity implements
        DatePickerDialog.OnDateSetListener,
        ProfileView {

    @BindView(R.id.li_eye_visible_ulang)
    RelativeLayout linEyeVisibleUlangPass;
    @BindView(R.id.li_eye_visible_pass)
    RelativeLayout linEyeVisiblePass;
    @BindView(R.id.iv_user_pic)
    CircleImageView ivUserPhoto;
    @BindView(R.id.etKtp)
    EditText etKtp;
    @BindView(R.id.etTglLahir)
    EditText etTglLahir;
    @BindView(R.id.etNamaToko)
    EditText etNamaToko;
    @BindView(R.id.etProvinsi)
    EditText etProvinsi;
    @BindView(R.id.etKota)
    EditText etKota;
    @BindView(R.id.etKodePos)
    EditText etKodePos;
    @BindView(R.id.etNamaLengkap)
    EditText etNamaLengkap;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etNoHp)
    EditText etNoHp;
    @BindView(R.id.etAlamat)
    EditText etAlamat;
    @BindView(R.id.etDutaCode)
    EditText etDutaCode;
    @BindView(R.id.etPass)
    EditText etPassword;
    @BindView(R.id.etUlangPass)
    EditText etUlangPassword;
    @BindView(R.id.btnPria)
    Button btnPria;
    @BindView(R.id.btnWanita)
    Button btnWanita;
    @BindView(R.id.btnChooseLocation)
    Button btnChooseLocation;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Last profile received from the server, or null until handleUserData runs; validateAndSubmit
     * reads its image URL as the fallback photo.
     */
    private UserProfile userData;
    private ProfilePresenter presenter;
    /**
     * Preferences from the Singleton, set in initViews; requestStoragePermission keeps a boolean
     * here, keyed by the storage permission name, recording that it has asked before.
     */
    private SharedPreferences prefs;
    /**
     * Wraps pendingUser from the last validation. onSuccess saves this form data, not the server's
     * reply, to the session and the JSON cache.
     */
    private LoginResponse updateRequest;
    /**
     * Builds the gallery chooser intent and turns the picked URI into a file path in
     * onActivityResult.
     */
    private ImagePicker galleryPicker;
    private ContextHelper photoFileHelper;
    boolean passwordVisible = false;
    boolean confirmPasswordVisible = false;
    /**
     * Set true by requestCameraPermission and false by pickFromGallery, so a later grant under
     * code 100 can resume the right photo flow.
     */
    private boolean cameraMode = false;
    /**
     * Set by the first tap on the location button and not cleared anywhere in this class, so every
     * later grant under code 99 opens the location options.
     */
    private boolean locationRequested = false;
    private boolean settingsOpened = false;
    /**
     * Profile built from the form by the last validateAndSubmit call that got past the location
     * check.
     */
    private UserProfile pendingUser;
    /**
     * Null means no location. The profile, the place picker or the manual dialog fill both, and
     * validateAndSubmit refuses to build a request while either is null.
     */
    private Double longitude = null;
    private Double latitude = null;
    /**
     * Holds the profile value lower-cased on load, but the gender buttons store "Male" or
     * "Female", so the value sent keeps whichever form was set last.
     */
    private String gender;
    /**
     * True when the profile's courier flag is 1; updateFieldStates hides or disables editing, and
     * foto ignores taps.
     */
    private Boolean readOnly = false;
    /**
     * Local file of a newly picked photo that passed the size limit. Null means no new photo, and
     * submitProfile then calls the update without a photo.
     */
    private String photoPath;
    /**
     * Stays 0 until a profile load or a city choice sets it; sent as the city id on save.
     */
    private int cityId = 0;
    /**
     * Province id as a string. It is null until a profile loads or a province is picked, and
     * showCityDialog will not open while it is null.
     */
    String provinceId;

    /**
     * Indices match the rows of the city dialog, because the dialog adds names in list order and
     * reads the id back by the clicked row's index.
     */
    List<Regency> cities = new ArrayList<>();

    /**
     * Handles three cases. If the platform wants a rationale, a dialog can re-request the
     * permission. If the preference flag is still false, it requests directly. Otherwise, after an
     * earlier request with no rationale due, a dialog offers the app's settings screen. All
     * requests use code 100, whose answer onRequestPermissionsResult routes by cameraMode.
     */
    private void requestStoragePermission() {
        android.support.v7.app.AlertDialog.Builder dialogBuilder;
        String title = getResources().getString(R.string.label_tv_info_cd_2);
        String message = getResources().getString(R.string.label_tv_info_cd_3);

        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ActivityCompat.requestPermissions(ProfileAct.this,
                            new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                }
            });
            dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialogBuilder.show();
        } else if (!prefs.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(message);
            dialogBuilder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    settingsOpened = true;
                    // Opens this app's details screen in system settings, where the user can
                    // switch the permission on by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 101);
                    Toast.makeText(ProfileAct.this,
                            getResources().getString(R.string.label_tv_info_cd_4),
                            Toast.LENGTH_LONG).show();
                }
            });
            dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialogBuilder.show();
        }

        // Written after the dialog or request has been started, in every branch, marking that the
        // storage permission has been asked for at least once.
        SharedPreferences.Editor permissionPrefsEditor = prefs.edit();
        permissionPrefsEditor.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        permissionPrefsEditor.commit();
    }

    /**
     * Marks the camera flow first so a grant under code 100 resumes it. If camera access is
     * already granted, it goes straight on to the storage check in openCameraIfPermitted.
     */
    private void requestCameraPermission() {
        cameraMode = true;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The Activity's own requestPermissions only exists from Android M, so older versions
            // skip the request here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[] {Manifest.permission.CAMERA}, 100);
            }
        } else {
            openCameraIfPermitted();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        // initViews must run first: it creates the presenter, picker and preferences and sets up
        // the toolbar, before the profile fetch or any click can use them.
        initViews();
        loadUserProfile();
        setupClickListeners();
    }

    private void setupClickListeners() {
        // Provinsi field - make it non-editable and clickable
        etProvinsi.setCursorVisible(false);
        // With focus off, a tap never opens the keyboard and goes straight to the click listener,
        // so the value can only come from the dialog.
        etProvinsi.setFocusable(false);
        etProvinsi.setClickable(true);
        etProvinsi.setOnClickListener(this::onProvinceClick);

        // Kota field - make it non-editable and clickable
        etKota.setCursorVisible(false);
        etKota.setFocusable(false);
        etKota.setClickable(true);
        etKota.setOnClickListener(this::onCityClick);
    }

    /**
     * Rows are added in the order of the cached province list, so a clicked row's index also
     * indexes that list to recover the province id.
     */
    private void showProvinceDialog() {
        List<Province> provinces = AppCache.getProvinces();
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Pilih Provinsi");
        final ArrayAdapter<String> provinceAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_selectable_list_item);

        // Add provinces to adapter
        for (Province province : provinces) {
            provinceAdapter.add(province.getProvinceName());
        }

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(provinceAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = provinceAdapter.getItem(which);
                etProvinsi.setText(strName);
                etKota.setText("");  // Reset city when province changes
                // Clearing cities before the fetch means the city dialog shows no rows until the
                // new province's cities arrive, and stays empty if the fetch fails.
                provinceId = "" + provinces.get(which).getProvinceId();
                cities = new ArrayList<>();
                loadCities();
            }
        });

        android.support.v7.app.AlertDialog dialog = builder.create();
        ListView lv = dialog.getListView();
        lv.setDivider(new ColorDrawable(Color.GRAY));
        lv.setDividerHeight(1);
        dialog.show();
    }

    /**
     * Uses the current provinceId and session token. Success goes to onCitiesReceived and failure
     * to showErrorMessage; nothing waits for the reply, so the city dialog shows whatever list is
     * stored when it opens.
     */
    private void loadCities() {
        AddressPresenter.fetchCities(
                new SessionManager(ProfileAct.this).getToken(),
                provinceId).compose(RxErrorHandler
                .errorTransformer()).subscribe(response -> onCitiesReceived(response),
                e -> showErrorMessage(e));
    }

    /**
     * Lists what the chosen province's successful city load stored in cities, and nothing before
     * it. The list is only replaced on a 200 response.
     */
    private void showCityDialog() {
        if (provinceId == null) {
            showToast("Pilih provinsi terlebih dahulu");
            return;
        }

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Pilih Kota");

        final ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_selectable_list_item);

        // Add cities to adapter
        for (Regency city : cities) {
            cityAdapter.add(city.getRegencyName());
        }

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(cityAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = cityAdapter.getItem(which);
                etKota.setText(strName);
                // Uses the same row index in cities because the adapter was filled from that list
                // in order.
                cityId = cities.get(which).getRegencyId();
            }
        });

        android.support.v7.app.AlertDialog dialog = builder.create();
        ListView lv = dialog.getListView();
        lv.setDivider(new ColorDrawable(Color.GRAY));
        lv.setDividerHeight(1);
        dialog.show();
    }

    /**
     * Called from doOnTerminate, so it runs after both success and failure and always hides the
     * loading dialog shown by loadUserProfile.
     */
    private void onUserLoadComplete() {
        runOnUiThread(this::hideLoadingDialog);
    }

    private void onCityClick(View view) {
        showCityDialog();
    }

    /**
     * Only the exact pair (btnWanita, btnPria) highlights the female button; any other pair of
     * arguments highlights the male button.
     */
    private void updateGenderButtons(Button selected, Button other) {
        if (selected == btnWanita && other == btnPria) {
            // setBackground exists only from Jelly Bean, so older versions fall back to the
            // deprecated setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btnWanita.setBackground(
                        ContextCompat.getDrawable(this, R.drawable.btn_capsule_gradient_gold_cut_left));
            } else {
                btnWanita.setBackgroundDrawable(
                        getResources().getDrawable(R.drawable.btn_capsule_gradient_gold_cut_left));
            }
            btnWanita.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btnPria.setBackground(
                        ContextCompat.getDrawable(this, R.drawable.button_capsule_white_cut_right));
            } else {
                btnPria.setBackgroundDrawable(
                        getResources().getDrawable(R.drawable.button_capsule_white_cut_right));
            }
            btnPria.setTextColor(ContextCompat.getColor(this, R.color.colorGray500));

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btnPria.setBackground(
                        ContextCompat.getDrawable(this, R.drawable.btn_capsule_gradientgold_cut_right));
            } else {
                btnPria.setBackgroundDrawable(
                        getResources().getDrawable(R.drawable.btn_capsule_gradientgold_cut_right));
            }
            btnPria.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btnWanita.setBackground(
                        ContextCompat.getDrawable(this, R.drawable.button_capsule_white_cut_left));
            } else {
                btnWanita.setBackgroundDrawable(
                        getResources().getDrawable(R.drawable.button_capsule_white_cut_left));
            }
            btnWanita.setTextColor(ContextCompat.getColor(this, R.color.colorGray500));
        }
    }

    private void showErrorMessage(Throwable e) {
        e.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(e));
    }

    /**
     * Results may arrive off the main thread, so the list update is posted to the UI thread.
     */
    private void onCitiesReceived(ListResponse response) {
        runOnUiThread(() -> handleCitiesResult(response));
    }

    private void onUserDataReceived(DataResponse response) {
        runOnUiThread(() -> handleUserData(response));
    }

    /**
     * Shows the loading dialog only when a network is present. onSuccess, onError or
     * onRequestFinished hides it again. A new photo path selects the upload variant.
     */
    private void submitProfile(UserProfile userProfile) {
        if (NetworkUtils.isConnected(this)) {
            showLoadingDialog();
            if (photoPath != null) {
                presenter.updateProfileWithPhoto(userProfile);
            } else {
                presenter.updateProfile(userProfile);
            }
        } else {
            showToast(getResourceString(R.string.label_tv_not_internet_message));
        }
    }

    private void onProvinceClick(View view) {
        showProvinceDialog();
    }

    private void onLoadError(Throwable e) {
        e.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(e));
    }

    /**
     * Only a meta code of 200 replaces the list. Any other code shows the server's message and
     * keeps the earlier list, which may be empty after a province change.
     */
    private void handleCitiesResult(ListResponse response) {
        if (response.getMeta().getCode() == 200) {
            cities = response.getData();
        } else {
            showToast(response.getMeta().getMessage());
        }
    }

    /**
     * Wraps the profile in a LoginResponse so the session stores it in the same shape it uses for
     * login data, then fills the form.
     */
    private void handleUserData(DataResponse response) {
        userData = (UserProfile) response.getData();
        LoginResponse loginData = new LoginResponse();
        loginData.setData(userData);
        saveToSession(loginData);
        bindUserData();
    }

    private void saveToSession(LoginResponse loginResponse) {
        new SessionManager(this).saveUser(loginResponse);
    }

    /**
     * Serializes the whole LoginResponse with Gson and hands the JSON string to the Singleton.
     */
    private void cacheUserJson(LoginResponse loginResponse) {
        Gson gson = new Gson();
        Singleton.getInstance().saveProfileJson(gson.toJson(loginResponse));
    }

    /**
     * The loading dialog shown here is hidden by onUserLoadComplete once the stream ends, whether
     * it succeeded or failed.
     */
    private void loadUserProfile() {
        SessionManager sessionManager = new SessionManager(ProfileAct.this);
        showLoadingDialog();
        ProfilePresenter
                .fetchProfile(sessionManager.getToken())
                .doOnTerminate(() -> onUserLoadComplete())
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(response -> onUserDataReceived(response),
                        e -> onLoadError(e));
    }

    /**
     * Lets the user type coordinates by hand. Both inputs accept signed decimals, and the typed
     * pair also becomes the address text.
     */
    private void showManualLocationDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("Input Lokasi");

        final EditText latInput = new EditText(this);
        latInput.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL |
                InputType.TYPE_NUMBER_FLAG_SIGNED);
        latInput.setHint("latitude");

        final EditText lngInput = new EditText(this);
        lngInput.setInputType(InputType.TYPE_CLASS_NUMBER |
                InputType.TYPE_NUMBER_FLAG_DECIMAL |
                InputType.TYPE_NUMBER_FLAG_SIGNED);
        lngInput.setHint("longitude");

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(latInput);
        linearLayout.addView(lngInput);
        // Padding values are raw pixels, not dp.
        linearLayout.setPadding(60, 20, 60, 20);

        builder.setView(linearLayout);

        builder.setPositiveButton("Simpan", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The address text is set before parsing, so it keeps the typed text even when
                // parsing fails. For example, "1.5" and "2.25" give the address "1.5,2.25",
                // latitude 1.5 and longitude 2.25.
                String data = latInput.getText().toString() + "," + lngInput.getText().toString();
                etAlamat.setText(data);
                try {
                    longitude = Double.parseDouble(lngInput.getText().toString());
                    latitude = Double.parseDouble(latInput.getText().toString());
                } catch (NumberFormatException e) {
                    // An empty or unreadable coordinate leaves no location, so saving asks for one.
                    longitude = null;
                    latitude = null;
                }
            }
        });
        builder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * With a known location, the bounds collapse to that single point so the picker opens there.
     * The result returns under code 98. If the picker cannot be built, the exception is only
     * printed and no screen opens.
     */
    private void openPlacePicker() {
        PlacePicker.IntentBuilder intentBuilder = new PlacePicker.IntentBuilder();
        if (latitude != null && longitude != null) {
            intentBuilder.setLatLngBounds(
                    new LatLngBounds(
                            new LatLng(latitude, longitude),
                            new LatLng(latitude, longitude)));
        }
        try {
            startActivityForResult(intentBuilder.build(this), 98);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        presenter = new ProfilePresenter(this);
        galleryPicker = new ImagePicker(ProfileAct.this);
        photoFileHelper = new ContextHelper(ProfileAct.this);
        // Must be set before any storage permission request, which reads and writes this
        // preference.
        prefs = Singleton.getInstance().getPreferences();

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResourceString(R.string.toolbar_title_1));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_arrow_left_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Sets the read-only state before filling the fields. It also starts a city fetch for the
     * saved province, so the city dialog works without picking a province again.
     */
    private void bindUserData() {
        UserProfile user = userData;
        readOnly = user.getIsCourier() == 1;

        // String concatenation gives the province id as a string, the form loadCities sends.
        provinceId = "" + user.getProvinceId();
        loadCities();
        cityId = user.getCityId();
        updateFieldStates();

        etKtp.setText(user.getNoKtp());
        etTglLahir.setText(user.getBirthDate());
        etNamaToko.setText(user.getStoreName());
        etProvinsi.setText(user.getProvince());
        etKota.setText(user.getCity());
        etKodePos.setText(user.getZipCode());
        etNamaLengkap.setText(user.getName());
        etEmail.setText(user.getEmail());
        etNoHp.setText(user.getMobile());
        etAlamat.setText(user.getAddress());
        etDutaCode.setText(user.getDutaCode());

        // Lower-cased so "Wanita" and "FEMALE" both match the female check below; any other value
        // selects the male button.
        gender = user.getGender().toLowerCase();
        Button selectedButton, otherButton;

        if ("wanita".equals(gender) || "female".equals(gender)) {
            selectedButton = btnWanita;
            otherButton = btnPria;
        } else {
            selectedButton = btnPria;
            otherButton = btnWanita;
        }

        updateGenderButtons(selectedButton, otherButton);

        // Once a duta code is stored, the field is locked so it cannot be changed.
        if (!TextUtils.isEmpty(user.getDutaCode())) {
            etDutaCode.setEnabled(false);
        }

        com.bumptech.glide.Glide
                .with(this)
                .load(user.getImage())
                .placeholder(R.drawable.icon_user_profile_default_white)
                .dontAnimate()
                .into(ivUserPhoto);

        latitude = user.getLatitude();
        longitude = user.getLongitude();

        // Runs after updateFieldStates, so the phone field stays disabled even for non-couriers,
        // who could otherwise edit it.
        etNoHp.setEnabled(false);
    }

    /**
     * Couriers lose the KTP and password fields, the save and location buttons, and editing of
     * most fields. Email and duta code are left as they are here.
     */
    private void updateFieldStates() {
        etKtp.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        etTglLahir.setEnabled(!readOnly);
        etNamaToko.setEnabled(!readOnly);
        etProvinsi.setEnabled(!readOnly);
        etKota.setEnabled(!readOnly);
        etKodePos.setEnabled(!readOnly);
        etNamaLengkap.setEnabled(!readOnly);
        etNoHp.setEnabled(!readOnly);
        etAlamat.setEnabled(!readOnly);

        etPassword.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        etUlangPassword.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        linEyeVisiblePass.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        linEyeVisibleUlangPass.setVisibility(readOnly ? View.GONE : View.VISIBLE);

        btnWanita.setEnabled(!readOnly);
        btnPria.setEnabled(!readOnly);
        btnSave.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        btnChooseLocation.setVisibility(readOnly ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs every check without stopping at the first one, so all failing fields show their errors
     * at once. A missing location returns early with a toast. After that the request is built
     * whatever the checks found, but it is only sent when every check passed.
     */
    private void validateAndSubmit() {
        boolean valid = true;
        String photo = "";

        etKtp.setError(null);
        etTglLahir.setError(null);
        etNamaToko.setError(null);
        etProvinsi.setError(null);
        etKota.setError(null);
        etKodePos.setError(null);
        etNamaLengkap.setError(null);
        etEmail.setError(null);
        etNoHp.setError(null);
        etAlamat.setError(null);

        if (userData != null) {
            photo = userData.getImage();
        }

        String ktp = etKtp.getText().toString();

        // Only length is checked. For example, a 15-character entry fails and a 16-character one
        // passes, whatever the characters are.
        if (ktp.isEmpty() || ktp.length() < 16) {
            etKtp.setError("No KTP Minimal 16 digit");
            valid = false;
        }

        if (TextUtils.isEmpty(etNamaToko.getText().toString())) {
            etNamaToko.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            valid = false;
        }

        if (TextUtils.isEmpty(etProvinsi.getText().toString())) {
            etProvinsi.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            valid = false;
        }

        if (TextUtils.isEmpty(etKota.getText().toString())) {
            etKota.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            valid = false;
        }

        if (TextUtils.isEmpty(etKodePos.getText().toString())) {
            etKodePos.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            valid = false;
        }

        if (TextUtils.isEmpty(etNamaLengkap.getText().toString())) {
            etNamaLengkap.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            valid = false;
        }

        // An invalid email gets the same message as an empty one.
        if (TextUtils.isEmpty(etEmail.getText().toString())
                || !Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()) {
            etEmail.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            valid = false;
        }

        if (TextUtils.isEmpty(etNoHp.getText().toString())) {
            etNoHp.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            valid = false;
        }

        if (TextUtils.isEmpty(etAlamat.getText().toString())) {
            etAlamat.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            valid = false;
        }

        // Passwords are only compared when the first field is filled; an empty password is sent as
        // an empty string.
        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
            if (etUlangPassword.getText().toString().isEmpty()) {
                etUlangPassword.setError("Ulang Password Required");
                valid = false;
            } else if (!etUlangPassword.getText().toString().equals(etPassword.getText().toString())) {
                etUlangPassword.setError("Password tidak cocok");
                valid = false;
            }
        }

        if (longitude == null || latitude == null) {
            showToast("Pilih lokasi terlebih dahulu");
            return;
        }

        updateRequest = new LoginResponse();
        pendingUser = new UserProfile();
        pendingUser.setNoKtp(ktp);
        // A newly picked local file takes the place of the stored image URL; otherwise the current
        // URL is sent again.
        pendingUser.setImage(photoPath != null ? photoPath : photo);
        pendingUser.setName(etNamaLengkap.getText().toString());
        pendingUser.setBirthDate(etTglLahir.getText().toString());
        pendingUser.setStoreName(etNamaToko.getText().toString());
        pendingUser.setProvince(etProvinsi.getText().toString());
        pendingUser.setCity(etKota.getText().toString());
        pendingUser.setCityId(cityId);
        pendingUser.setZipCode(etKodePos.getText().toString());
        pendingUser.setMobile(etNoHp.getText().toString());
        pendingUser.setAddress(etAlamat.getText().toString());
        pendingUser.setGender(gender);
        pendingUser.setDutaCode(etDutaCode.getText().toString());
        pendingUser.setEmail(etEmail.getText().toString());
        pendingUser.setPassword(etPassword.getText().toString());
        pendingUser.setLongitude(longitude);
        pendingUser.setLatitude(latitude);

        updateRequest.setData(pendingUser);
        if (valid) {
            submitProfile(pendingUser);
        }
    }

    @OnClick
    public void btnPria() {
        // Stores the capitalized English value, unlike the lower-cased value read from the
        // profile.
        gender = "Male";
        updateGenderButtons(btnPria, btnWanita);
    }

    @OnClick
    public void btnWanita() {
        gender = "Female";
        updateGenderButtons(btnWanita, btnPria);
    }

    @OnClick
    public void save() {
        validateAndSubmit();
    }

    /**
     * Asks for fine location under code 99 when it is missing; the grant handler then opens the
     * location options. With permission already granted, the options open at once.
     */
    @OnClick
    void chooseLocationListener() {
        locationRequested = true;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[] {
                                Manifest.permission.ACCESS_FINE_LOCATION},
                        99);
            }
        } else {
            showLocationOptions();
        }
    }

    /**
     * Ignored for couriers, whose profile is read-only.
     */
    @OnClick
    public void foto() {
        if (!readOnly) {
            showPhotoChooser();
        }
    }

    /**
     * Row 0 starts the gallery flow and row 1 the camera flow, each with its own permission
     * checks.
     */
    private void showPhotoChooser() {
        final CharSequence[] items = {
                getResourceString(R.string.label_tv_choose_image_1),
                getResourceString(R.string.label_tv_choose_image_2)
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResourceString(R.string.label_tv_choose_image_0));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    pickFromGallery();
                } else if (item == 1) {
                    requestCameraPermission();
                }
            }
        });
        builder.show();
    }

    /**
     * The camera needs both the camera and the storage permission. A missing camera permission is
     * requested first, a missing storage one next, and only with both granted does EasyImage open
     * the camera.
     */
    private void openCameraIfPermitted() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.CAMERA}, 2300);
        } else {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else {
                EasyImage.openCamera(this, 2300);
            }
        }
    }

    /**
     * Code 2200 is the one onActivityResult matches for a gallery pick.
     */
    private void launchGalleryIntent() {
        startActivityForResult(galleryPicker.createChooserIntent(), 2200);
    }

    /**
     * Stores the form data from updateRequest, not the loginData passed in, in both the session
     * and the JSON cache.
     */
    @Override
    public void onSuccess(LoginResponse loginData) {
        hideLoadingDialog();
        saveToSession(updateRequest);
        cacheUserJson(updateRequest);
        showToast("Data Tersimpan");
    }

    @Override
    public void onError(String message) {
        hideLoadingDialog();
        showToast("Data Gagal Tersimpan");
    }

    /**
     * Row 0 opens the map place picker and row 1 the manual coordinate dialog; both set latitude
     * and longitude.
     */
    void showLocationOptions() {
        final CharSequence[] items = {
                "Pilih dari maps",
                "Input Manual"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pilih Lokasi");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    openPlacePicker();
                } else if (item == 1) {
                    showManualLocationDialog();
                }
            }
        });
        builder.show();
    }

    /**
     * Clears cameraMode so a storage grant under code 100 opens the gallery.
     */
    public void pickFromGallery() {
        cameraMode = false;
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        } else {
            launchGalleryIntent();
        }
    }


    @Override
    public void onRequestFinished() {
        hideLoadingDialog();
    }

    /**
     * EasyImage sees every result first and reports only the pictures it handles, such as a camera
     * shot. The request-code checks below then handle the place picker and gallery results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource imageSource, int type) {
                //Handle the image
                String previousPath = photoPath;
                photoPath = imageFile.getAbsolutePath();
                float size = AppUtils.getFileSizeKb(photoPath);
                // Same 3000 KB limit as the gallery path. Larger images are not shown or sent;
                // photoPath goes back to the earlier pick and a message is displayed instead.
                if (size <= 3000) {
                    // The preview loads the camera file directly; the path stored for upload is
                    // that same file.
                    com.bumptech.glide.Glide.with(ProfileAct.this)
                            .load(imageFile)
                            .placeholder(R.drawable.icon_user_profile_default_white)
                            .dontAnimate()
                            .into(ivUserPhoto);
                } else {
                    photoPath = previousPath;
                    String maxMessage = AppUtils
                            .getStringResource(ProfileAct.this,
                                    R.string.label_tv_max_img_msg);
                    showToast(maxMessage);
                }
            }

            @Override
            public void onImagePickerError(Exception error, EasyImage.ImageSource imageSource, int type) {
            }
        });

        // A result that is not OK leaves the earlier location and address unchanged and only shows
        // a toast.
        if (requestCode == 98) {
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(this, data);
                etAlamat.setText(place.getAddress());
                longitude = place.getLatLng().longitude;
                latitude = place.getLatLng().latitude;
            } else {
                showToast("Tidak ada lokasi yang dipilih");
            }
        } else if (requestCode == 2200) {
            if (resultCode == RESULT_OK) {
                // The URI must be set before getImagePath, which resolves the file path from it.
                galleryPicker.setImageUri(data.getData());
                String maxMessage = AppUtils
                        .getStringResource(ProfileAct.this,
                                R.string.label_tv_max_img_msg);

                String previousPath = photoPath;
                photoPath = galleryPicker.getImagePath();

                // Decodes a sampled-down bitmap and saves it under the app's Data/Images folder
                // with the original file name. photoPath then points at this copy, which is the
                // file sent on save.
                Bitmap bitmap = AppUtils.decodeSampledBitmap(photoPath, 800, 400);
                String path = AppUtils.createStorageDir("Data/Images/" +
                        AppUtils.getFileName(photoPath));
                AppUtils.saveBitmap(path, bitmap);

                photoPath = path;

                // Size in KB of the saved copy. 3000 is the limit for showing the preview, which
                // loads from the original URI, and for sending the copy.
                float size = AppUtils.getFileSizeKb(photoPath);
                float byteSize = AppUtils.getBitmapByteSize(bitmap);

                if (size <= 3000) {
                    com.bumptech.glide.Glide.with(this)
                            .load(data.getData())
                            .placeholder(R.drawable.icon_user_profile_default_white)
                            .dontAnimate()
                            .into(ivUserPhoto);
                } else {
                    // Goes back to the path from before this pick, so an oversized image is
                    // neither shown nor sent.
                    photoPath = previousPath;
                    showToast(maxMessage);
                }

                DebugLogger.log("RRI", "tes123 path -- " + photoPath);
                DebugLogger.log("RRI", "tes123 AFTER -- " + size + " -- " + byteSize);
            }
        }
    }

    /**
     * Each tap flips the flag. A visible password uses HideReturnsTransformationMethod so the text
     * shows plainly, and a hidden one returns to dots.
     */
    @OnClick
    public void togglePasswordVisibility(View v) {
        // Hide or show the password
        passwordVisible = !passwordVisible;
        if (passwordVisible) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick
    public void toggleUlangPasswordVisibility(View v) {
        // Hide or show the repeated password
        confirmPasswordVisible = !confirmPasswordVisible;
        if (confirmPasswordVisible) {
            etUlangPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etUlangPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Always opens at a fixed initial year, month and day, not at the date already in the field.
     * The chosen date comes back through onDateSet.
     */
    @OnClick
    public void onClickTglLahir(View v) {
        DatePickerDialog dialog = new DatePickerDialog(ProfileAct.this,
                android.R.style.Theme_Holo_Dialog,
                this,
                2017, 11, 12);
        dialog.show();
    }

    /**
     * Writes year/month/day with no zero padding. For example, month index 0 becomes 1, and day 5
     * stays "5".
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is zero-based
        etTglLahir.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
    }

    /**
     * Code 100 comes from both photo flows and code 99 from the location button. Other codes, such
     * as the camera request in openCameraIfPermitted, are not handled here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Code 100 serves both the camera and the storage requests, and cameraMode records
                // which flow started it. The camera path goes back into openCameraIfPermitted,
                // which may then ask for storage too.
                if (!cameraMode) {
                    launchGalleryIntent();
                } else {
                    openCameraIfPermitted();
                }
            } else {
                // For a denial under code 100, the storage permission's rationale decides the
                // reply: if one is due, a dialog can ask again; if not, a toast is shown.
                android.support.v7.app.AlertDialog.Builder dialogBuilder;
                String title = getResources().getString(R.string.label_tv_info_cd_2);
                String message = getResources().getString(R.string.label_tv_info_cd_3);

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
                    dialogBuilder.setTitle(title);
                    dialogBuilder.setMessage(message);
                    dialogBuilder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ActivityCompat.requestPermissions(ProfileAct.this,
                                    new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    });
                    dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    dialogBuilder.show();

                } else {
                    Toast.makeText(getBaseContext(),
                            getResources().getString(R.string.label_tv_info_cd_6),
                            Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == 99) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant only opens the location options if the location button started the
                // request.
                if (locationRequested) {
                    showLocationOptions();
                }
            } else {
                // While a location pick is pending, a denial asks again through
                // chooseLocationListener, unless the user refused for good.
                if (locationRequested && ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    chooseLocationListener();
                }
            }
        }
    }
}
