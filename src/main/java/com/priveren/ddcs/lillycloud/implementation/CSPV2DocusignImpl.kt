package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.CSPV2Docusign
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsRequest
import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsResponse
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.csp.CSPV2DocusignService

import io.reactivex.rxjava3.core.Observable

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Everything in LCBase is forwarded to baseImpl, so this class only adds the signed-document call.
 */
internal class CSPV2DocusignImpl(baseImpl: LCBaseImpl) : CSPV2Docusign, LCBase by baseImpl {

    override fun retrieveSignedDocumentUrl(cspEnvelopeViewRecipientsRequest: CSPEnvelopeViewRecipientsRequest): Observable<CSPEnvelopeViewRecipientsResponse> {
        // The service result goes back after subscribeOn and the retry handler with no flatMap step, because the
        // service call already yields the Observable return type.
        return CSPV2DocusignService.instance
            .retrieveSignedDocumentUrl(cspEnvelopeViewRecipientsRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }
}
