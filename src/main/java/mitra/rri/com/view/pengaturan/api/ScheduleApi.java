/*
 * Wraps the two store-schedule calls of ApiService in static methods. Each call builds a new
 * Retrofit instance and service.
 */
package mitra.rri.com.view.pengaturan.api;

import rx.Observable;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.view.pengaturan.model.ScheduleItem;
import mitra.rri.com.view.pengaturan.model.ScheduleUpdateRequest;

public class ScheduleApi {

  /**
   * Requests the store's schedule for the given session token. subscribeOn makes the subscription
   * take place on the computation scheduler instead of the subscriber's thread, so callers must
   * move UI work back themselves.
   */
  public static Observable<ListResponse<ScheduleItem>> getSchedules(String token) {
    return ApiClient.createRetrofit()
        .create(ApiService.class)
        .getStoreSchedule(token)
        .subscribeOn(rx.schedulers.Schedulers.computation());
  }

  /**
   * Sends the entries in request with the session token through updateStoreSetting.
   */
  public static Observable<BaseResponse> updateSchedules(String token, ScheduleUpdateRequest request) {
    return ApiClient.createRetrofit()
        .create(ApiService.class)
        .updateStoreSetting(token, request)
        .subscribeOn(rx.schedulers.Schedulers.computation());
  }
}
