/*
 * Declares the Retrofit endpoints the app calls on the partner backend: login, registration and
 * password reset, profile, orders, pre-orders and stock, store schedule, couriers, income, FAQ,
 * and region, maintenance and version lookups. Relative paths resolve against the base address of
 * the Retrofit instance that creates the service, while methods taking a @Url argument use the
 * caller's address instead. Most calls pass the session token as a query parameter. Methods
 * returning Call send nothing until execute or enqueue is called and hand back the raw body.
 * Methods returning an rx Observable send their request on subscription and parse the reply into
 * the listed response types through the converter of the creating Retrofit.
 */
package mitra.rri.com.api;

import mitra.rri.com.api.BaseResponse;
import mitra.rri.com.api.DataResponse;
import mitra.rri.com.api.ListResponse;
import mitra.rri.com.region.AuthToken;
import mitra.rri.com.region.Province;
import mitra.rri.com.region.Regency;
import mitra.rri.com.view.faq.FaqItem;
import mitra.rri.com.view.home.model.HomeResponse;
import mitra.rri.com.view.income.IncomeResponse;
import mitra.rri.com.view.kurir.model.Kurir;
import mitra.rri.com.view.login.model.UserProfile;
import mitra.rri.com.view.maintenance.model.MaintenanceInfo;
import mitra.rri.com.view.maintenance.model.VersionInfo;
import mitra.rri.com.view.orderan.detail.OrderDetailResponse;
import mitra.rri.com.view.orderan.detail.OrderSubmitRequest;
import mitra.rri.com.view.orderan.detail.StockInfo;
import mitra.rri.com.view.orderan.model.OrderResponse;
import mitra.rri.com.view.pengaturan.model.ScheduleItem;
import mitra.rri.com.view.pengaturan.model.ScheduleUpdateRequest;
import mitra.rri.com.view.pre_order_barang.model.Category;
import mitra.rri.com.view.pre_order_barang.model.OrderRequest;
import mitra.rri.com.view.pre_order_barang.model.ProductListResponse;
import mitra.rri.com.view.stok_barang.model.CategoryListResponse;
import mitra.rri.com.view.stok_barang.model.GroupListResponse;
import mitra.rri.com.view.stokbarang.model.ProductCategory;
import mitra.rri.com.view.stokbarang.model.StockUpdateRequest;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;
import rx.Observable;

public interface ApiService {

