/*
 * Contract for reading the locally stored savings card and for requesting a card remotely,
 * returning either a Failure or the resulting card detail, which may be null.
 */
package com.priveren.vc.nonsamd.repository.supportServices

import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.ddcs.lillycloud.models.v2.savingscard.SavingsCardAction
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.db.entity.SavingsCardDetail

interface SupportServicesRepository {
    fun getSavingsCardDetail(): SavingsCardDetail?

    suspend fun createAndSaveSavingsCardV2(
        cspBrandProgram: CSPBrandProgram,
        isSmartSavingsProgram: Boolean = false,
        savingsCardAction: SavingsCardAction
    ): Either<Failure, SavingsCardDetail?>
}
