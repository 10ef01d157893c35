/*
 * Declares the user data contract. It offers a LiveData stream of the stored UserEntity, suspend
 * reads and writes of that local record, and remote profile operations. Those remote operations
 * report their outcome as Either, with a Failure on the left and the result on the right.
 */
package com.priveren.vc.nonsamd.repository.user

import androidx.lifecycle.LiveData
import com.priveren.ddcs.lillycloud.models.v2.CSPBrandProgram
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import address.Address
import java.time.LocalDate

interface UserRepository {
    fun observeUser(): LiveData<UserEntity>
    suspend fun saveUser(user: UserEntity)
    suspend fun checkLc3Access(): Either<Failure, Boolean>
    suspend fun getAddress(brandName: CSPBrandProgram): Address?
    suspend fun getAndSaveUserData(): Either<Failure, UserEntity>
    suspend fun updateUser(user: UserEntity)
    suspend fun getUserId(): String
    suspend fun updateEmail(emailAddress: String): Either<Failure, Boolean>
    suspend fun updatePhoneNumber(phoneNumber: String): Either<Failure, Boolean>
    suspend fun sendEmailVerification(email: String): Either<Failure, Boolean>
    suspend fun updateDateOfBirth(dateOfBirth: LocalDate): Either<Failure, Boolean>
    /**
     * Unlike the other remote checks, this returns a plain Boolean, so no Failure reaches the
     * caller.
     */
    suspend fun isEmailVerified(): Boolean
    suspend fun getUser(): UserEntity?
    suspend fun updateName(firstName: String, lastName: String): Either<Failure, Boolean>
}
