package mitra.rri.com.view.home;

import mitra.rri.com.view.home.address.HomeInteractor;

public final class HomeStateBinder {

    /**
     * Overwrites activity.homeInteractor with state, replacing any earlier value. A null state is
     * stored as given.
     */
    public static void assignState(MainHomeAct activity, HomeInteractor state) {
        activity.homeInteractor = state;
    }
}
