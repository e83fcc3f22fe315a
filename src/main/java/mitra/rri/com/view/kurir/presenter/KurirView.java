package mitra.rri.com.view.kurir.presenter;

import java.util.List;

import mitra.rri.com.view.kurir.model.Kurir;
import mitra.rri.com.view.login.model.LoginResponse;

/**
 * Receives the presenter's results. hideProgress() comes before the result or error of each call.
 */
public interface KurirView {
    /**
     * code is the HTTP status, and title and message are the texts to show.
     */
    public void showResult(int code, String title, String message);
    public void showKurirList(int responseCode, List<Kurir> list);
    public void showRegistered(LoginResponse res);
    public void showError(String message);

    public void hideProgress();
}
