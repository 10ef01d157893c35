package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.HCPReport
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.models.HCP.HCPCreateReportRequest
import com.priveren.ddcs.lillycloud.models.HCP.HCPReportsResponse
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.HCP.HCPService

import kg.h_2

import okhttp3.b0_2

import tg.a_2

/**
 * Everything in LCBase is forwarded to baseImpl, so this class only adds the report calls.
 */
internal class HCPServiceImpl(baseImpl: LCBaseImpl) : HCPReport, LCBase by baseImpl {

    override fun getHCPReport(id: String): h_2<b0_2> {
        return HCPService.instance
            .getHCPReport(id)
            .v(a_2.a())
            .p(retryObservableHandler())
    }

    /**
     * This chain uses f and d with retryFlowableHandler in place of v and p with
     * retryObservableHandler, and then b with h_2.l(true), so the caller always gets true and
     * never the response body.
     */
    override fun createHCPReport(hcpCreateReportRequest: HCPCreateReportRequest): h_2<Boolean> {
        return HCPService.instance
            .createHCPReport(hcpCreateReportRequest)
            .f(a_2.a())
            .d(retryFlowableHandler())
            .b(h_2.l(true))
    }

    override fun getListOfHCPReport(): h_2<HCPReportsResponse> {
        return HCPService.instance
            .getListOfHCPReport()
            .v(a_2.a())
            .p(retryObservableHandler())
    }
}
