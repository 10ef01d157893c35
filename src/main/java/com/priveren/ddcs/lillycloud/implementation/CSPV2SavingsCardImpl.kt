package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.CSPV2SavingsCard
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.models.v2.savingscard.CspCreateSavingsCardRequest
import com.priveren.ddcs.lillycloud.models.v2.savingscard.CspSavingsCardResponse
import com.priveren.ddcs.lillycloud.models.v2.savingscard.SavingsCardAction
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.csp.CSPV2SavingsCardService

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Everything in LCBase is forwarded to baseImpl, so this class only adds the savings card call.
 */
internal class CSPV2SavingsCardImpl(baseImpl: LCBaseImpl) : CSPV2SavingsCard, LCBase by baseImpl {
    override fun createCSPSavingsCardRequestV2(cspCreateSavingsCardRequest: CspCreateSavingsCardRequest,
                                               savingsCardAction: SavingsCardAction): Observable<CspSavingsCardResponse> {
        // The action goes to the service together with the request, so one method serves every
        // SavingsCardAction; after the retry handler each response is flat-mapped through Observable.just.
        return CSPV2SavingsCardService.instance
            .createCSPSavingsCardRequestV2(cspCreateSavingsCardRequest, savingsCardAction)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { Observable.just(it) }
    }
}
