/*
 * Stand-in for Play services Places' Place (com.google.android.gms.location.places), which is not
 * served here; written from its callers (ProfileAct, KonfirmPreOrder, RegisterAct): the place a
 * PlacePicker result carries. See ui/PlacePicker for where the values come from.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Only these two of the Play services Place's getters.
 */
public interface Place {

    CharSequence getAddress();

    LatLng getLatLng();
}
