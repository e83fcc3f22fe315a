/*
 * Runs a form screen for adding a courier account or for editing or viewing an existing one, and
 * reports results through the KurirView callbacks of a KurirPresenter. onCreate binds the views,
 * initViews wires up the presenter, the image helpers, the preferences and the province and city
 * fields, and populateFromExtras switches to edit or read-only mode when a "json" extra carries a
 * serialized Kurir. A photo is chosen through a dialog, passes runtime permission requests under
 * codes 100 and 2300, and arrives in onActivityResult, which re-encodes the image and keeps its
 * path in photoPath. Province and city are chosen from dialogs, and provinceId, cities and cityId
 * carry that choice into the request. Saving validates the fields, builds a Kurir and calls either
 * the add path or the update path on the presenter.
 */
package mitra.rri.com.view.kurir;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.BitmapLoader;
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
import mitra.rri.com.view.kurir.model.Kurir;
import mitra.rri.com.view.kurir.presenter.KurirPresenter;
import mitra.rri.com.view.kurir.presenter.KurirView;
import mitra.rri.com.view.login.model.LoginResponse;

public class KurirAddAct extends BaseActivity implements DatePickerDialog.OnDateSetListener, KurirView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_user_photo)
    CircleImageView ivUserPhoto;
    @BindView(R.id.et_tgl_lahir)
    EditText etTglLahir;
    @BindView(R.id.et_nama_toko)
    EditText etNamaToko;
    @BindView(R.id.et_provinsi)
    EditText etProvinsi;
    @BindView(R.id.et_kota)
    EditText etKota;
    @BindView(R.id.et_kode_pos)
    EditText etKodePos;
    @BindView(R.id.et_nama_lengkap)
    EditText etNamaLengkap;
    @BindView(R.id.et_no_hp)
    EditText etNoHp;
    @BindView(R.id.et_alamat)
    EditText etAlamat;
    @BindView(R.id.btn_pria)
    Button btnPria;
    @BindView(R.id.btn_wanita)
    Button btnWanita;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_ulang_password)
    EditText etUlangPassword;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Path of the re-encoded copy of the last accepted photo. It stays null until a photo passes
     * the size check, and it is sent as the image of the request.
     */
    private String photoPath;
    /**
     * Supplies the file name of the camera capture, which is read back under request code 2300.
     */
    private ContextHelper photoFileHelper;

    /**
     * Sent as the gender of the request. The buttons set "Male" or "Female". In edit mode it holds
     * the loaded gender in lowercase, so "Female" becomes "female", until a button is tapped.
     */
    private String gender = "Male";

    private KurirPresenter presenter;
    /**
     * Rebuilt from the form on every save attempt, even when validation fails.
     */
    private Kurir kurirRequest;
    /**
     * Courier parsed from the "json" extra. It is set exactly when editMode becomes true, and on
     * update it supplies the courier id and the fallback city id.
     */
    private Kurir kurirData;
    /**
     * Preferences from the Singleton. A boolean stored under the storage permission name records
     * whether storage permission has been asked for before.
     */
    private SharedPreferences prefs;
    private ImagePicker imagePicker;
    /**
     * Set by populateFromExtras. It turns saving into an update, drops the password requirement
     * and locks the phone field.
     */
    private boolean editMode = false;
    /**
     * String form of the chosen province id. It is null until a province is picked, and while null
     * the city dialog refuses to open.
     */
    String provinceId;

    /**
     * Current visibility of the password field. It flips on every tap of its toggle, and the next
     * field does the same for the repeat field.
     */
    boolean showPassword = false;
    boolean showRepeatPassword = false;
    /**
     * Decides whether a storage grant under request code 100 goes on to the gallery or to the
     * camera checks. openCamera sets it to true and pickFromGallery resets it to false.
     */
    private boolean pendingCameraRequest = false;
    private boolean returnedFromSettings = false;
    /**
     * Stays 0 until a city is picked from the city dialog in this session. Unpicked, an edit sends
     * the loaded courier's city id, and an add sends "0".
     */
    private int cityId = 0;
    /**
     * Cities of the current province, in the order the server returned them. The city dialog's
     * item index is used directly as an index into this list.
     */
    List<Regency> cities = new ArrayList<>();

    /**
     * Sets gender and restyles the pair so the male button looks active.
     */
    @OnClick
    public void btnPria() {
        gender = "Male";
        updateGenderButtons(btnPria, btnWanita);
    }

    @OnClick
    public void btnWanita() {
        gender = "Female";
        updateGenderButtons(btnWanita, btnPria);
    }

    /**
     * Opens the gallery-or-camera choice. The chosen source opens only after its permission checks
     * pass.
     */
    @OnClick
    public void foto() {
        showPhotoChoiceDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tambah_kurir);
        // Views must be bound before initViews and populateFromExtras touch them.
        ButterKnife.bind(this);
        initViews();
        populateFromExtras();

    }

    /**
     * EasyImage gets every result first and answers through the callback below. After it, the
     * branches for 2200 (gallery chooser) and 2300 (camera capture) repeat the same steps:
     * re-encode, size check, then preview. In each case previousPath lets a too-large image be
     * rejected without losing the photo accepted earlier.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        pl.aprilapps.easyphotopicker.EasyImage.handleActivityResult(requestCode, resultCode, data, this, new pl.aprilapps.easyphotopicker.DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, pl.aprilapps.easyphotopicker.EasyImage.ImageSource source, int type) {
                String previousPath = photoPath;
                photoPath = imageFile.getAbsolutePath();
                // Decodes at a reduced sample size with bounds of 800 by 400 and writes the bitmap
                // under Data/Images with the original file name. The size check and the upload
                // both use this copy, not the picked file.
                Bitmap myBitmap = AppUtils.decodeSampledBitmap(photoPath, 800, 400);
                String myPath = AppUtils.createStorageDir("Data/Images/" + AppUtils.getFileName(photoPath));
                AppUtils.saveBitmap(myPath, myBitmap);
                photoPath = myPath;

                float kb = AppUtils.getFileSizeKb(photoPath);
                // Limit is 3000 KB on the re-encoded copy. Above it, the preview keeps its old
                // image, photoPath goes back to the earlier pick and the toast appears.
                if (kb <= 3000) {
                    // The preview loads the picked file itself rather than the re-encoded copy.
                    com.bumptech.glide.Glide.with(KurirAddAct.this)
                            .load(imageFile)
                            .placeholder(R.drawable.icon_user_profile_default_white)
                            .dontAnimate()
                            .into(ivUserPhoto);
                } else {
                    photoPath = previousPath;
                    String msg = AppUtils.getStringResource(KurirAddAct.this, R.string.label_tv_max_img_msg);
                    showToast(msg);
                }
            }

            @Override
            public void onImagePickerError(Exception e, pl.aprilapps.easyphotopicker.EasyImage.ImageSource source, int type) {
            }
        });

        if (requestCode == 2200) {
            if (resultCode == Activity.RESULT_OK) {
                // Hands the returned content URI to the picker so that getImagePath can resolve it
                // to a file path.
                imagePicker.setImageUri(data.getData());
                String title = AppUtils.getStringResource(this, R.string.label_tv_max_img_title);
                String msg = AppUtils.getStringResource(this, R.string.label_tv_max_img_msg);

                String previousPath = photoPath;
                photoPath = imagePicker.getImagePath();
                Bitmap myBitmap = AppUtils.decodeSampledBitmap(photoPath, 800, 400);
                String myPath = AppUtils.createStorageDir("Data/Images/" + AppUtils.getFileName(photoPath));
                AppUtils.saveBitmap(myPath, myBitmap);
                photoPath = myPath;

                float kb = AppUtils.getFileSizeKb(photoPath);
                float byteSize = AppUtils.getBitmapByteSize(myBitmap);
                if (kb <= 3000) {
                    com.bumptech.glide.Glide.with(KurirAddAct.this)
                            .load(data.getData())
                            .placeholder(R.drawable.icon_user_profile_default_white)
                            .dontAnimate()
                            .into(ivUserPhoto);
                } else {
                    photoPath = previousPath;
                    showToast(msg);
                }
                // Logs the path that ends up kept, which is previousPath when the image was
                // rejected, along with both measured sizes.
                DebugLogger.log("RRI", "tes123 path -- " + photoPath);
                DebugLogger.log("RRI", "tes123 AFTER -- " + kb + " -- " + byteSize);
            }
        } else if (requestCode == 2300) {
            if (resultCode == Activity.RESULT_OK) {
                String title = AppUtils.getStringResource(this, R.string.label_tv_max_img_title);
                String msg = AppUtils.getStringResource(this, R.string.label_tv_max_img_msg);

                String previousPath = photoPath;
                // photoFileHelper names the file the camera wrote to, and this becomes the source
                // for re-encoding.
                photoPath = photoFileHelper.getName();
                try {
                    // The capture is decoded once through BitmapLoader first. A
                    // FileNotFoundException from here onwards jumps to the catch, which only
                    // prints the stack trace.
                    BitmapLoader.getInstance().setPath(photoPath).decodeScaledBitmap();

                    Bitmap myBitmap = AppUtils.decodeSampledBitmap(photoPath, 800, 400);
                    String myPath = AppUtils.createStorageDir("Data/Images/" + AppUtils.getFileName(photoPath));
                    AppUtils.saveBitmap(myPath, myBitmap);
                    photoPath = myPath;

                    float kb = AppUtils.getFileSizeKb(photoPath);
                    if (kb <= 3000) {
                        com.bumptech.glide.Glide.with(KurirAddAct.this)
                                .load(data.getData())
                                .placeholder(R.drawable.icon_user_profile_default_white)
                                .dontAnimate()
                                .into(ivUserPhoto);
                    } else {
                        photoPath = previousPath;
                        showToast(msg);
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled here. It is used both by the storage request and by the
        // camera request from openCamera, and only grantResults[0] decides the outcome.
        switch (requestCode) {
            case 100: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    if (!pendingCameraRequest) {
                        // A grant resumes the action that started the request: the gallery after
                        // pickFromGallery, or the camera checks after openCamera.
                        openGallery();
                    } else {
                        openCameraIfPermitted();
                    }
                } else {
                    String title = getResources().getString(R.string.label_tv_info_cd_2);
                    String msg = getResources().getString(R.string.label_tv_info_cd_3);
                    // After a denial, a true rationale means the user can still be asked, so a
                    // dialog offers to request again. Otherwise, for example after "never ask
                    // again", the user only sees the long toast.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(title);
                        builder.setMessage(msg);
                        builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                ActivityCompat.requestPermissions(KurirAddAct.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    } else {
                        String denied = getResources().getString(R.string.label_tv_info_cd_6);
                        Toast.makeText(getBaseContext(), denied, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Chooses one of three paths. If a rationale is due, a dialog offers to request again. On the
     * very first call the permission is requested directly. On any later call without a rationale,
     * a dialog offers the app settings page. Each outcome of a direct request comes back through
     * onRequestPermissionsResult under code 100.
     */
    private void requestStoragePermission() {
        String title = getResources().getString(R.string.label_tv_info_cd_2);
        String msg = getResources().getString(R.string.label_tv_info_cd_3);
        /*If the user denies the request the first time, then checks the box for 'Never ask again',
        and then deny again, the app will be opened in settings permission to grant the permission. */
        if (ActivityCompat.shouldShowRequestPermissionRationale(KurirAddAct.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(msg);
            builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    ActivityCompat.requestPermissions(KurirAddAct.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            builder.show();
        } else {
            // The flag is false only until the first call, because every call sets it at the end.
            // After that, calls without a rationale take the settings dialog below.
            if (!prefs.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, false)) {
                ActivityCompat.requestPermissions(KurirAddAct.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        100);
            } else {
                // Asked before: send the user to the app settings
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);
                builder.setMessage(msg);
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        returnedFromSettings = true;
                        // Opens this app's details page in system settings under request code 101.
                        // onActivityResult has no branch for 101, so returning from settings
                        // starts nothing here.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 101);
                        Toast.makeText(KurirAddAct.this, getResources().getString(R.string.label_tv_info_cd_4),
                                Toast.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        }

        // Written right after a dialog is shown or a request is made, before the user answers.
        // commit writes synchronously.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        editor.commit();
    }

    /**
     * Only the exact pair (btnWanita, btnPria) selects the female styling, and any other arguments
     * style the male button as active. setBackground needs API 16, so older releases fall back to
     * setBackgroundDrawable.
     */
    private void updateGenderButtons(Button active, Button nonActive) {
        if (active == btnWanita && nonActive == btnPria) {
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
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btnPria.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_capsule_gradientgold_cut_right));
            } else {
                btnPria.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_capsule_gradientgold_cut_right));
            }

            btnPria.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btnWanita.setBackground(ContextCompat.getDrawable(this, R.drawable.button_capsule_white_cut_left));
            } else {
                btnWanita.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_capsule_white_cut_left));
            }

            btnWanita.setTextColor(ContextCompat.getColor(this, R.color.colorGray500));
        }
    }

    @OnClick
    public void togglePasswordVisibility(View view) {
        // The assignment flips the flag and the if tests the new value. Starting from false, the
        // first tap sets it to true and shows the text, and the next tap hides it again.
        if (showPassword = !showPassword) {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick
    public void toggleUlangPasswordVisibility(View view) {
        if (showRepeatPassword = !showRepeatPassword) {
            etUlangPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etUlangPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick
    public void onClickTglLahir(View view) {
        // Opens on a fixed date. The month is zero-based, so 11 means December, and accepting it
        // unchanged yields "2017/12/12" in onDateSet.
        new DatePickerDialog(this, android.R.style.Theme_Holo_Dialog, this, 2017, 11, 12).show();
    }

    @OnClick
    public void save() {
        validateAndSave();
    }

    /**
     * Handles failures of the city request: the stack trace is printed and a message built by
     * ErrorHelper is shown as a toast.
     */
    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(throwable));
    }

    /**
     * Passes the response through runOnUiThread so that the list and any toast are touched on the
     * main thread.
     */
    private void onCitiesResult(ListResponse citiesResponse) {
        runOnUiThread(() -> storeCities(citiesResponse));
    }

    /**
     * Lists the cities loaded for the chosen province. Picking one fills the city field and sets
     * cityId. Cancel closes the dialog and changes nothing.
     */
    private void showCityDialog() {
        if (provinceId == null) {
            showToast("Pilih provinsi terlebih dahulu");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pilih Kota");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_selectable_list_item);

        // Until the chosen province's cities request succeeds, this list is empty.
        for (Regency regency : cities)
            arrayAdapter.add(regency.getRegencyName());

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                etKota.setText(strName);
                // which matches an entry in cities because the adapter was filled from that list
                // in the same order.
                cityId = cities.get(which).getRegencyId();
            }
        });
        AlertDialog ad = builder.create();
        // Divider styling needs the created dialog's ListView, which is why the dialog is created
        // first and then shown, instead of using builder.show.
        ListView listView = ad.getListView();
        listView.setDivider(new ColorDrawable(Color.GRAY));
        listView.setDividerHeight(1);
        ad.show();
    }

    private void onCityClick(View view) {
        showCityDialog();
    }

    @Override
    public void showResult(int code, String title, String message) {
        hideLoadingDialog();
        showDialog(title, message);
    }

    @Override
    public void showKurirList(int code, List<Kurir> data) {

    }

    @Override
    public void showRegistered(LoginResponse data) {
        // Shows the success dialog and then finishes the activity straight away.
        hideLoadingDialog();
        showDialog("Berhasil", "Data kurir berhasil tersimpan");
        this.finish();
    }


    @Override
    public void showError(String message) {
        hideLoadingDialog();
        showDialog("Gagal", message);
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        etTglLahir.setText(year + "/" + (month + 1) + "/" + dayOfMonth);
    }

    /**
     * Creates the presenter and the helpers used for photos, then sets the toolbar title and back
     * arrow. It must run after ButterKnife.bind, because it configures bound views.
     */
    private void initViews() {
        presenter = new KurirPresenter(this);
        imagePicker = new ImagePicker(this);
        photoFileHelper = new ContextHelper(this);
        prefs = Singleton.getInstance().getPreferences();

        setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setTitle(getResourceString(R.string.toolbar_title_3));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationIcon(this.getResources().getDrawable(R.drawable.icon_arrow_left_24dp));
        // The back arrow finishes the screen without saving.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KurirAddAct.this.finish();
            }
        });

        setupLocationClicks();
    }

    /**
     * Makes both fields non-focusable and clickable, so a tap opens a selection dialog instead of
     * the keyboard.
     */
    private void setupLocationClicks() {
        etProvinsi.setCursorVisible(false);
        etProvinsi.setFocusable(false);
        etProvinsi.setClickable(true);
        etProvinsi.setOnClickListener(this::onProvinceClick);

        etKota.setCursorVisible(false);
        etKota.setFocusable(false);
        etKota.setClickable(true);
        etKota.setOnClickListener(this::onCityClick);
    }

    private void showProvinceDialog() {
        // Provinces come from AppCache, so this dialog makes no network call.
        final List<Province> provinces = AppCache.getProvinces();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pilih Provinsi");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_selectable_list_item);

        for (Province province : provinces)
            arrayAdapter.add(province.getProvinceName());

        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                etProvinsi.setText(strName);
                // Picking a province clears the city text and list, then starts loading that
                // province's cities. Until the response arrives, the city dialog shows no entries.
                etKota.setText("");
                provinceId = "" + provinces.get(which).getProvinceId();
                cities = new ArrayList<>();
                loadCities();
            }
        });
        AlertDialog ad = builder.create();
        ListView listView = ad.getListView();
        listView.setDivider(new ColorDrawable(Color.GRAY));
        listView.setDividerHeight(1);
        ad.show();
    }

    /**
     * Requests the cities of provinceId using the session token. A success goes to onCitiesResult
     * and a failure to handleError.
     */
    private void loadCities() {
        AddressPresenter.fetchCities(new SessionManager(this).getToken(), provinceId)
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(citiesResponse -> onCitiesResult(citiesResponse),
                        throwable -> handleError(throwable));
    }

    private void onProvinceClick(View view) {
        showProvinceDialog();
    }

    private void storeCities(ListResponse listResponse) {
        // Only meta code 200 replaces the list. Any other code leaves the emptied list in place
        // and shows the server's message.
        if (listResponse.getMeta().getCode() == 200) {
            cities = listResponse.getData();
        } else
            showToast(listResponse.getMeta().getMessage());
    }

    /**
     * Without extras, or with a missing or empty "json" extra, the screen stays in add mode.
     * Otherwise it parses the courier, fills every field, restyles the gender buttons, sets the
     * title from the "title" extra and loads the stored image.
     */
    private void populateFromExtras() {
        String json;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            json = extras.getString("json");
            if (json != null && !json.isEmpty()) {
                editMode = true;
                Gson gson = new Gson();
                kurirData = gson.fromJson(json, Kurir.class);

                String title = extras.getString("title", "");

                etTglLahir.setText(kurirData.getBirthDate());
                etNamaToko.setText(kurirData.getStoreName());
                etProvinsi.setText(kurirData.getProvince());
                etKota.setText(kurirData.getCity());
                etKodePos.setText(kurirData.getZipCode());
                etNamaLengkap.setText(kurirData.getFullName());
                etNoHp.setText(kurirData.getMobile());
                etAlamat.setText(kurirData.getAddress());

                // The lowercase form is compared with both "wanita" and "female", so "Wanita" and
                // "FEMALE" both activate the female button. Any other value activates the male
                // button.
                gender = kurirData.getGender().toLowerCase();
                Button active;
                Button nonActive;

                if ("wanita".equals(gender) || "female".equals(gender)) {
                    active = btnWanita;
                    nonActive = btnPria;
                } else {
                    active = btnPria;
                    nonActive = btnWanita;
                }
                updateGenderButtons(active, nonActive);
                getSupportActionBar().setTitle(title);

                com.bumptech.glide.Glide.with(this)
                        .load(kurirData.getImage())
                        .placeholder(R.drawable.icon_user_profile_default_white)
                        .dontAnimate()
                        .into(ivUserPhoto);

                // This is always true inside this block, so the phone field is locked in every
                // edit.
                if (editMode) {
                    etNoHp.setEnabled(false);
                }
                // Uses String.contains, and a missing title extra defaults to "", which every
                // string contains. So an absent title also hides Save and makes the form
                // read-only.
                if (getResourceString(R.string.toolbar_title_5).contains(title)) {
                    btnSave.setVisibility(View.GONE);
                    setFormEnabled(false);
                }
            }
        }
    }

    /**
     * Runs every check so that all empty fields show their errors at once. The request is built
     * either way, but it is sent only when every check passed.
     */
    private void validateAndSave() {
        boolean validateSuccess = true;
        etTglLahir.setError(null);
        etNamaToko.setError(null);
        etProvinsi.setError(null);
        etKota.setError(null);
        etKodePos.setError(null);
        etNamaLengkap.setError(null);
        etNoHp.setError(null);
        etAlamat.setError(null);

        if (TextUtils.isEmpty(etNoHp.getText().toString())) {
            etNoHp.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            validateSuccess = false;
        }

        if (TextUtils.isEmpty(etTglLahir.getText().toString())) {
            etTglLahir.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            validateSuccess = false;
        }

        if (TextUtils.isEmpty(etProvinsi.getText().toString())) {
            etProvinsi.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            validateSuccess = false;
        }

        if (TextUtils.isEmpty(etKota.getText().toString())) {
            etKota.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            validateSuccess = false;
        }

        if (TextUtils.isEmpty(etKodePos.getText().toString())) {
            etKodePos.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            validateSuccess = false;
        }

        if (TextUtils.isEmpty(etNamaLengkap.getText().toString())) {
            etNamaLengkap.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            validateSuccess = false;
        }

        if (TextUtils.isEmpty(etAlamat.getText().toString())) {
            etAlamat.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            validateSuccess = false;
        }

        // A password is required only when adding. When editing, a blank password passes and is
        // sent as an empty string.
        if (!editMode && TextUtils.isEmpty(etPassword.getText().toString())) {
            etPassword.setError(getResourceString(R.string.label_tv_error_edittext_empty));
            validateSuccess = false;
        }

        // Any non-empty password needs a non-empty repeat that matches it exactly.
        if (!TextUtils.isEmpty(etPassword.getText().toString())) {
            if (etUlangPassword.getText().toString().isEmpty()) {
                etUlangPassword.setError("Ulang Password Required");
                validateSuccess = false;
            } else if (!etUlangPassword.getText().toString().equals(etPassword.getText().toString())) {
                etUlangPassword.setError("Password tidak cocok");
                validateSuccess = false;
            }
        }

        kurirRequest = new Kurir();
        kurirRequest.setImage(photoPath);
        kurirRequest.setFullName(etNamaLengkap.getText().toString());
        kurirRequest.setBirthDate(etTglLahir.getText().toString());
        kurirRequest.setStoreName(etNamaToko.getText().toString());
        kurirRequest.setProvince(etProvinsi.getText().toString());
        kurirRequest.setCity(etKota.getText().toString());
        // An edit with no new city pick and a stored city id keeps the loaded id. Otherwise
        // String.valueOf(cityId) is sent, for example "42" after picking a city with id 42.
        kurirRequest.setCityId(editMode && cityId == 0 && kurirData.getCityId() != null
                ? kurirData.getCityId() : String.valueOf(cityId));
        kurirRequest.setZipCode(etKodePos.getText().toString());
        kurirRequest.setMobile(etNoHp.getText().toString());
        kurirRequest.setAddress(etAlamat.getText().toString());
        kurirRequest.setGender(gender);
        kurirRequest.setPassword(etPassword.getText().toString());

        if (validateSuccess) {
            if (editMode) {
                // The loaded courier's id identifies the record to update.
                kurirRequest.setKurirId(kurirData.getKurirId());
                updateKurirRequest(kurirRequest);
            } else {
                submitKurir(kurirRequest);
            }
        }
    }

    /**
     * When offline, it only shows a toast and no loading dialog appears. When online, the loading
     * dialog stays up until one of the presenter callbacks hides it.
     */
    private void updateKurirRequest(Kurir kurir) {
        if (NetworkUtils.isConnected(this)) {
            showLoadingDialog();
            presenter.updateKurir(kurir);
        } else {
            showToast(getResourceString(R.string.label_tv_not_internet_message));
        }
    }

    /**
     * Toggles every text field and both gender buttons. The photo tap is outside this method.
     */
    private void setFormEnabled(boolean enable) {
        etTglLahir.setEnabled(enable);
        etNamaToko.setEnabled(enable);
        etProvinsi.setEnabled(enable);
        etKota.setEnabled(enable);
        etKodePos.setEnabled(enable);
        etNamaLengkap.setEnabled(enable);
        etNoHp.setEnabled(enable);
        etAlamat.setEnabled(enable);
        etPassword.setEnabled(enable);
        etUlangPassword.setEnabled(enable);

        btnPria.setEnabled(enable);
        btnWanita.setEnabled(enable);

        btnPria.setClickable(enable);
        btnWanita.setClickable(enable);
    }

    /**
     * Same connectivity gate as the update path, but it calls addKurir.
     */
    private void submitKurir(Kurir request) {
        if (NetworkUtils.isConnected(this)) {
            showLoadingDialog();
            presenter.addKurir(request);
        } else {
            showToast(getResourceString(R.string.label_tv_not_internet_message));
        }
    }

    /**
     * Checks the camera permission first and storage second, then opens the camera through
     * EasyImage under code 2300.
     */
    private void openCameraIfPermitted() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2300);
        } else if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The storage request returns through code 100 with pendingCameraRequest still true,
            // so a grant comes back into this method.
            requestStoragePermission();
        } else {
            //Permission was already granted earlier, Go ahead and take the picture
            pl.aprilapps.easyphotopicker.EasyImage.openCamera(this, 2300);
        }
    }

    /**
     * A missing camera permission is requested only on API 23 and above, where the Activity
     * request method exists. A grant then returns through code 100 into openCameraIfPermitted.
     */
    private void openCamera() {
        pendingCameraRequest = true;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            }
        } else {
            openCameraIfPermitted();
        }
    }

    private void openGallery() {
        // The picker builds the chooser intent. Its result arrives in onActivityResult under
        // request code 2200.
        Intent chooserIntent = imagePicker.createChooserIntent();
        startActivityForResult(chooserIntent, 2200);
    }

    /**
     * Item 0 starts the gallery path and item 1 starts the camera path, matching the order of the
     * options array.
     */
    private void showPhotoChoiceDialog() {
        final CharSequence[] options = {getResourceString(R.string.label_tv_choose_image_1), getResourceString(R.string.label_tv_choose_image_2)};

        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(getResourceString(R.string.label_tv_choose_image_0));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    pickFromGallery();
                } else if (item == 1) {
                    openCamera();
                }
            }
        });
        builder.show();
    }

    /**
     * Routes to the gallery only once storage permission is granted. Otherwise it starts the
     * storage request, whose grant opens the gallery because the flag was reset to false just
     * before.
     */
    public void pickFromGallery() {
        pendingCameraRequest = false;
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        } else {
            openGallery();
        }
    }
}
