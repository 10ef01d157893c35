/*
 * Wraps a LogbookModel in a LogbookResult and passes it to a callback supplied by the caller,
 * directly within the same call. The loading and empty states build new models.
 * enrichAndEmitResponse instead changes the records of the model it receives in place, filling in
 * level text, color and symptom text from the two configurators, and then emits that same model as
 * Success. Nothing is kept between calls.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import com.priveren.vc.ui.dashboard.progress.LogbookConfigurator
import result.LogbookResult
import logbook.LogbookModel

class LogbookResultPresenter(
    private val configurator: LogbookConfigurator,
    private val symptomConfigurator: MySymptomConfigurator,
) {
    fun emitLoadingState(logbookResultCallback: (result: LogbookResult<LogbookModel>) -> Unit) {
        val logbookModel = LogbookModel(isLoading = true)
        val success = LogbookResult.Success(logbookModel)
        logbookResultCallback.invoke(success)
    }

    /**
     * Passes the given model to the callback wrapped as LogbookResult.Error.
     */
    fun emitResponse(
        logbookResponse: LogbookModel,
        logbookResultCallback: (result: LogbookResult<LogbookModel>) -> Unit,
    ) { logbookResultCallback.invoke(LogbookResult.Error(logbookResponse)) }

    fun emitEmptyState(logbookResultCallback: (result: LogbookResult<LogbookModel>) -> Unit) {
        // only the first two flags are set explicitly, the rest keep their defaults
        val logbookModel = LogbookModel(false, false)
        logbookResultCallback.invoke(LogbookResult.Success(logbookModel))
    }

    fun enrichAndEmitResponse(
        logbookResponse: LogbookModel,
        logbookResultCallback: (result: LogbookResult<LogbookModel>) -> Unit,
    ) {
        // Records are enriched only when hasRecords is true and records is non-null. Otherwise the
        // model is still emitted as Success, unchanged.
        logbookResponse.takeIf { it.hasRecords }?.records?.forEach {
            it.symptomLevelText = resolveSymptomLevelText(it)
            it.severityColor = configurator.getPrimaryMediumColor()
            it.text = symptomConfigurator.findSymptomText(it.symptomConfigId)
        }
        logbookResultCallback.invoke(LogbookResult.Success(logbookResponse))
    }

    /**
     * Returns an empty string when no symptom level is found for the record or its logbookDisplay
     * is null.
     */
    fun resolveSymptomLevelText(symptomRecord: SymptomRecord): String =
        configurator.findSymptomLevel(symptomRecord)?.logbookDisplay ?: ""
}
