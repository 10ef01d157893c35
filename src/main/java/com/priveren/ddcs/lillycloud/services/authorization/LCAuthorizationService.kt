/*
 * Sends a bodiless POST to /authorize and emits the reply as LC3JWT; its companion extends
 * LC3Initializer typed with this interface.
 */
package com.priveren.ddcs.lillycloud.services.authorization

import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.priveren.ddcs.lillycloud.services.LC3Initializer
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.POST

interface LCAuthorizationService {
    @POST("/authorize")
    fun authorize(): Observable<LC3JWT>

    companion object : LC3Initializer<LCAuthorizationService>()
}
