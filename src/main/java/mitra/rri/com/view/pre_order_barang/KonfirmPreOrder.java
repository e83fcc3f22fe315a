/*
 * Confirms a pre-order built from the cart stored in AppCache. The screen shows the cart products
 * with a running total, a delivery address with its coordinates and a note field, then sends an
 * OrderRequest through PreOrderApi.createOrder. The coordinates start from the logged-in profile
 * and can be replaced from the place picker or from a manual-entry dialog, and both paths set
 * latitude, longitude and the address text that placeOrder reads. Quantity changes from
 * PoConfirmAdapter arrive in onTotalChanged, which writes the cart back to AppCache and recomputes
 * the total. A successful order restarts the app at MainHomeAct.
 */
package mitra.rri.com.view.pre_order_barang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mitra.rri.com.BaseActivity;
import mitra.rri.com.R;
import mitra.rri.com.Singleton;
import mitra.rri.com.api.ApiProvider;
import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.ErrorHelper;
import mitra.rri.com.helper.RxErrorHandler;
import mitra.rri.com.cache.AppCache;
import mitra.rri.com.session.SessionManager;
import mitra.rri.com.view.home.MainHomeAct;
import mitra.rri.com.view.login.model.LoginResponse;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.pre_order_barang.adapter.PoConfirmAdapter;
import mitra.rri.com.view.pre_order_barang.api.PreOrderApi;
import mitra.rri.com.view.pre_order_barang.model.OrderRequest;
import mitra.rri.com.view.pre_order_barang.model.Product;

public class KonfirmPreOrder extends BaseActivity implements PoConfirmAdapter.OnTotalChangeListener {



    /**
     * A snapshot of the cached cart taken in setUpScreen. The adapter shows it and placeOrder
     * iterates over it.
     */
    ArrayList<Product> cartItems;
    ArrayList<Product> selectedItems;
    ArrayList<Integer> subtotals;
    ArrayList<Integer> quantities;
    PoConfirmAdapter adapter;

    @BindView(R.id.tvAlamat) TextView tvAlamat;
    TextView tvTotal;

    EditText etNote;
    RecyclerView rvCart;
    /**
     * The total the calling screen passed under TOTAL_PRICE, or 0 if that extra is absent. It is
     * shown until the first onTotalChanged recomputes the total.
     */
    int intentTotalPrice;
    Button btnPreOrder;

    SessionManager session;

