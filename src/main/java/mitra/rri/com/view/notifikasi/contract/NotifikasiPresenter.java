package mitra.rri.com.view.notifikasi.contract;

import c.ad;

import com.google.gson.Gson;

import f.d_2;
import f.m;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.Singleton;
import mitra.rri.com.api.ApiProvider;
import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.SessionHelper;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.BaseUtil;
import mitra.rri.com.view.notifikasi.model.NotifikasiResponse;

public class NotifikasiPresenter {

  NotifikasiView view;

  ApiService apiService = ApiProvider.createApiService();

  public NotifikasiPresenter(NotifikasiView view) {
    this.view = view;
  }

  public void loadNotifications() {
    String token = Singleton.getInstance().getAuthToken();
    apiService.deleteByUrl("https://api2.partner.example/v2/notification",token)
            .a(new d_2<ad>() {
              @Override public void a(f.b_2<ad> call, m<ad> response) {
                // Progress is hidden before parsing, so it is hidden on every outcome, including
                // exceptions caught below.
                view.hideProgress();

                try {

                  Gson gson = new Gson();

                  String body = AppUtils.getResponseBody(response);

                  // The view is only notified when response is non-null and response.d() is true.
                  // Other outcomes send neither data nor an error message.
                  if (response != null && response.d()) {

                    List<BaseUtil> data = new ArrayList<>();

                    if (response.a() == 200) {
                      // If "data" is absent, getData returns null and addAll throws. The catch
                      // below only prints the stack trace.
                      data.addAll(gson.fromJson(body, NotifikasiResponse.class).getData());

                      view.onDataLoaded(response.a(), data);

                    } else if (response.a() == 401 || response.a() == 666) {
                      // For 401 and 666 the session is ended instead of notifying the view.
                      SessionHelper.logout(Singleton.getInstance());
                    }

                  }
                } catch (Exception e) {
                    e.printStackTrace();
                }

              }

              @Override public void a(f.b_2<ad> call, Throwable t) {
                view.hideProgress();
                // The throwable's message may be null.
                view.showError(t.getMessage());
              }
            });
  }

}
