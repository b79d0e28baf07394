/*
 * Declares the app's HTTP calls as a Retrofit interface of suspend functions, so each call runs
 * inside a coroutine and returns the parsed reply. Fixed paths resolve against the base URL of the
 * Retrofit instance that creates this interface, and most of them return the YYResponse wrapper.
 * Methods with an @Url parameter default it to a full address, often built from
 * Constant.SECOND_URL, and mostly use other wrappers such as ADAResponse. Most calls send a
 * RequestBody that the caller builds, so the fields each endpoint expects are set by its callers
 * rather than here.
 */
package com.pelvivio.smartparking.repository

import com.pelvivio.smartparking.pojo.vo.ADAListResponse
import com.pelvivio.smartparking.pojo.vo.ADAResponse
import com.pelvivio.smartparking.pojo.vo.AdResponse
import com.pelvivio.smartparking.pojo.vo.Charge
import com.pelvivio.smartparking.pojo.vo.ChargeInfo
import com.pelvivio.smartparking.pojo.vo.MonthlyMayApplyResponse
import com.pelvivio.smartparking.pojo.vo.MonthlyResponse
import com.pelvivio.smartparking.pojo.vo.MonthlyRuleResponse
import com.pelvivio.smartparking.pojo.vo.MonthlyWeChatPayReq
import com.pelvivio.smartparking.pojo.vo.Order
import com.pelvivio.smartparking.pojo.vo.OrderWeChatPayReq
import com.pelvivio.smartparking.pojo.vo.Parking
import com.pelvivio.smartparking.pojo.vo.ParkingInfo
import com.pelvivio.smartparking.pojo.vo.UserResponse
import com.pelvivio.smartparking.pojo.vo.Vehicle
import com.pelvivio.smartparking.pojo.vo.VehicleOrder
import com.pelvivio.smartparking.pojo.vo.VersionResponse
import com.pelvivio.smartparking.pojo.vo.YYResponse
import com.pelvivio.smartparking.util.Constant
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @POST("User/UpdateHead")
    suspend fun updateAvatar(@Body body: RequestBody): YYResponse<Any>

    @POST("Car/DelCarno")
    suspend fun deleteVehicle(@Body body: RequestBody): YYResponse<Any>

    @POST("Car/RegeditCar")
    suspend fun bindVehicle(@Body body: RequestBody): YYResponse<Any>

    /**
     * Proxy/Do serves six methods here, and Retrofit sends the same request for each of them. Only
     * the body's content tells the server which operation is wanted, while the declared return
     * type only decides how the reply is parsed. Map<String, Any> leaves the reply untyped, so
     * callers read its fields by key.
     */
    @POST("Proxy/Do")
    suspend fun submitMonthlyApply(@Body body: RequestBody): Map<String, Any>

    @POST("Proxy/Do")
    suspend fun getMonthlyApplyRecord(@Body body: RequestBody): MonthlyResponse

    @POST("Proxy/Do")
    suspend fun getMonthlyPurchaseRecord(@Body body: RequestBody): MonthlyResponse

    @POST("car/parkingstatus")
    suspend fun getVehicleStatus(): YYResponse<List<String>>

    @POST("Proxy/Do")
    suspend fun getSupportedParking(@Body body: RequestBody): YYResponse<Any>

    @POST("dedu/queryDeduDetail")
    suspend fun getDeduction(@Body body: RequestBody): YYResponse<Any>

    @POST("couponv2/couponscanpay")
    suspend fun getCoupon(@Body body: RequestBody): YYResponse<Any>

    @POST("User/CancelUser")
    suspend fun cancelAccount(@Body body: RequestBody): YYResponse<Any>

    /**
     * url comes first and has a default, so Kotlin callers must pass body by name to keep the
     * default address. Any url they do pass replaces the whole address, and the base URL is then
     * ignored.
     */
    @POST
    suspend fun fetchCode(
        @Url url: String = Constant.SECOND_URL + "app/login/sendVerificationCode",
        @Body body: RequestBody
    ): ADAResponse<Any>

    @POST
    suspend fun login(
        @Url url: String = Constant.SECOND_URL + "app/login/verificationCodeLogin",
        @Body body: RequestBody
    ): UserResponse

    /**
     * Both query values default to 1 and are always appended, so a call with no arguments sends
     * platform=1 and type=1.
     */
    @GET
    suspend fun queryVersion(
        @Url url: String = Constant.SECOND_URL + "app/system/queryVersion",
        @Query("platform") platform: Int = 1,
        @Query("type") type: Int = 1
    ): VersionResponse

    @Multipart
    @POST("")
    suspend fun uploadImg(
        @Url url: String = "https://files.parking-service.example/minio/upload",
        @Part file: MultipartBody.Part,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
    ): ADAResponse<String>

    @POST("Car/GetCarsV2")
    suspend fun getVehicle(): YYResponse<Vehicle>

    @POST("payment/getProStop")
    suspend fun getVehicleOrder(@Body body: RequestBody): YYResponse<VehicleOrder>

    @POST("wallet/balance")
    suspend fun getBalance(): YYResponse<Map<*, *>>

    @GET
    suspend fun getAD(
        @Url url: String = Constant.SECOND_URL + "app/ad/list",
        @Query("position") position: Int = 2,
        @Query("platform") platform: Int = 2
    ): AdResponse

    @POST("orders/getProStopOrderNo")
    suspend fun payOrder(@Body body: RequestBody): YYResponse<OrderWeChatPayReq>

    /**
     * Paging is left to the caller: page and pageSize go out exactly as given.
     */
    @GET
    suspend fun getRangeCharge(
        @Url url: String = "https://api.parking-service.example/miniprogram/charge/getChargeStationList",
        @Query("latitude") lat: Double,
        @Query("longitude") lng: Double,
        @Query("page") page: Int,
        @Query("pageSize") size: Int,
    ): ADAListResponse<Charge>

    @GET
    suspend fun getRangeChargeTotal(
        @Url url: String = "https://api.parking-service.example/miniprogram/charge/getChargeStationTotal",
    ): ADAResponse<Map<*, *>>

    @GET
    suspend fun getChargeInfo(
        @Url url: String = "https://api.parking-service.example/miniprogram/charge/getChargeStationInfo",
        @Query("parkId") parkId: Int,
    ): ADAResponse<ChargeInfo>

    @POST("orders/getorderlogsv2")
    suspend fun getOrder(@Body body: RequestBody): YYResponse<List<Order>>

    /**
     * The coordinates travel in the query string as lat and lng, while the rest of the request
     * goes in the body.
     */
    @POST("park/GetRangePark")
    suspend fun getRangeParking(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
        @Body body: RequestBody
    ): YYResponse<Parking>

    @POST("park/getSinglePark")
    suspend fun getParkingInfo(@Body body: RequestBody): YYResponse<ParkingInfo>

    @POST("orders/getmonthlyfeeorderno")
    suspend fun purchaseMonthly(@Body body: RequestBody): YYResponse<MonthlyWeChatPayReq>

    @POST("User/Update")
    suspend fun updateUser(@Body body: RequestBody): YYResponse<Any>

    @POST("Proxy/Do")
    suspend fun getMonthlyRule(@Body body: RequestBody): MonthlyRuleResponse

    @POST("Proxy/Do")
    suspend fun getMonthlyMayApply(@Body body: RequestBody): MonthlyMayApplyResponse

    @POST("Proxy/Do")
    suspend fun purchaseMonthlyCache(@Body body: RequestBody): Map<String, Any>
}