    ApiService apiService;
    /**
     * chooseLocationListener sets this and onRequestPermissionsResult checks it, so a permission
     * result opens the picker only after the user asked to choose a location.
     */
    private boolean locationRequested = false;
    /**
     * The coordinates stay null until the profile, the picker or the manual dialog supplies them,
     * and placeOrder will not submit while either one is null.
     */
    private Double longitude = null;
    private Double latitude = null;
    boolean cartUpdated = false;
    /**
     * placeOrder rebuilds these lists from cartItems on every call. They are fields, so each call
     * clears them first.
     */
    ArrayList<Integer> productIds = new ArrayList<>();
    ArrayList<Integer> orderQuantities = new ArrayList<>();
    int total = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_konfirm_pre_order);
        ButterKnife.bind(this);
        setUpScreen();
    }


    private void onConfirmClick(View view) {
        placeOrder();
    }


    private void handleError(Throwable e) {
        e.printStackTrace();
        showToast(ErrorHelper.getErrorMessage(e));
    }

    private void onOrderSuccess(BaseResponse response) {
        runOnUiThread(() -> goToHomeAfterOrder());
    }

    /**
     * The loading dialog is hidden through onSubmitDone whether the request succeeds or fails.
     * Both that step and the success handler move to the UI thread because the reply may arrive on
     * another thread.
     */
    private void submitOrder(OrderRequest request) {
        showLoadingDialog();
        PreOrderApi.createOrder(session.getToken(), request)
                .doOnTerminate(() -> onSubmitDone())
                .compose(RxErrorHandler.errorTransformer())
                .subscribe(response -> onOrderSuccess(response), e -> handleError(e));
    }

    private void setUpScreen() {
        // The #,### pattern groups digits in threes and shows no decimals, so 1500000 is shown in
        // groups as 1,500,000, with the format's grouping symbol as the separator.
        DecimalFormat formatter = AppUtils.createDecimalFormat("#,###");
        btnPreOrder = (Button) findViewById(R.id.btnPreOrder);
        tvTotal = (TextView) findViewById(R.id.tvTotalHarga);
        rvCart = (RecyclerView) findViewById(R.id.rvKonfirmPreOrder);
        etNote = (EditText) findViewById(R.id.etAddressNote);
        cartItems = new ArrayList<Product>();
        session = new SessionManager(this);
        intentTotalPrice = getIntent().getIntExtra("TOTAL_PRICE", 0);
        // The cart comes from the values of AppCache's map, so the rows follow that map's
        // iteration order. placeOrder sends the request lists in the same order.
        cartItems = new ArrayList<>(AppCache.getCartProductOrder().values());
        adapter = new PoConfirmAdapter(cartItems, this);
        rvCart.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCart.setLayoutManager(layoutManager);
        rvCart.setHasFixedSize(true);
        rvCart.setNestedScrollingEnabled(false);
        adapter.setTotalListener(this);
        tvTotal.setText("Rp. " + formatter.format(intentTotalPrice));
        getComponent().inject(this);
        apiService = ApiProvider.createApiService();
        btnPreOrder.setOnClickListener(view -> {
            onConfirmClick(view);
        });
        showProfileAddress();
    }

    private void showProfileAddress() {
        LoginResponse profile = Singleton.getInstance().getProfile();
        // With no stored profile or profile data, the address and coordinates stay unset, and
        // placeOrder asks for a location before it will submit.
        if (profile == null) return;
        if (profile.getData() == null) return;
        UserProfile user = profile.getData();
        tvAlamat.setText(user.getAddress());
        longitude  = user.getLongitude();
        latitude  = user.getLatitude();
    }

    private void placeOrder() {
      if (latitude == null || longitude == null) {
        showToast("Pilih alamat terlebih dahulu");
        return;
      }

      // The id, quantity and note lists are index-aligned, so entry i of each belongs to the same
      // cart item. orderQuantities holds each item's cart quantity and is sent as qty.
      List<String> note = new ArrayList<>();
      productIds.clear();
      orderQuantities.clear();
      for (Product item : cartItems) {
        productIds.add(item.getId());
        orderQuantities.add(item.getCartQty());
        note.add(item.getDescription());
      }

      OrderRequest request = new OrderRequest();
      request.setProductId(productIds);
      request.setQty(orderQuantities);
      request.setLatitude(latitude);
      request.setLongitude(longitude);
      request.setNote(note);
      // The address sent is whatever the label shows: the profile address, the picker's address,
      // or the comma-joined text typed in the manual dialog.
      request.setAddress(tvAlamat.getText().toString());
      request.setAddressNote(etNote.getText().toString());

      submitOrder(request);
    }

    private void openPlacePicker() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        // When coordinates are already known, the picker opens around them, using a zero-size
        // bounds box at that single point.
        if (latitude != null && longitude != null) {
            builder.setLatLngBounds(new LatLngBounds(new LatLng(latitude, longitude), new LatLng(latitude, longitude)));
        }
        try {
            Intent intent = builder.build(this);
            // Request code 98 identifies the picker's result in onActivityResult.
            startActivityForResult(intent, 98);
        } catch (GooglePlayServicesRepairableException e1) {
            e1.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e1) {
            e1.printStackTrace();
        }
    }

    private void showManualLocationDialog() {
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(this);

        alertDialog.setTitle("Input Lokasi");

        final EditText latitudeInput = new EditText(this);
        // Signed decimal input accepts values such as -6.2, a latitude south of the equator.
        latitudeInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        latitudeInput.setHint("latitude");

        final EditText longitudeInput = new EditText(this);
        longitudeInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        longitudeInput.setHint("longitude");


        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(latitudeInput);
        layout.addView(longitudeInput);
        layout.setPadding(60, 20, 60, 20);

        alertDialog.setView(layout);

        alertDialog.setPositiveButton("Simpan", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                double newLongitude, newLatitude;
                try {
                    newLongitude = Double.parseDouble(longitudeInput.getText().toString());
                    newLatitude = Double.parseDouble(latitudeInput.getText().toString());
                } catch (NumberFormatException e) {
                    // an empty field or a lone sign is no number: the location stays as it was
                    showToast("Tidak ada lokasi yang dipilih");
                    return;
                }
                // The label shows the raw typed text joined by a comma. For example, latitude -6.2
                // and longitude 106.8 show as "-6.2,106.8", and placeOrder later sends that text
                // as the address.
                tvAlamat.setText(latitudeInput.getText().toString() + "," + longitudeInput.getText().toString());
                longitude = newLongitude;
                latitude = newLatitude;
            }
        });

        alertDialog.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialog.show();
    }

    private void goToHomeAfterOrder() {
        showToast("Sukses Pre Order");
        AppCache.saveCartProductOrder(null);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // and makes MainHomeAct the only screen, so Back cannot return to the finished order.
        startActivity(new Intent(this, MainHomeAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void onSubmitDone() {
        runOnUiThread(() -> hideLoading());
    }

    private void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void onTotalChanged(HashMap<Integer, Product> data, int total, int quantity) {
        DecimalFormat formatter = AppUtils.createDecimalFormat("#,###");
        cartUpdated = true;
        Log.e("SIZE", data.size() + "");
        this.total = 0;
        // The edited map is written back to AppCache immediately, so any later read of the cached
        // cart sees the quantities changed here.
        AppCache.saveCartProductOrder(data);
        selectedItems = new ArrayList<>(data.values());
        subtotals = new ArrayList<>();
        quantities = new ArrayList<>();

        for (Map.Entry<Integer, Product> entry : data.entrySet()) {
            Log.e("BUSETKEY", entry.getKey() + "");
            Log.e("BUSETVALUE", entry.getValue() + "");
        }

        // An empty map means every product was removed, and the screen closes instead of showing a
        // zero total.
        if (selectedItems.size() == 0 && selectedItems.size() < 1) {
            finish();
        } else {
            // The total is recomputed from the map as the sum of quantity times price instead of
            // being taken from the adapter's total argument. For example, 2 × 15000 plus 1 × 8000
            // gives 38000.
            for (int i = 0; i < selectedItems.size(); i++) {
                subtotals.add((selectedItems.get(i).getCartQty() * selectedItems.get(i).getPrice()));
                quantities.add(selectedItems.get(i).getCartQty());
                this.total = this.total + subtotals.get(i);
                quantity = quantities.get(i);
            }
            tvTotal.setText("Rp. " + formatter.format(this.total));
        }
    }

    @OnClick
    public void backPressed() {
        finish();
    }

    @OnClick
    public void chooseLocationListener() {
        locationRequested = true;
        // Without fine-location permission, this only requests it, on API 23 and above, with
        // request code 99, which onRequestPermissionsResult handles. With the permission, a
        // two-item menu leads to openPlacePicker for item 0 or showManualLocationDialog for item
        // 1.
        if (ActivityCompat.checkSelfPermission(KonfirmPreOrder.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 99);
            }
        } else {
            final CharSequence[] items = {"Pilih dari maps", "Input Manual"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Pilih Lokasi");
            builder.setItems(items, new DialogInterface.OnClickListener() {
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
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 98, the place picker, is handled here. Any result other than
        // RESULT_OK, such as backing out of the picker, keeps the previous address and
        // coordinates.
        if (requestCode == 98) {
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(KonfirmPreOrder.this, data);
                tvAlamat.setText(place.getAddress());
                longitude = place.getLatLng().longitude;
                latitude = place.getLatLng().latitude;
            } else {
                showToast("Tidak ada lokasi yang dipilih");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            // When granted, the picker opens directly. When denied, chooseLocationListener runs
            // again, and that asks for the permission once more, unless the user refused for good.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (locationRequested) {
                    openPlacePicker();
                }
            } else {
                if (locationRequested && shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    chooseLocationListener();
                }
            }
        }
    }

}
