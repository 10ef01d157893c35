/*
 * Sends a bodiless POST to /logout, answered by a Completable; its companion extends
 * LC3Initializer typed with this interface.
 */
package com.priveren.ddcs.lillycloud.services.authorization

import com.priveren.ddcs.lillycloud.services.LC3Initializer
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.POST

interface LCAuthenticationService {
    @POST("/logout")
    fun logout(): Completable

    companion object : LC3Initializer<LCAuthenticationService>()
}
