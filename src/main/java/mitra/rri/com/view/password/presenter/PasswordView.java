/*
 * Callbacks through which PasswordPresenter hands a request's outcome message to the screen.
 */
package mitra.rri.com.view.password.presenter;

public interface PasswordView {
    void onSuccess(String message);
    void onError(String message);
}
