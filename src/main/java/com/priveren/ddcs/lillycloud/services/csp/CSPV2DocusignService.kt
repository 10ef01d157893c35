package com.priveren.ddcs.lillycloud.services.csp

import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsRequest
import com.priveren.ddcs.lillycloud.models.v2.docusign.CSPEnvelopeViewRecipientsResponse
import com.priveren.ddcs.lillycloud.services.MulesoftInitializer
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Service for retrieving the URL of a signed DocuSign document.
 */
interface CSPV2DocusignService {
    /**
     * The path is relative, so it resolves under the base URL path from MulesoftInitializer. POST
     * is used because the lookup sends a request body, which GET cannot carry in Retrofit.
     */
    @POST("docusign/signed-document/url")
    fun retrieveSignedDocumentUrl(@Body cspEnvelopeViewRecipientsRequest: CSPEnvelopeViewRecipientsRequest): Observable<CSPEnvelopeViewRecipientsResponse>
    /**
     * Companion object extending MulesoftInitializer for this service.
     */
    companion object : MulesoftInitializer<CSPV2DocusignService>()
}
