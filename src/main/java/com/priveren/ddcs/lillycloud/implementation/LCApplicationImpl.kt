/*
 * Wraps the application endpoints of LCApplicationService as Observables that run on the io
 * scheduler and resubscribe through the shared retry handlers. The read calls emit the service's
 * responses, and the raw configuration body is decoded into the caller's type through LC3Moshi.
 * The write calls, redeeming an activation code and updating settings, finish on the service side
 * and are then turned into a single true. LCBase operations are delegated to the supplied
 * LCBaseImpl.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LC3Moshi
import com.priveren.ddcs.lillycloud.LCApplication
import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsResponse
import com.priveren.ddcs.lillycloud.models.appsettings.LC3AppSettingsUpdate
import com.priveren.ddcs.lillycloud.models.configuration.LC3AppConfiguration
import com.priveren.ddcs.lillycloud.models.configuration.LC3IdentityProviderResponse
import com.priveren.ddcs.lillycloud.models.softwareactivation.LC3ActivationCode
import com.priveren.ddcs.lillycloud.services.user.LCApplicationService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import java.net.HttpURLConnection
import java.time.Instant

/**
 * appConfigurationClass selects the Moshi adapter for the configuration payload; when it is null
 * no body is decoded and configuration stays null.
 */
internal class LCApplicationImpl<C>(private val appConfigurationClass: Class<C>?,
                                    baseImpl: LCBaseImpl) : LCApplication<C>, LCBase by baseImpl {

    /**
     * The service is given ifModifiedSince, and its raw Response is kept until map so the status
     * code can be checked before any parsing.
     */
    override fun getAppConfiguration(configVersion: String,
                                     market: String,
                                     locale: String,
                                     ifModifiedSince: Instant?): Observable<LC3AppConfiguration<C>> {
        return (LCApplicationService.instance as LCApplicationService)
            .getAppConfiguration(configVersion, market, locale, ifModifiedSince)
            .map { withParsedAppConfiguration(it) }
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    override fun getAppSettings(): Observable<LC3AppSettingsResponse> {
        return (LCApplicationService.instance as LCApplicationService)
            .getAppSettings()
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    override fun getIdentityProviders(id: String?, name: String?, systemId: String, isDisabled: Boolean?): Observable<LC3IdentityProviderResponse> {
        return (LCApplicationService.instance as LCApplicationService)
            .getIdentityProviders(id, name, systemId, isDisabled)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    /**
     * The service call completes without a value, so andThen emits true once it finishes;
     * Completable.retryWhen takes a Flowable of errors, hence retryFlowableHandler instead of the
     * Observable handler.
     */
    override fun redeemActivationCode(activationCode: String): Observable<Boolean> {
        return LCApplicationService.instance
            .redeemActivationCode(LC3ActivationCode(activationCode))
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    override fun updateAppSettings(appSettings: LC3AppSettingsUpdate): Observable<Boolean> {
        return LCApplicationService.instance
            .updateAppSettings(appSettings)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * Only the configuration field of a fresh wrapper is filled. Example: code 304 gives
     * configuration null; code 200 with a JSON body and a non-null class decodes that body; a null
     * body is read as an empty string, which the adapter rejects with an IOException.
     */
    @Throws(IOException::class)
    private fun withParsedAppConfiguration(networkResponse: Response<ResponseBody>): LC3AppConfiguration<C> {
        val parsedResponse = LC3AppConfiguration<C>()
        // A 304 (not modified) response leaves the configuration unset
        val appConfig: C? = when (networkResponse.code()) {
            HttpURLConnection.HTTP_NOT_MODIFIED -> null
            else -> appConfigurationClass?.let { LC3Moshi.instance.adapter(it).fromJson(networkResponse.body()?.string() ?: "") }
        }
        parsedResponse.configuration = appConfig

        return parsedResponse
    }
}
