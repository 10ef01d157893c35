/*
 * Carries out sign-in, sign-up, session and sign-out steps by delegating to the cloud repository,
 * where each later step runs inside flatMap on the result of the one before. Login then asks
 * whether this device is primary. Registration registers, logs in with the same password, then
 * marks the device primary. Logout notifies analytics before logging out of the cloud.
 */
package com.priveren.vc.nonsamd.repository.authorize

import analytics.AnalyticsTracker
import app.auth.AuthRepository
import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.models.user.LC3User
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import java.time.LocalDate

class AuthorizeRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val lillyAnalyticsProvider: AnalyticsTracker
) : AuthRepository {

    /**
     * The Boolean returned is not the login result but the primary-device flag from
     * checkAuthentication.
     */
    override suspend fun login(email: String, password: CharArray): Either<Failure, Boolean> {
        return lC3Repository.login(email, password).flatMap {
            checkAuthentication()
        }
    }

    /**
     * Whether the email is registered is answered by the result of the resetPassword call.
     */
    override suspend fun isEmailRegistered(email: String): Either<Failure, Boolean> = lC3Repository.resetPassword(email)

    override suspend fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: CharArray,
        dateOfBirth: LocalDate
    ): Either<Failure, Boolean> {
        val lc3User = LC3User(email, null, firstName, lastName, dateOfBirth, password, null)

        return lC3Repository.registerUser(lc3User).flatMap {
            // The same password array is passed to both registerUser and login, so it must still
            // hold the password after registration.
            lC3Repository.login(email, password).flatMap {
                refreshSession()
            }
        }
    }

    /**
     * Refreshing the session means marking this device as the primary one.
     */
    override suspend fun refreshSession(): Either<Failure, Boolean> = lC3Repository.setPrimaryDevice()
    override suspend fun checkAuthentication(): Either<Failure, Boolean> {
        // Only the primary flag of the device check is kept.
        return lC3Repository.checkIfPrimaryDevice().map {
            it.primary
        }
    }
    override suspend fun logout() {
        // The analytics identify call runs before the cloud logout.
        lillyAnalyticsProvider.identifyUser()
        lC3Repository.logout()
    }

}
