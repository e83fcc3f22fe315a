package mitra.rri.com.view.pengaturan.api;

import g.d_2;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.view.pengaturan.model.ScheduleItem;
import mitra.rri.com.view.pengaturan.model.ScheduleListResponse;

/**
 * Schedule calls for one mitra. Each call invokes ApiClient.createRetrofit() again, and nothing is
 * cached here.
 */
public class ScheduleApi {

  public static d_2<ListResponse<ScheduleItem>> getSchedules(String mitraId) {
    return ApiClient.createRetrofit()
        .a(ApiService.class)
        .getStoreList(mitraId)
        .b(g.g.a_2.a());
  }

  /**
   * Sends the entries in request for mitraId through updateStoreSetting.
   */
  public static d_2<BaseResponse> updateSchedules(String mitraId, ScheduleListResponse request) {
    return ApiClient.createRetrofit()
        .a(ApiService.class)
        .updateStoreSetting(mitraId, request)
        .b(g.g.a_2.a());
  }
}
