package mitra.rri.com.view.income;

import g.d_2;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.DataResponse;

public class IncomeApi {
    /**
     * Arguments pass to getIncome unchanged and in order. The time strings are neither checked nor
     * formatted here.
     */
    public static d_2<DataResponse<IncomeResponse>> fetchIncomes(String authHeader, String startTime, String finishTime) {
        return ApiClient.createRetrofit().a(ApiService.class)
                .getIncome(authHeader, startTime, finishTime)
                .b(g.g.a_2.a());
    }
}
