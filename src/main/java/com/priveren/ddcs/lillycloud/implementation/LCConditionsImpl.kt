package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCConditions
import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.LC3JWT
import com.priveren.ddcs.lillycloud.models.LC3PostSuccessResponse
import com.priveren.ddcs.lillycloud.models.conditions.LC3Condition
import com.priveren.ddcs.lillycloud.models.conditions.LC3ConditionResults
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.conditions.LCConditionsService
import java.time.Instant
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * An instance of LCConditions will implement both interfaces, subsequently allowing you access to the library's methods.
 * @see LCConditions
 * @see LCBase
 * @param baseImpl the Base Implementation of the library.
 */
class LCConditionsImpl(private val baseImpl: LCBaseImpl) : LCConditions, LCBase by baseImpl {
    /**
     * Creates a Condition and emits its id; errors are passed to the retry handler.
     * @see LC3Condition
     */
    override fun createCondition(lc3Condition: LC3Condition): Observable<String> {
        // Only createResponse.id is emitted. The rest of LC3PostSuccessResponse is dropped, and
        // callers get the new Condition's id as a String.
        return LCConditionsService.instance.createCondition(lc3Condition)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
            .flatMap { createResponse: LC3PostSuccessResponse ->
                Observable.just(createResponse.id)
            }
    }

    /**
     * Fetches Conditions matching the given filters; errors are passed to the retry handler.
     */
    override fun getConditions(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        id: String?,
        startCreatedAt: Instant?,
        endCreatedAt: Instant?,
        startUpdatedAt: Instant?,
        endUpdatedAt: Instant?,
        orderBy: OrderBy?,
        sort: Sort?,
    ): Observable<LC3ConditionResults> {
        // All filters are nullable and are passed on positionally, with no defaults or checks
        // here. Their order must match the service signature, because swapping two Instant
        // arguments, such as startCreatedAt and startUpdatedAt, would still compile but filter on
        // the wrong field. Leaving every argument null leaves the query unfiltered on this side.
        return LCConditionsService.instance.getConditions(
            limit,
            page,
            pagination,
            id,
            startCreatedAt,
            endCreatedAt,
            startUpdatedAt,
            endUpdatedAt,
            orderBy,
            sort,
        )
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    /**
     * Updates a Condition; errors are passed to the retry handler, and true is emitted on completion.
     * @see LC3Condition
     */
    override fun updateCondition(id: String, lc3Condition: LC3Condition): Observable<Boolean> {
        // Both id and the body go to the service. The chain follows the completion pattern with
        // retryFlowableHandler and then Observable.just(true), so success always emits true and failure
        // arrives only as an error.
        return LCConditionsService.instance.updateCondition(id, lc3Condition)
            .subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler())
            .andThen(Observable.just(true))
    }

    /**
     * The auth methods forward to baseImpl, the same object used for the LCBase delegation.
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
