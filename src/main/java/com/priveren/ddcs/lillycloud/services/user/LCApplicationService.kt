package com.priveren.ddcs.lillycloud.services.user

import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsResponse
import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsUpdate
import com.priveren.ddcs.lillycloud.models.configuration.LC3IdentityProviderResponse
import com.priveren.ddcs.lillycloud.models.softwareactivation.LC3ActivationCode
import com.priveren.ddcs.lillycloud.services.LC3Initializer
import java.time.Instant
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The LCApplicationService is responsible for getting app configuration.
 */
interface LCApplicationService {

    /**
     * Returns the app configuration by hitting the remote api.
     * @Query ifModifiedSince - query parameter used for determining
     *                      if a resource has been modified since the last request.
     *
     */
    @JvmSuppressWildcards
    @GET("/configuration/{configVersion}/{market}/{locale}")
    fun getAppConfiguration(
        @Path("configVersion") configVersion: String,
        @Path("market") market: String,
        @Path("locale") locale: String,
        @Query("ifModifiedSince") ifModifiedSinceTime: Instant?
    ): Observable<Response<ResponseBody>>

    /**
     * Returns the List of App Settings
     */
    @JvmSuppressWildcards
    @GET("/app-settings")
    fun getAppSettings(): Observable<LC3AppSettingsResponse>

    /**
     * This API update app settings
     */
    @JvmSuppressWildcards
    @PUT("/app-settings")
    fun updateAppSettings(@Body lc3AppSettings: LC3AppSettingsUpdate?): Completable

    /**
     * Returns the List of IdentityProvider
     */
    @JvmSuppressWildcards
    @GET("/identity-providers")
    fun getIdentityProviders(
        @Query("id") id: String?,
        @Query("name") name: String?,
        @Query("systemId") systemId: String?,
        @Query("isDisabled") isDisabled: Boolean?
    ): Observable<LC3IdentityProviderResponse>

    /**
     * This API allows the user to link the user account to a device using an activation code.
     */
    @JvmSuppressWildcards
    @POST("/software-activation/codes/redeem")
    fun redeemActivationCode(@Body lc3ActivationCode: LC3ActivationCode?): Completable

    /**
     * The companion object extends LC3Initializer for this interface. getAppConfiguration returns
     * the raw Response of ResponseBody instead of a parsed model, so the caller can read the
     * status and body itself. A null ifModifiedSinceTime is left out of the query by Retrofit,
     * asking for the configuration without that condition. updateAppSettings and
     * redeemActivationCode accept a nullable body.
     */
    companion object : LC3Initializer<LCApplicationService>()
}
