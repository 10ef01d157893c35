/*
 * Adapts the repository's remote-response handling to a suspending function that takes two
 * arguments. This lets it be passed wherever the observation result and the med-admin result are
 * delivered together as a pair of Either values.
 */
package com.priveren.vc.repository.progress

import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import oa.MedAdminRecordsModel
import model.ObservationRecords

/**
 * Suspending callback that forwards both server responses unchanged to the repository, which
 * decides how failures and null bodies are handled.
 */
internal class LogbookRemoteResponseHandler(
    private val repository: LogbookRepositoryImpl,
) : suspend (Either<Failure, ObservationRecords>, Either<Failure, MedAdminRecordsModel>) -> Unit {

    /**
     * Each Either holds a Failure on the left or the response body on the right.
     */
    override suspend fun invoke(
        observationResponse: Either<Failure, ObservationRecords>,
        medAdminResponse: Either<Failure, MedAdminRecordsModel>,
    ) {
        // Both responses arrive together, so a failure in one is handled alongside the other's
        // result.
        repository.onRemoteResponseReceived(observationResponse, medAdminResponse)
    }
}
