package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCCassieConsents
import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsent
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsentsPost
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.cassieconsents.LCCassieConsentsService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Both interfaces are served by one baseImpl. Auth calls below forward to it, and consent calls go
 * to LCCassieConsentsService.instance.
 */
class LCCassieConsentsImpl(private val baseImpl: LCBaseImpl) : LCCassieConsents, LCBase by baseImpl {
    /**
     * Creates Cassie Consents; errors are passed to the retry handler, and true is emitted on completion.
     */
    override fun createCassieConsents(lc3CassieConsentsToCreate: LC3CassieConsentsPost): Observable<Boolean> {
        // The chain uses subscribeOn and retryWhen with retryFlowableHandler, not the observable handler, and then
        // moves on to andThen(Observable.just(true)). The emitted value is always the constant true, so a failed
        // request shows up as an error and never as false.
        return LCCassieConsentsService.instance.createCassieConsents(lc3CassieConsentsToCreate)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * Fetches Cassie Consents; errors are passed to the retry handler.
     * @see LC3CassieConsent
     */
    override fun getCassieConsents(): Observable<List<LC3CassieConsent>> {
        // The service result is returned without any mapping step, so the list type must match the
        // service's return type exactly.
        return LCCassieConsentsService.instance.getCassieConsents()
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    /**
     * These calls forward to baseImpl, so they behave the same as the delegated LCBase.
     */
    override fun authorize(): Observable<Boolean> {
        return baseImpl.authorize()
    }

    override fun authorizeLogin(): Observable<LC3JWT> {
        return baseImpl.authorizeLogin()
    }

    override fun refreshOktaTokens(): Observable<Boolean> {
        return baseImpl.refreshOktaTokens()
    }

    override fun getOktaAuthToken(): Single<String> {
        return baseImpl.getOktaAuthToken()
    }
}
