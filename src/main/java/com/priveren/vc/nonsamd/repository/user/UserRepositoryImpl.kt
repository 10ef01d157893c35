/*
 * Implements UserRepository on top of a local UserDao, a remote LillyCloudRepository, a
 * CspRepository for enrollment addresses and an analytics tracker. Local reads come straight from
 * the DAO, and remote successes are copied into the stored UserEntity through insertUser so the
 * local row follows the server. Profile edits all go through updateUserProfileCall, which merges
 * the new values into the stored user, sends the whole profile, and saves locally only when the
 * remote call succeeds.
 */
package com.priveren.vc.nonsamd.repository.user

import androidx.lifecycle.LiveData
import address.Address
import analytics.AnalyticsTracker
import accident.data.UserDao
import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.models.user.LC3UserResponse
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.nonsamd.repository.csp.CspRepository
import java.time.LocalDate

class UserRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val userDao: UserDao,
    private val cspRepository: CspRepository,
    private val lillyAnalyticsProvider: AnalyticsTracker,
) : UserRepository {

    override fun observeUser(): LiveData<UserEntity> = userDao.observeUser()

    override suspend fun saveUser(user: UserEntity) {
        userDao.insertUser(user)
    }

    override suspend fun checkLc3Access(): Either<Failure, Boolean> {
        return lC3Repository.checkAccess()
    }

    /**
     * Looks up the enrollment address with the stored user's lc3Id and email, passing nulls when
     * no user is stored. A success is also written onto the local user, and any failure yields
     * null.
     */
    override suspend fun getAddress(brandName: CSPBrandProgram): Address? {
        val user: UserEntity? = getUser()
        val customerAddressResponse: Either<Failure, Address> = cspRepository
            .fetchEnrollmentAddress(
                uid = user?.lc3Id,
                email = user?.email,
                brandProgram = brandName,
            )

        return if (customerAddressResponse.isRight) {
            user?.let {
                it.address = customerAddressResponse.right()
                updateUser(it)
            }
            customerAddressResponse.right()
        } else null
    }

    /**
     * Refreshes the local user from the server. An existing row is overwritten field by field, or
     * else a new entity is built; either one is then saved and its lc3Id is sent to analytics.
     */
    override suspend fun getAndSaveUserData(): Either<Failure, UserEntity> {
        val lc3UserResponse: Either<Failure, LC3UserResponse> = lC3Repository.getUser()
        return if (lc3UserResponse.isRight) {
            val userResponse = lc3UserResponse.right().let {
                // Declared var so the newly built entity can be assigned inside also, which lets
                // the !! below hold in both the update branch and the create branch.
                var userEntity: UserEntity? = userDao.getUser()
                userEntity?.apply {
                    this.lc3Id = it.id
                    this.firstName = it.name.given
                    this.lastName = it.name.family
                    this.email = it.email
                    this.emailVerified = it.emailVerified
                    this.onboarded = it.onboarded
                    this.birthDate = it.birthDate
                    this.phoneNumber = it.phoneNumber
                } ?: UserEntity(
                    lc3Id = it.id,
                    firstName = it.name.given,
                    lastName = it.name.family,
                    email = it.email,
                    emailVerified = it.emailVerified,
                    onboarded = it.onboarded,
                    birthDate = it.birthDate,
                    phoneNumber = it.phoneNumber,
                ).also { newUser ->
                    userEntity = newUser
                }
                userDao.insertUser(userEntity!!)
                userEntity!!
            }

            // Send Lilly Cloud User ID to analytics tracker
            lillyAnalyticsProvider.identifyUser(userResponse.lc3Id)
            Either.Right(userResponse)
        } else if (lc3UserResponse.left() is Failure.PrimaryDeviceError ||
            lc3UserResponse.left() is Failure.UnauthorizedError ||
            lc3UserResponse.left() is Failure.Lc3UsageBlockerError
        ) {
            // These three failures are returned even when a cached user exists, so callers act on
            // them rather than on stored data.
            Either.Left(lc3UserResponse.left())
        } else {
            // Any other failure falls back to the stored user, and the failure is returned only
            // when nothing is stored.
            val user = userDao.getUser()
            if (user != null) {
                Either.Right(user)
            } else {
                Either.Left(lc3UserResponse.left())
            }
        }
    }

    override suspend fun updateUser(user: UserEntity) {
        userDao.insertUser(user)
    }

    override suspend fun getUserId(): String {
        // Requires a stored user id; when the DAO returns null, the !! throws
        // NullPointerException.
        return userDao.getUserId()!!
    }

    override suspend fun updateEmail(emailAddress: String): Either<Failure, Boolean> {
        return updateUserProfileCall(email = emailAddress)
    }

    override suspend fun updatePhoneNumber(phoneNumber: String): Either<Failure, Boolean> {
        return updateUserProfileCall(phoneNumber = phoneNumber)
    }

    /**
     * Only asks the server to resend; the local user is not touched.
     */
    override suspend fun sendEmailVerification(email: String): Either<Failure, Boolean> {
        return lC3Repository.resendVerificationEmail(email)
    }

    override suspend fun updateDateOfBirth(dateOfBirth: LocalDate): Either<Failure, Boolean> {
        return updateUserProfileCall(dateOfBirth = dateOfBirth)
    }

    override suspend fun updateName(firstName: String, lastName: String): Either<Failure, Boolean> {
        return updateUserProfileCall(firstName = firstName, lastName = lastName)
    }

    override suspend fun isEmailVerified(): Boolean {
        val response: Either<Failure, LC3UserResponse> = lC3Repository.getUser()
        // Only a successful fetch with a non-null flag copies the server's emailVerified value
        // into the stored user.
        val isVerified = if (response.isRight && response.right().emailVerified != null) {
            val user = getUser()
            user?.let {
                it.emailVerified = response.right().emailVerified
                updateUser(it)
            }
            true
        } else false

        return isVerified
    }

    override suspend fun getUser(): UserEntity? {
        return userDao.getUser()
    }

    /**
     * Null arguments keep the stored value, so a field cannot be cleared here. For example,
     * updatePhoneNumber passes only phoneNumber, and the other four fields are sent as they are
     * stored.
     */
    private suspend fun updateUserProfileCall(
        firstName:String? = null,
        lastName:String? = null,
        email: String? = null,
        phoneNumber: String? = null,
        dateOfBirth: LocalDate? = null,

        ) : Either<Failure, Boolean> {
        // With no stored user, nothing is sent and Either.Empty is returned.
        val user = userDao.getUser() ?: return Either.Empty
        user.apply {
            this.firstName = firstName ?: user.firstName
            this.lastName = lastName ?: user.lastName
            this.email = email ?: user.email
            this.phoneNumber = phoneNumber ?: user.phoneNumber
            this.birthDate = dateOfBirth ?: user.birthDate
        }
        // All five fields go to the server on every edit, not just the changed one.
        val userNewEntity = lC3Repository.updateProfile(
            user.firstName,
            user.lastName,
            user.email,
            user.phoneNumber,
            user.birthDate
        )

        // The merged entity is saved only after the server accepts the change, so a failed update
        // does not write the new values to the DAO.
        if (userNewEntity.isRight) {
            userDao.insertUser(user)
        }

        return userNewEntity
    }
}
