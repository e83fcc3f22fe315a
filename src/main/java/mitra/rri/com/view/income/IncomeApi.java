/*
 * Builds a new Retrofit ApiService on each call and returns the income request for a token and a
 * start and finish time as an Observable subscribed on RxJava's computation scheduler.
 */
package mitra.rri.com.view.income;

import rx.Observable;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.DataResponse;

public class IncomeApi {
    public static Observable<DataResponse<IncomeResponse>> fetchIncomes(String token, String startTime, String finishTime) {
        return ApiClient.createRetrofit().create(ApiService.class)
                .getIncome(token, startTime, finishTime)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }
}
