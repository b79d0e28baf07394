/*
 * Exposes the backend calls as suspend functions by forwarding each one to the Retrofit-generated
 * ApiService it receives through injection. The class implements ApiService itself, so callers can
 * depend on either one and get the same results. Every method here passes its arguments through
 * unchanged and returns the service's parsed response as is. None of them wraps, retries or
 * catches errors, so any exception from the service reaches the caller. Hilt shares one instance
 * app-wide. Replies come in several shapes: YYResponse with a numeric state, ADAResponse or
 * ADAListResponse, version and user responses, and a few raw maps.
 */
package com.pelvivio.smartparking.repository

import com.pelvivio.smartparking.base.BaseRepository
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

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body

/**
 * Hilt fills apiService from the provider in ApiModule, so both share the same single service
 * instance.
 */
@Singleton
class ApiRepository @Inject constructor(private val apiService: ApiService): BaseRepository(), ApiService {

    /**
     * The caller picks the url; it goes to the service unchanged with the body.
     */
    override suspend fun fetchCode(url : String, body: RequestBody
    ): ADAResponse<Any> {
        return apiService.fetchCode(url, body)
    }

    /**
     * Returns UserResponse, not YYResponse, so success is not read through isSuccess here.
     */
    override suspend fun login(url:String, body: RequestBody
    ): UserResponse {
        return apiService.login(url, body)
    }

    /**
     * The result is untyped, so the state code is the only useful outcome; nonzero means failure.
     */
    override suspend fun cancelAccount(body: RequestBody
    ): YYResponse<Any> {
        return apiService.cancelAccount(body)
    }

    /**
     * position and platform are plain integers forwarded without any range check.
     */
    override suspend fun getAD(
        url: String, position:Int, platform:Int
    ): AdResponse {
        return apiService.getAD(url, position, platform)
    }

    /**
     * Coordinates go as doubles next to the body; nothing here validates their ranges.
     */
    override suspend fun getRangeParking(
        lat: Double, lng: Double, body: RequestBody
    ): YYResponse<Parking> {
        return apiService.getRangeParking(lat, lng, body)
    }

    override suspend fun getParkingInfo(
        body: RequestBody
    ): YYResponse<ParkingInfo> {
        return apiService.getParkingInfo(body)
    }
    /**
     * Takes no arguments; the request is fully defined by the service method.
     */
    override suspend fun getVehicle(
    ): YYResponse<Vehicle> {
        return apiService.getVehicle()
    }

    override suspend fun bindVehicle(
        body: RequestBody
    ): YYResponse<Any> {
        return apiService.bindVehicle(body)
    }

    override suspend fun deleteVehicle(
        body: RequestBody
    ): YYResponse<Any> {
        return apiService.deleteVehicle(body)
    }

    /**
     * The result is a list of strings inside the usual state wrapper.
     */
    override suspend fun getVehicleStatus(
    ): YYResponse<List<String>> {
        return apiService.getVehicleStatus()
    }

    override suspend fun getVehicleOrder(
        @Body body: RequestBody
    ): YYResponse<VehicleOrder> {
        return apiService.getVehicleOrder(body)
    }

    override suspend fun getDeduction(
        body: RequestBody
    ): YYResponse<Any> {
        return apiService.getDeduction(body)
    }

    override suspend fun getCoupon(
        body: RequestBody
    ): YYResponse<Any> {
        return apiService.getCoupon(body)
    }

    /**
     * Yields payment parameters as OrderWeChatPayReq, not the order itself.
     */
    override suspend fun payOrder(
        body: RequestBody
    ): YYResponse<OrderWeChatPayReq> {
        return apiService.payOrder(body)
    }

    /**
     * page and size are forwarded as given, with no check for zero or negative values.
     */
    override suspend fun getRangeCharge(
        url: String, lat: Double, lng: Double, page: Int, size: Int
    ): ADAListResponse<Charge> {
        return apiService.getRangeCharge(url, lat, lng, page, size)
    }

    /**
     * Looks up one charge location by the integer parkId at the caller's url.
     */
    override suspend fun getChargeInfo(
        url: String,
        parkId: Int
    ): ADAResponse<ChargeInfo> {
        return apiService.getChargeInfo(url, parkId)
    }

    /**
     * The payload is an untyped map, so callers must cast keys and values themselves.
     */
    override suspend fun getBalance(
    ): YYResponse<Map<*, *>> {
        return apiService.getBalance()
    }

    /**
     * A successful reply holds the orders as a list in result.
     */
    override suspend fun getOrder(
        body: RequestBody
    ): YYResponse<List<Order>> {
        return apiService.getOrder(body)
    }

    override suspend fun getSupportedParking(
        body: RequestBody
    ): YYResponse<Any> {
        return apiService.getSupportedParking(body)
    }

    /**
     * Like getBalance, the total comes back as an untyped map.
     */
    override suspend fun getRangeChargeTotal(
        url: String
    ): ADAResponse<Map<*, *>> {
        return apiService.getRangeChargeTotal(url)
    }

    /**
     * The reply carries code and msg next to the Version payload.
     */
    override suspend fun queryVersion(
        url: String,
        platform: Int,
        type: Int
    ): VersionResponse {
        return apiService.queryVersion(url, platform, type)
    }

    /**
     * Sends the file part and the extra RequestBody parts in partMap together in a single call.
     */
    override suspend fun uploadImg(
        url: String,
        file: MultipartBody.Part,
        partMap: Map<String, RequestBody>
    ): ADAResponse<String> {
        return apiService.uploadImg(url, file,partMap)
    }

    override suspend fun updateAvatar(body: RequestBody
    ): YYResponse<Any> {
        return apiService.updateAvatar(body)
    }

    override suspend fun updateUser(body: RequestBody
    ): YYResponse<Any> {
        return apiService.updateUser(body)
    }

    /**
     * Purchase and apply records share the MonthlyResponse type.
     */
    override suspend fun getMonthlyPurchaseRecord(body: RequestBody): MonthlyResponse {
        return apiService.getMonthlyPurchaseRecord(body)
    }

    override suspend fun getMonthlyApplyRecord(body: RequestBody): MonthlyResponse {
        return apiService.getMonthlyApplyRecord(body)
    }

    override suspend fun getMonthlyMayApply(body: RequestBody): MonthlyMayApplyResponse {
        return apiService.getMonthlyMayApply(body)
    }

    override suspend fun getMonthlyRule(body: RequestBody): MonthlyRuleResponse {
        return apiService.getMonthlyRule(body)
    }

    /**
     * Returns a raw map with no state wrapper, so success must be read from its keys.
     */
    override suspend fun submitMonthlyApply(body: RequestBody): Map<String, Any> {
        return apiService.submitMonthlyApply(body)
    }

    override suspend fun purchaseMonthlyCache(body: RequestBody): Map<String, Any> {
        return apiService.purchaseMonthlyCache(body)
    }

    /**
     * Unlike the cache call, this one wraps MonthlyWeChatPayReq parameters in YYResponse.
     */
    override suspend fun purchaseMonthly(body: RequestBody): YYResponse<MonthlyWeChatPayReq> {
        return apiService.purchaseMonthly(body)
    }


}
