package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.v2.savingscard.CspCreateSavingsCardRequest
import com.priveren.ddcs.lillycloud.models.v2.savingscard.CspSavingsCardResponse
import com.priveren.ddcs.lillycloud.models.v2.savingscard.SavingsCardAction

import io.reactivex.rxjava3.core.Observable

/**
 * Method to connect and communicate with Savings card API
 */
interface CSPV2SavingsCard : LCBase {
    /**
     * Create CSP Savings Card Request V2
     *
     * @param [cspCreateSavingsCardRequest] [CspCreateSavingsCardRequest] model object
     * @param [savingsCardAction] [SavingsCardAction] value
     * @return Response of the call as a single wrapper [CspSavingsCardResponse] model object
     */
    fun createCSPSavingsCardRequestV2(
        cspCreateSavingsCardRequest: CspCreateSavingsCardRequest,
        savingsCardAction: SavingsCardAction,
    ): Observable<CspSavingsCardResponse>
}
