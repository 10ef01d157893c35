package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCCassieConsents
import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsent
import com.priveren.ddcs.lillycloud.models.cassieconsent.LC3CassieConsentsPost
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.cassieconsents.LCCassieConsentsService
import kg.h_2
import kg.l_2
import tg.a_2

/**
 * Both interfaces are served by one baseImpl. Auth calls below forward to it, and consent calls go
 * to LCCassieConsentsService.instance.
 */
class LCCassieConsentsImpl(private val baseImpl: LCBaseImpl) : LCCassieConsents, LCBase by baseImpl {
    /**
     * Creates Cassie Consents; errors are passed to the retry handler, and true is emitted on completion.
     */
    override fun createCassieConsents(lc3CassieConsentsToCreate: LC3CassieConsentsPost): h_2<Boolean> {
        // The chain uses f and d with retryFlowableHandler, not the observable handler, and then
        // moves on to h_2.l(true). The emitted value is always the constant true, so a failed
        // request shows up as an error and never as false.
        return LCCassieConsentsService.instance.createCassieConsents(lc3CassieConsentsToCreate)
            .f(a_2.a())
            .d(retryFlowableHandler())
            .b(h_2.l(true))
    }

    /**
     * Fetches Cassie Consents; errors are passed to the retry handler.
     * @see LC3CassieConsent
     */
    override fun getCassieConsents(): h_2<List<LC3CassieConsent>> {
        // The service result is returned without any mapping step, so the list type must match the
        // service's return type exactly.
        return LCCassieConsentsService.instance.getCassieConsents()
            .v(a_2.a())
            .p(retryObservableHandler())
    }

    /**
     * These calls forward to baseImpl, so they behave the same as the delegated LCBase.
     */
    override fun authorize(): h_2<Boolean> {
        return baseImpl.authorize()
    }

    override fun authorizeLogin(): h_2<LC3JWT> {
        return baseImpl.authorizeLogin()
    }

    override fun refreshOktaTokens(): h_2<Boolean> {
        return baseImpl.refreshOktaTokens()
    }

    override fun getOktaAuthToken(): l_2<String> {
        return baseImpl.getOktaAuthToken()
    }
}
