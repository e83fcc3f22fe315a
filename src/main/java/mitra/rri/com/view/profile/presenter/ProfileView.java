/*
 * Callbacks a presenter uses to report request end, errors and success.
 */
package mitra.rri.com.view.profile.presenter;

import mitra.rri.com.view.login.model.LoginResponse;

public interface ProfileView {

    void onRequestFinished();

    void onError(String message);

    void onSuccess(LoginResponse loginData);
}
