/*
 * Wraps each medication-statement service call so that it runs on RxJava's IO scheduler and goes
 * through the shared retry handlers, then reshapes the reply for the caller. The two
 * createMedicationStatement overloads differ by request type: the single-statement form emits only
 * the new id, and the batch-request form emits the whole response. The update call emits true once
 * the service signals completion.
 */
package com.priveren.ddcs.lillycloud.implementation

import com.priveren.ddcs.lillycloud.LCBase
import com.priveren.ddcs.lillycloud.LCMedicationStatements
import com.priveren.ddcs.lillycloud.enums.OrderBy
import com.priveren.ddcs.lillycloud.enums.Sort
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3GetMedicationStatementResponse
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatement
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatementUpdate
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3PostMedicationStatementResponse
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3PostMedicationStatementsRequest
import com.priveren.ddcs.lillycloud.retryFlowableHandler
import com.priveren.ddcs.lillycloud.retryObservableHandler
import com.priveren.ddcs.lillycloud.services.medicationstatements.LCMedicationStatementsService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Instant

/**
 * Every LCBase member is delegated to baseImpl, so this class adds only the medication-statement
 * operations.
 */
internal class LCMedicationStatementsImpl(private val baseImpl: LCBaseImpl) : LCMedicationStatements,
    LCBase by baseImpl {

    override fun createMedicationStatement(lc3MedicationStatement: LC3MedicationStatement): Observable<String> {
        // subscribeOn comes before retryWhen, so each resubscription after a failure also runs on
        // the IO scheduler. Each response is then mapped to its id string.
        return LCMedicationStatementsService.instance.createMedicationStatement(lc3MedicationStatement)
            .subscribeOn(Schedulers.io()).retryWhen(retryObservableHandler())
            .flatMap { response -> Observable.just(response.id) }
    }

    override fun getMedicationStatements(
        limit: Int?,
        page: Int?,
        pagination: Boolean?,
        id: String?,
        startDateAsserted: Instant?,
        endDateAsserted: Instant?,
        startUpdatedAt: Instant?,
        endUpdatedAt: Instant?,
        sort: Sort?,
        orderBy: OrderBy?
    ): Observable<LC3GetMedicationStatementResponse> {
        // Every filter is forwarded by name, unchanged, and the service's response is emitted as
        // is; a retry resubscribes and sends the same query again.
        return LCMedicationStatementsService.instance.getMedicationStatements(
            limit = limit,
            page = page,
            pagination = pagination,
            id = id,
            startDateAsserted = startDateAsserted,
            endDateAsserted = endDateAsserted,
            startUpdatedAt = startUpdatedAt,
            endUpdatedAt = endUpdatedAt,
            sort = sort,
            orderBy = orderBy
        )
            .subscribeOn(Schedulers.io())
            .retryWhen(retryObservableHandler())
    }

    override fun updateMedicationStatement(
        id: String,
        lc3MedicationStatementUpdate: LC3MedicationStatementUpdate,
    ): Observable<Boolean> {
        // The update stream only signals completion, so its retry handler works on a Flowable of
        // errors. andThen emits true only after completion; if the update ends in error, that
        // error is passed on and true is never emitted.
        return LCMedicationStatementsService.instance
            .updateMedicationStatement(id, lc3MedicationStatementUpdate).subscribeOn(Schedulers.io())
            .retryWhen(retryFlowableHandler()).andThen(Observable.just(true))
    }

    override fun createMedicationStatement(lc3MedicationStatement: LC3PostMedicationStatementsRequest): Observable<LC3PostMedicationStatementResponse> {
        // flatMap re-emits each response unchanged, so the caller receives the full post response,
        // not just an id.
        return LCMedicationStatementsService.instance.createMedicationStatement(lc3MedicationStatement)
            .subscribeOn(Schedulers.io()).retryWhen(retryObservableHandler())
            .flatMap { response -> Observable.just(response) }

    }
}
