package com.priveren.ddcs.lillycloud.services.csp

import com.priveren.ddcs.lillycloud.models.v2.savingscard.CspCreateSavingsCardRequest
import com.priveren.ddcs.lillycloud.models.v2.savingscard.CspSavingsCardResponse
import com.priveren.ddcs.lillycloud.models.v2.savingscard.SavingsCardAction
import com.priveren.ddcs.lillycloud.services.MulesoftInitializer
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Service for CSP savings card requests.
 */
interface CSPV2SavingsCardService {
    /**
     * Creates a request object for CSP Savings Card, and sends the request to the relevant endpoint for processing.
     *
     * @param savingsCardAction The action to perform on the savings card.
     * @param cspCreateSavingsCardRequest The request object containing the necessary information for the savings card.
     * @return The response from the savings card creation endpoint, wrapped in a [Single].
     */
    @POST("savingscard")
    fun createCSPSavingsCardRequestV2(
        @Body cspCreateSavingsCardRequest: CspCreateSavingsCardRequest,
        @Header("action") savingsCardAction: SavingsCardAction
    ): Observable<CspSavingsCardResponse>
    /**
     * Companion object extending MulesoftInitializer for this service.
     */
    companion object : MulesoftInitializer<CSPV2SavingsCardService>()
}
