package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsResponse
import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsUpdate
import com.priveren.ddcs.lillycloud.models.configuration.LC3AppConfiguration
import com.priveren.ddcs.lillycloud.models.configuration.LC3IdentityProviderResponse
import java.time.Instant
import io.reactivex.rxjava3.core.Observable

/**
 * Every call returns an Observable stream rather than a value, so nothing reaches the server until the
 * caller subscribes.
 */
interface LCApplication<C> : LCBase {
    fun getAppSettings(): Observable<LC3AppSettingsResponse>

    /**
     * Populates the response according to the given query parameters.
     */
    fun getAppConfiguration(
        configVersion: String,
        market: String,
        locale: String,
        ifModifiedSince: Instant?
    ): Observable<LC3AppConfiguration<C>>

    /**
     * All filters are nullable. Passing null for one leaves that filter out of the query.
     */
    fun getIdentityProviders(
        id: String?,
        name: String?,
        systemId: String,
        isDisabled: Boolean?
    ): Observable<LC3IdentityProviderResponse>

    /**
     * The Boolean result reports whether the activation code was redeemed.
     */
    fun redeemActivationCode(activationCode: String): Observable<Boolean>

    fun updateAppSettings(appSettings: LC3AppSettingsUpdate): Observable<Boolean>
}
