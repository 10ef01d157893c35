/*
 * Requests a savings card for the current user from lC3Repository and compares the response with
 * the card stored through SavingsCardDao. Based on that comparison it decides whether to store the
 * card and whether to mark the request in app settings. Data flows from userRepository into the
 * request builder, out through the remote call, then through buildSavingsCardDetail for
 * comparison, storage and the returned value. When the remote call fails, a stored card is
 * returned as a success, except for PrimaryDeviceError.
 */
package com.priveren.vc.nonsamd.repository.supportServices

import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.ddcs.lillycloud.models.v2.savingscard.CspSavingsCardResponse
import com.priveren.ddcs.lillycloud.models.v2.savingscard.SavingsCardAction
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.db.entity.SavingsCardDetail
import com.priveren.vc.nonsamd.repository.user.UserRepository
import com.priveren.vc.nonsamd.ui.dashboard.support.SavingsCardRequestBuilder
import accident.data.SavingsCardDao
import java.time.Instant
import app.lc3.LillyCloudRepository

class SupportServicesRepositoryImpl(
    private val appSettingsRepository: AppSettingsRepository,
    private val lC3Repository: LillyCloudRepository,
    private val commonDao: SavingsCardDao,
    private val cspSavingsCardRequestBuilder: SavingsCardRequestBuilder,
    private val userRepository: UserRepository,
) : SupportServicesRepository {

    /**
     * Copies only the four copay-card fields, so a response with a null copayCard yields a detail
     * whose four fields are all null.
     */
    private fun buildSavingsCardDetail(card: CspSavingsCardResponse): SavingsCardDetail {
        return SavingsCardDetail(
            rxBIN = card.copayCard?.rXBin,
            copayCardNumber = card.copayCard?.copayCardNumber,
            rxGroup = card.copayCard?.rXGroup,
            rxPCN = card.copayCard?.rXPcn
        )
    }

    private fun saveSavingsCardDetail(savingsCardDetail: SavingsCardDetail) {
        commonDao.insertDetails(savingsCardDetail)
    }

    override fun getSavingsCardDetail(): SavingsCardDetail? {
        return commonDao.getSavingsCardDetail()
    }

    override suspend fun createAndSaveSavingsCardV2(
        cspBrandProgram: CSPBrandProgram,
        isSmartSavingsProgram: Boolean,
        savingsCardAction: SavingsCardAction
    ): Either<Failure, SavingsCardDetail?> {
        // With no stored user, no request is sent and a GenericError is returned.
        val userData = userRepository.getUser() ?: return Either.Left(Failure.GenericError())
        val savingsCardRequest =
            cspSavingsCardRequestBuilder.setBrandProgram(cspBrandProgram)
                .setEmail(userData.email)
                .setUid(userData.lc3Id)
                .build()
        val lc3Response =
            lC3Repository.createSavingsCardRequest(savingsCardRequest, savingsCardAction)
        if (lc3Response.isRight) {
            val savingCardDetail = getSavingsCardDetail()
            // A null stored card never equals the non-null built detail, so a first request always
            // takes this branch.
            if (buildSavingsCardDetail(lc3Response.right()) != savingCardDetail) {
                // The response differs from the stored card but has a null or empty card number:
                // nothing is saved locally, and settings are touched only for the smart savings
                // program.
                if (lc3Response.right().copayCard?.copayCardNumber.isNullOrEmpty()) {
                    //response carries no card number
                    if (isSmartSavingsProgram) {
                        // The enrolled-year key receives Instant.now().toString(), which is a full
                        // ISO-8601 instant rather than a bare year.
                        val result = hashMapOf<AppSettingsKey, Any?>(
                            AppSettingsKey.IS_SAVING_CARD_REQUESTED to true,
                            AppSettingsKey.SAVINGS_CARD_ENROLLED_YEAR to
                                Instant.now().toString()
                        )
                        appSettingsRepository.updateAppSettingsFromMap(result)
                    }
                    // Returns the card built from the response even though it was not stored.
                    return Either.Right(buildSavingsCardDetail(lc3Response.right()))

                } else {
                    // The new card is written before the settings check, so it is stored whether
                    // or not the flag is already set.
                    saveSavingsCardDetail(buildSavingsCardDetail(lc3Response.right()))
                    // A null setting counts as not requested, so settings are written when the
                    // flag is null or false and skipped only when it is true.
                    if (appSettingsRepository.getSavingsCardRequested() != true) {
                        val result = hashMapOf<AppSettingsKey, Any?>(
                            AppSettingsKey.IS_SAVING_CARD_REQUESTED to true,
                            AppSettingsKey.SAVINGS_CARD_ENROLLED_YEAR to
                                Instant.now().toString()
                        )
                        appSettingsRepository.updateAppSettingsFromMap(result)
                    }
                    return Either.Right(buildSavingsCardDetail(lc3Response.right()))
                }
            } else {
                /**
                 * if card already exist
                 */
                if (isSmartSavingsProgram) {
                    // The card matches the stored one, so nothing is saved again; for smart
                    // savings the flag and timestamp are rewritten on every call.
                    val result = hashMapOf<AppSettingsKey, Any?>(
                        AppSettingsKey.IS_SAVING_CARD_REQUESTED to true,
                        AppSettingsKey.SAVINGS_CARD_ENROLLED_YEAR to
                            Instant.now().toString()
                    )
                    appSettingsRepository.updateAppSettingsFromMap(result)
                }
                return Either.Right(buildSavingsCardDetail(lc3Response.right()))
            }
        } else {
            // The stored card is read before the error type is checked, since it is the fallback
            // for most failures.
            val savingsCard = getSavingsCardDetail()
            // PrimaryDeviceError skips the fallback even when a card is stored locally.
            if (lc3Response.left() is Failure.PrimaryDeviceError) return Either.Left(
                lc3Response.left()
            )
            // Any other failure returns the stored card as Right when one exists, so the caller
            // sees success; without a stored card the remote failure is passed on.
            return if (savingsCard != null) Either.Right(savingsCard)
            else
                Either.Left(lc3Response.left())
        }
    }
}
