package app.auth

import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import java.time.LocalDate

/**
 * Sign-in, registration and session of the user with the cloud.
 */
interface AuthRepository {
    suspend fun login(email: String, password: CharArray): Either<Failure, Boolean>

    suspend fun isEmailRegistered(email: String): Either<Failure, Boolean>

    suspend fun register(
        firstName: String,
        lastName: String,
        email: String,
        password: CharArray,
        dateOfBirth: LocalDate
    ): Either<Failure, Boolean>

    suspend fun refreshSession(): Either<Failure, Boolean>

    suspend fun checkAuthentication(): Either<Failure, Boolean>

    suspend fun logout()
}
