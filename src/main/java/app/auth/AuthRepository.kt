/*
 * Declares the suspending calls that sign the user in, register an account, keep and check the
 * session, and sign out. Each call except logout returns an Either: a Failure on the left, or a
 * flag on the right. For login, register, refreshSession and checkAuthentication, that flag tells
 * whether this device is the user's primary device.
 */
package app.auth

import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import java.time.LocalDate

/**
 * Sign-in, registration and session of the user against the cloud backend.
 */
interface AuthRepository {
    /**
     * Signs in; Right(true) when this device is the user's primary device.
     */
    suspend fun login(email: String, password: CharArray): Either<Failure, Boolean>

    /**
     * Asks the backend to send a password reset mail; a Left means no account has that address.
     */
    suspend fun isEmailRegistered(email: String): Either<Failure, Boolean>

    /**
     * Creates the account, signs in and makes this device the primary one.
     */
    suspend fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: CharArray,
        dateOfBirth: LocalDate
    ): Either<Failure, Boolean>

    /**
     * Makes this device the user's primary device.
     */
    suspend fun refreshSession(): Either<Failure, Boolean>

    /**
     * Right(true) when this device is the user's primary device.
     */
    suspend fun checkAuthentication(): Either<Failure, Boolean>

    /**
     * Unlike the other calls it returns nothing, so a caller has no Failure to inspect after
     * signing out.
     */
    suspend fun logout()
}
