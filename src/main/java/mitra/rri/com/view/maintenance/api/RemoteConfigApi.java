/*
 * Wraps the remote config endpoints as RxJava 1 observables; each call builds a new Retrofit
 * client and ApiService proxy, passes the full URL to the service method and moves subscription
 * onto the computation scheduler.
 */
package mitra.rri.com.view.maintenance.api;

import rx.Observable;

import mitra.rri.com.api.ApiService;
import mitra.rri.com.api.ApiClient;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.view.maintenance.model.MaintenanceInfo;
import mitra.rri.com.view.maintenance.model.VersionInfo;

public class RemoteConfigApi {

    /**
     * Version data is requested through ApiService.getVersionList.
     */
    public static Observable<ListResponse<VersionInfo>> fetchVersion(String url){
        return ApiClient
                .createRetrofit()
                .create(ApiService.class)
                .getVersionList(url)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }

    /**
     * Same chain as fetchVersion, but the body is a single MaintenanceInfo wrapped in DataResponse
     * rather than a list.
     */
    public static Observable<DataResponse<MaintenanceInfo>> fetchMaintenance(String url){
        return ApiClient
                .createRetrofit()
                .create(ApiService.class)
                .getMaintenanceInfo(url)
                .subscribeOn(rx.schedulers.Schedulers.computation());
    }
}
