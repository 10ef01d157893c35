package com.priveren.ddcs.lillycloud.services.HCP

import com.priveren.ddcs.lillycloud.models.HCP.HCPCreateReportRequest
import com.priveren.ddcs.lillycloud.models.HCP.HCPReportsResponse
import com.priveren.ddcs.lillycloud.services.LC3Initializer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * This is an interface representing a service for interacting with HCP reports.
 * It defines three functions and provides a `Companion` object that extends LC3Initializer for this service.
 *
 */
interface HCPService {
    /**
     * This function defines a POST request that creates a new HCP report.
     * The report is sent in the request body as an instance of the HCPCreateReportRequest class.
     * The response to this request is a Completable that completes if the request is successful.
     *
     * @param hcpCreateReportRequest
     * @return Completable
     */
    @POST("v1/reports")
    fun createHCPReport(@Body hcpCreateReportRequest: HCPCreateReportRequest): Completable

    /**
     * This function defines a GET request that retrieves the details of an existing HCP report.
     * The ID of the report is passed in the request URL as a path parameter.
     * The response to this request is a Single that will emit a ResponseBody value if the request is successful.
     *
     * @param id
     * @return Single<ResponseBody>
     */
    @GET("v1/reports/{id}")
    fun getHCPReport(@Path("id") id: String): Observable<ResponseBody>

    /**
     * This function defines a GET request that retrieves a list of all existing HCP reports.
     * The response to this request is a Single that will emit an HCPReportsResponse value if the request is successful.
     *
     * @return Single<HCPReportsResponse>
     */
    @GET("v1/reports")
    fun getListOfHCPReport(): Observable<HCPReportsResponse>

    /**
     * Companion object extending LC3Initializer for this service.
     */
    companion object : LC3Initializer<HCPService>()
}