    /**
     * Sends the credentials as form fields with no token, so it can run before a session exists;
     * the caller parses the raw body.
     */
    @FormUrlEncoded
    @POST("login")
    Call<ResponseBody> login(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("register")
    Call<ResponseBody> register(@Field("no_ktp") String noKtp, @Field("fullname") String fullname,
                               @Field("gender") String gender, @Field("birth_date") String birthDate,
                               @Field("email") String email, @Field("provinsi") String province,
                               @Field("city") String city, @Field("mobile") String mobile,
                               @Field("zip_code") String zipCode, @Field("name_store") String nameStore,
                               @Field("password") String password, @Field("role") String role,
                               @Field("address") String address, @Field("longitude") Double longitude, @Field("latitude") Double latitude);

    @GET("profile")
    Observable<DataResponse<UserProfile>> getProfile(@Query("token") String token);

    /**
     * Shares the product/po endpoint with getStokProducts but takes the category as an int and
     * parses a GroupListResponse, so both types must match the same server reply.
     */
    @GET("product/po")
    Observable<GroupListResponse> getPoProducts(@Query("token") String token, @Query("category_id") int categoryId);

    /**
     * The order id goes in the path and is_accept is sent as an int flag; passing a null courierId
     * omits courier_id from the form entirely.
     */
    @FormUrlEncoded
    @POST("orders/accept/{id}")
    Observable<DataResponse<StockInfo>> acceptOrder(@Path("id") String id, @Query("token") String token, @Field("is_accept") int isAccept, @Field("courier_id") Integer courierId, @Field("note") String note);

    @FormUrlEncoded
    @POST("po/adjustment/{id}")
    Observable<BaseResponse> adjustPo(@Path("id") String id, @Query("token") String token, @Field("is_adjustment") int isAdjustment, @Field("note") String note);

    @FormUrlEncoded
    @POST("orders/delivery/{id}")
    Observable<BaseResponse> deliverOrder(@Path("id") String id, @Query("token") String token, @Field("note") String note);

    /**
     * The request object is serialized as a JSON body by the converter, unlike the form-encoded
     * calls above it.
     */
    @POST("orders/update")
    Observable<BaseResponse> updateOrder(@Query("token") String token, @Body OrderSubmitRequest orderSubmitRequest);

    @POST("store/setting")
    Observable<BaseResponse> updateStoreSetting(@Query("token") String token, @Body ScheduleUpdateRequest scheduleItems);

    @POST("orders")
    Observable<BaseResponse> createOrder(@Query("token") String token, @Body OrderRequest orderRequest);

    @POST("product/po/update")
    Observable<BaseResponse> updatePoProduct(@Query("token") String token, @Body StockUpdateRequest stockRequest);

    @GET("orders/list")
    Observable<OrderResponse> getOrderList(@Query("token") String token);

    /**
     * The session token travels in the query string while the messaging token goes in the form
     * body under token_fcm.
     */
    @FormUrlEncoded
    @POST("fcm")
    Observable<BaseResponse> registerFcmToken(@Query("token") String token, @Field("token_fcm") String fcmToken);

    /**
     * start and finish are plain strings, so the date format is whatever the caller builds and the
     * server accepts.
     */
    @GET("orders/income")
    Observable<DataResponse<IncomeResponse>> getIncome(@Query("token") String token, @Query("start") String start, @Query("finish") String finish);
    
    @GET("orders/history")
    Observable<OrderResponse> getOrderHistory(@Query("token") String token);

    @GET("orders/detail/{id}")
    Observable<DataResponse<OrderDetailResponse>> getOrderDetail(@Path("id") String id, @Query("token") String token);

    /**
     * The caller supplies the address in endUrl, and the token and product_category_id queries are
     * appended to it.
     */
    @GET
    Observable<ProductListResponse> getPreOrderProducts(@Url String endUrl, @Query("token") String token, @Query("product_category_id") String productCategoryId);

    @GET("homepage")
    Observable<HomeResponse> getHomepage(@Query("token") String token);
    
    /**
     * Posts with no body at all; only the id in the path and the token in the query identify the
     * request.
     */
    @POST("orders/adjustment/{id}")
    Observable<BaseResponse> requestAdjustment(@Path("id") String id, @Query("token") String token);

    @GET("faq")
    Observable<ListResponse<FaqItem>> getFaq(@Query("token") String token);

    /**
     * limit is a string query value and is sent exactly as given.
     */
    @GET("list-categories")
    Observable<CategoryListResponse> getCategories(@Query("limit") String limit, @Query("token") String token);
    
    /* Courier */
    @GET("courier")
    Call<ResponseBody> getCouriers(@Query("token") String token);

    /**
     * The courier id is sent as a form field, not in the path as the other courier calls do.
     */
    @FormUrlEncoded
    @POST("courier/resetpassword")
    Observable<BaseResponse> resetCourierPassword(@Query("token") String token, @Field("courier_id") String courierId);

    /**
     * The full notification address comes from the caller, and only the token is appended.
     */
    @GET
    Call<ResponseBody> getNotifications(@Url String notificationUrl, @Query("token") String token);
    
    @Multipart
    @POST("courier/create")
    Call<ResponseBody> createCourier(@Part MultipartBody.Part courierImage, @Part("fullname") RequestBody fullname,
                                    @Part("gender") RequestBody gender, @Part("birth_date") RequestBody birthDate,
                                    @Part("provinsi") RequestBody province, @Part("city") RequestBody city,
                                    @Part("city_id") RequestBody cityId, @Part("mobile") RequestBody mobile,
                                    @Part("zip_code") RequestBody zipCode, @Part("address") RequestBody address,
                                    @Part("password") RequestBody password, @Part("role") RequestBody role,
                                    @Query("token") String token);

    /**
     * Takes the same parts as createCourier except role, with the courier id placed in the path.
     */
    @Multipart
    @POST("courier/update/{id}")
    Call<ResponseBody> updateCourier(@Path("id") int id, @Part MultipartBody.Part courierImage, @Part("fullname") RequestBody fullname,
                                    @Part("gender") RequestBody gender, @Part("birth_date") RequestBody birthDate,
                                    @Part("provinsi") RequestBody province, @Part("city") RequestBody city,
                                    @Part("city_id") RequestBody cityId, @Part("mobile") RequestBody mobile,
                                    @Part("zip_code") RequestBody zipCode, @Part("address") RequestBody address,
                                    @Part(value = "password") RequestBody password, @Query("token") String token);

    /**
     * Deletion is a GET, so there is no body and only the id and token identify the courier.
     */
    @GET("courier/delete/{id}")
    Call<ResponseBody> deleteCourier(@Path("id") int id, @Query("token") String token);

    /**
     * Hits the same endpoint as getCouriers but parses the reply into a list of Kurir instead of
     * returning it raw.
     */
    @GET("courier")
    Observable<ListResponse<Kurir>> getCourierList(@Query("token") String token);

    /**
     * Multipart form of the profile update, used when an avatar file is sent; updateProfileForm
     * posts the same fields to the same path without a file.
     */
    @Multipart
    @POST("profile/update")
    Call<ResponseBody> updateProfile(@Part MultipartBody.Part avatarPart, @Part("no_ktp") RequestBody noKtp, @Part("fullname") RequestBody fullname,
                                    @Part("gender") RequestBody gender, @Part("birth_day") RequestBody birthDay,
                                    @Part("email") RequestBody email, @Part("provinsi") RequestBody province,
                                    @Part("city") RequestBody city, @Part("city_id") RequestBody cityId,
                                    @Part("mobile") RequestBody mobile, @Part("zip_code") RequestBody zipCode,
                                    @Part("name_store") RequestBody nameStore, @Part("address") RequestBody address,
                                    @Part(value = "password") RequestBody password, @Part("longitude") RequestBody longitude,
                                    @Part("latitude") RequestBody latitude, @Part("duta_code") RequestBody refCode,
                                    @Query("token") String token);

    /**
     * Form-encoded counterpart of updateProfile; any null field, including a null coordinate, is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("profile/update")
    Call<ResponseBody> updateProfileForm(@Field("no_ktp") String noKtp, @Field("fullname") String fullname,
                                        @Field("gender") String gender, @Field("birth_day") String birthDay,
                                        @Field("email") String email, @Field("provinsi") String province,
                                        @Field("city") String city, @Field("city_id") String cityId,
                                        @Field("mobile") String mobile, @Field("zip_code") String zipCode,
                                        @Field("name_store") String nameStore, @Field("address") String address,
                                        @Field(value = "password") String password, @Field("longitude") Double longitude,
                                        @Field("latitude") Double latitude, @Field("duta_code") String refCode, @Query("token") String token);

    /**
     * Region lookups take their address from the caller, so they do not depend on the base
     * address.
     */
    @GET
    Observable<ListResponse<Province>> getProvinceList(@Url String urlRegion);

    /**
     * Cities are filtered by province name, not by an id.
     */
    @GET
    Observable<ListResponse<Regency>> getCities(@Url String urlRegion, @Query("province") String provinceName);

    /**
     * Carries no token, since it is used by someone without a session.
     */
    @FormUrlEncoded
    @POST("forgotpassword")
    Call<ResponseBody> forgotPassword(@Field("email") String email);

    /**
     * Like forgotPassword it carries no token; the email identifies the account.
     */
    @FormUrlEncoded
    @POST("newpassword")
    Call<ResponseBody> resetPassword(@Field("email") String email, @Field("password") String password);

    @GET("store/list")
    Observable<ListResponse<ScheduleItem>> getStoreSchedule(@Query("token") String token);

    @GET
    Observable<ListResponse<Category>> getSubCategories(@Url String url, @Query("category_id") String category);

    @GET
    Observable<ListResponse<Category>> getCategoryList(@Url String url);

    /**
     * Same endpoint as getPoProducts, here with a string category and a list of ProductCategory as
     * the parsed result.
     */
    @GET("product/po")
    Observable<ListResponse<ProductCategory>> getStokProducts(@Query("token") String token, @Query("category_id") String categoryId);

    /**
     * Maintenance and version checks use caller-given addresses and send no token, so they can run
     * before login.
     */
    @GET
    Observable<DataResponse<MaintenanceInfo>> getMaintenanceInfo(@Url String maintenanceUrl);

    @GET
    Observable<ListResponse<VersionInfo>> getVersionList(@Url String versionUrl);

    /**
     * Unlike the other calls, the current token is sent as a form field rather than a query
     * parameter.
     */
    @FormUrlEncoded
    @POST("refresh/token")
    Observable<DataResponse<AuthToken>> refreshToken(@Field("token") String token);


}
