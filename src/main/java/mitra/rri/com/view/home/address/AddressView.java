package mitra.rri.com.view.home.address;

import mitra.rri.com.view.home.model.HomeResponse;

/**
 * Driven by AddressPresenter, which always calls hideLoading before showError or showAddresses.
 */
public interface AddressView {

    void showLoading();

    void hideLoading();

    void showError(String error);

    void showAddresses(HomeResponse response);
}
