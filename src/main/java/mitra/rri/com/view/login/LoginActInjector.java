/*
 * Writes a LoginInteractor straight into LoginAct's interactor field, which is why that field is
 * not private.
 */
package mitra.rri.com.view.login;

import mitra.rri.com.view.login.presenter.LoginInteractor;

public final class LoginActInjector {
  /**
   * Assigns the interactor field that LoginAct uses to send the login request.
   */
  public static void injectInteractor(LoginAct target, LoginInteractor interactor) {
    target.interactor = interactor;
  }
}
