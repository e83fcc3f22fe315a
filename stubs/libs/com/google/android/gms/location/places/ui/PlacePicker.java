/*
 * Stand-in for Play services Places' PlacePicker (com.google.android.gms.location.places.ui), which
 * is not served here; written from its callers (ProfileAct, KonfirmPreOrder, RegisterAct). The
 * picker is a Play services screen: IntentBuilder.build gives an Intent with the action
 * "com.google.android.gms.location.places.ui.PICK_PLACE" (and, when set, the bounds to open on as
 * the Parcelable extra "latlng_bounds"). Whatever answers it returns the picked place in the result
 * Intent's extras, which getPlace reads:
 *   "address"   (String)  the place's address,
 *   "latitude"  (double)  and "longitude" (double) its position.
 * Without both "latitude" and "longitude" the place has no LatLng (null).
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlacePicker {

    public static Place getPlace(Context context, Intent intent) {
        final CharSequence address = intent.getStringExtra("address");
        final LatLng latLng = intent.hasExtra("latitude") && intent.hasExtra("longitude")
                ? new LatLng(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0))
                : null;
        return new Place() {
            @Override
            public CharSequence getAddress() {
                return address;
            }

            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    public static class IntentBuilder {
        private LatLngBounds bounds;

        public IntentBuilder() {
        }

        public IntentBuilder setLatLngBounds(LatLngBounds bounds) {
            this.bounds = bounds;
            return this;
        }

        /**
         * Never throws here; the Play services builder throws these when Play services are missing
         * or outdated.
         */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent("com.google.android.gms.location.places.ui.PICK_PLACE");
            if (bounds != null) {
                intent.putExtra("latlng_bounds", bounds);
            }
            return intent;
        }
    }
}
