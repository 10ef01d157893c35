package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.HCP.HCPCreateReportRequest
import com.priveren.ddcs.lillycloud.models.HCP.HCPReportsResponse

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

/**
 * Method to create HCP report discrepancy
 */
interface HCPReport : LCBase {

    /**
     * Create Inventory Discrepancy Report.
     *
     * @param [hcpCreateReportRequest] [HCPCreateReportRequest] model object
     * @return Response of the call contains a single boolean value
     */
    fun createHCPReport(hcpCreateReportRequest: HCPCreateReportRequest): Observable<Boolean>

    /**
     * Get Reporting Discrepancy Report.
     *
     * @param [id] The unique [id] referring to a specific discrepancy report
     * @return Body of the call as [ResponseBody]
     */
    fun getHCPReport(id: String): Observable<ResponseBody>

    /**
     * Get List of HCP Reports
     *
     * @return A single wrapper [HCPReportsResponse] model object
     */
    fun getListOfHCPReport(): Observable<HCPReportsResponse>
}
