package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsRequest
import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsResponse

import io.reactivex.rxjava3.core.Observable

/**
 * Enrollment with eDocument Docusign
 */
interface CSPV2Docusign : LCBase {
    /**
     *   Retrieve Signed Document URL
     */
    fun retrieveSignedDocumentUrl(cspEnvelopeViewRecipientsRequest: CSPEnvelopeViewRecipientsRequest): Observable<CSPEnvelopeViewRecipientsResponse>
}
