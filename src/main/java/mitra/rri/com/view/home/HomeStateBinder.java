package mitra.rri.com.view.home;

import mitra.rri.com.view.home.address.AddressLoader;

public final class HomeStateBinder {

    /**
     * Overwrites activity.homeModel with state, replacing any earlier value. A null state is
     * stored as given.
     */
    public static void assignState(MainHomeAct activity, AddressLoader state) {
        activity.homeModel = state;
    }
}
