/*
 * Builds the API service from the shared Retrofit client and a fixed base address.
 */
package mitra.rri.com.api;

public class ApiProvider {


    public static ApiService createApiService() {
        return RetrofitClient.createRetrofit("https://api2.partner-backend.example/v2/mitra/").create(ApiService.class);
    }
}
