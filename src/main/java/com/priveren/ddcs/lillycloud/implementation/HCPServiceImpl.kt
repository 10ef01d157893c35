/*
 * Exposes three report calls on HCPService: fetch one report's raw body by id, create a report,
 * and list reports. The two fetches are Observables subscribed on the IO scheduler and retried
 * with retryObservableHandler. Creation is a completion-only chain, retried with
 * retryFlowableHandler because Completable.retryWhen works on a Flowable of errors.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.HCPReport
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.models.HCP.HCPCreateReportRequest
import com.priveren.ddcs.lillycloud.models.HCP.HCPReportsResponse
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.HCP.HCPService

import io.reactivex.rxjava3.core.Observable

import okhttp3.ResponseBody

import io.reactivex.rxjava3.schedulers.Schedulers

internal class HCPServiceImpl(baseImpl: LCBaseImpl) : HCPReport, LCBase by baseImpl {

    /**
     * The result is an okhttp3 ResponseBody, so reading and closing the raw report body is left to
     * the caller.
     */
    override fun getHCPReport(id: String): Observable<ResponseBody> {
        return HCPService.instance
            .getHCPReport(id)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    /**
     * This Completable chain uses subscribeOn and retryWhen with retryFlowableHandler in place of
     * retryObservableHandler, and then andThen with Observable.just(true), so the caller always gets true and
     * never the response body.
     */
    override fun createHCPReport(hcpCreateReportRequest: HCPCreateReportRequest): Observable<Boolean> {
        return HCPService.instance
            .createHCPReport(hcpCreateReportRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * Each emission is one whole HCPReportsResponse, not one item per report.
     */
    override fun getListOfHCPReport(): Observable<HCPReportsResponse> {
        return HCPService.instance
            .getListOfHCPReport()
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }
}
