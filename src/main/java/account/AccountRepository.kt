/*
 * Suspending contract over the signed-in user's local data and the remote enrollment service.
 * Remote calls return Either with a Failure on the left, or null where no request was sent.
 * loadAllUserData and checkOrSaveConsents both take the caller's CompositeDisposable, and
 * loadAllUserData also reports corrupt data through a callback that receives two strings.
 * onPrimaryDeviceSet is to run before the user data reloads.
 */
package account

import address.Address
import app.lc3.UserDataBundle
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateRequest
import com.priveren.ddcs.lillycloud.models.v2.enrollment.CSPEnrollmentUpdateResponse
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.enums.NextOnBoardingStage
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import enrollment.CspEnrollmentRequest
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The signed-in user's account: loading the user's data after sign-in and deciding where the app
 * goes next, consents, timezone, the onboarding stage and the enrollment with the support
 * programme (CSP).
 */
interface AccountRepository {

    /**
     * A null address is accepted. On success Right holds the enrollment update response, and the
     * whole result may be null.
     */
    suspend fun updateAddressToCspAndDb(address: Address?): Either<Failure, CSPEnrollmentUpdateResponse>?

    /** The onboarding stage the user resumes at. */
    suspend fun calculateAppStage(): NextOnBoardingStage

    /** True while a user is signed in. */
    fun isCspFlagSet(): Boolean

    /**
     * Callers may omit the refresh flag, which then defaults to false; null may also be passed.
     */
    suspend fun checkEnrollmentStatus(shouldRefreshEnrolmentStatus: Boolean? = false): Boolean

    /**
     * Combines the stored user with the given contact fields into one update request. Every
     * contact field may be null, and the phone-type flag defaults to null.
     */
    suspend fun buildCspEnrollmentRequest(
        user: UserEntity,
        phoneNumber: String?,
        phoneType: String?,
        address: Address?,
        isPhoneTypeUpdated: Boolean? = null,
    ): CSPEnrollmentUpdateRequest

    /**
     * Accepts a null phone type and always returns a non-null string.
     */
    fun mapPhoneTypeToCsp(phoneType: String?): String

    suspend fun isTimezoneChanged(): Boolean

    suspend fun clearDatabase()

    /**
     * Non-null by signature, unlike UserDao.getUserId.
     */
    fun getLoggedInUser(): String

    /** The consent version the user must accept again, 0 when none, null when the sync failed. */
    suspend fun checkOrSaveConsents(disposable: CompositeDisposable): Int?

    suspend fun updateEmailToCsp(email: String): Either<Failure, CSPEnrollmentUpdateResponse>?

    /**
     * Refreshes the user's data and returns where the app goes next: a RedirectionAction, an
     * onboarding stage or a usage blocker.
     */
    suspend fun loadAllUserData(
        disposable: CompositeDisposable,
        trackCorruptedData: (String, String) -> Unit,
    ): UserDataBundle

    suspend fun areUnconfirmedDosesPresent(): Boolean

    fun isNetworkAvailable(): Boolean

    /** Called once this device has been made the user's primary device, before its data reloads. */
    suspend fun onPrimaryDeviceSet()

    /**
     * Enrolls the signed-in user with the support programme (CSP). Right holds the CSP's
     * enrollment response (with the HIPAA signing envelope id); null when no user is stored or the
     * enrollment feature is off.
     */
    suspend fun cspEnrollment(
        cspEnrollmentRequest: CspEnrollmentRequest,
        isCspEnrollmentEnabled: Boolean
    ): Either<Failure, Any>?

    /**
     * Stores the phone number, type and address and sends them to the CSP: a new enrollment when
     * [isCreateOrReplaceUser], an enrollment update otherwise. Null when no remote call was made.
     */
    suspend fun syncUserPreferencesWithCsp(
        cspEnrollmentRequest: CspEnrollmentRequest,
        isCreateOrReplaceUser: Boolean,
        isPhoneUpdate: Boolean
    ): Either<Failure, Any>?

    /**
     * Stores a changed phone number and (when [isPhoneTypeUpdated]) phone type, sends them as an
     * enrollment update to the CSP when [isCspFlagEnabled] and the request allows it, and stores
     * the address. Null when no remote call was made.
     */
    suspend fun syncUserDataWithCsp(
        cspUpdateData: CspEnrollmentRequest,
        isCspFlagEnabled: Boolean,
        isPhoneTypeUpdated: Boolean
    ): Either<Failure, Any>?

    /** True when the user has no CSP enrollment yet, so the next sync creates one. */
    suspend fun isCreateOrReplaceUser(): Boolean
}
