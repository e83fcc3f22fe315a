/*
 * Fetches notifications and reports the result to a NotifikasiView. loadNotifications sends the
 * auth token from Singleton in an asynchronous Retrofit call. On a 200 reply the body is parsed
 * with Gson into NotifikasiResponse, and its items go to onDataLoaded. Both callbacks call
 * hideProgress before any other view method.
 */
package mitra.rri.com.view.notifikasi.contract;

import okhttp3.ResponseBody;

import com.google.gson.Gson;

import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import mitra.rri.com.Singleton;
import mitra.rri.com.api.ApiProvider;
import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.SessionHelper;
import mitra.rri.com.helper.AppUtils;
import mitra.rri.com.helper.ListItem;
import mitra.rri.com.view.notifikasi.model.NotifikasiResponse;

public class NotifikasiPresenter {

  NotifikasiView view;

  /**
   * Created once per presenter, so repeated loadNotifications calls reuse the same service.
   */
  ApiService apiService = ApiProvider.createApiService();

  public NotifikasiPresenter(NotifikasiView view) {
    this.view = view;
  }

  public void loadNotifications() {
    String token = Singleton.getInstance().getAuthToken();
    apiService.getNotifications("https://api2.partner.example/v2/notification",token)
            .enqueue(new Callback<ResponseBody>() {
              @Override public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // Called before the body is read, so it still runs if parsing later throws.
                view.hideProgress();

                try {

                  Gson gson = new Gson();

                  // Read once here; it is parsed below only when the code is 200.
                  String body = AppUtils.getResponseBody(response);

                  // The view is only notified when response is non-null and response.isSuccessful()
                  // is true. Other outcomes send neither data nor an error message.
                  if (response != null && response.isSuccessful()) {

                    List<ListItem> data = new ArrayList<>();

                    if (response.code() == 200) {
                      // If "data" is absent, getData returns null and addAll throws. The catch
                      // below reports it to the view as an error.
                      data.addAll(gson.fromJson(body, NotifikasiResponse.class).getData());

                      // The status code is passed along with the list, which is empty when "data"
                      // holds an empty array.
                      view.onDataLoaded(response.code(), data);

                    } else if (response.code() == 401 || response.code() == 666) {
                      SessionHelper.logout(Singleton.getInstance());
                    }

                  }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures and any exception thrown by the view callbacks above end up
                    // here and are reported with the exception's message, which may be null.
                    view.showError(e.getMessage());
                }

              }

              @Override public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                view.hideProgress();
                // Failures where no HTTP response was produced reach the view as the Throwable's
                // message.
                view.showError(t.getMessage());
              }
            });
  }

}
