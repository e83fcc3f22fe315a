/*
 * View callbacks for one homepage load: a loading indicator switched on and off, an error text, or
 * the loaded summary.
 */
package mitra.rri.com.view.home.address;

import mitra.rri.com.view.home.model.HomeResponse;

/**
 * Driven by AddressPresenter, which always calls hideLoading before showError or showHomeSummary.
 */
public interface HomeView {

    void showLoading();

    void hideLoading();

    void showError(String error);

    void showHomeSummary(HomeResponse response);
}
