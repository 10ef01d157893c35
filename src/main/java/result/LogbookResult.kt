/*
 * Error and Progress extend LogbookResult<Nothing>, and the out variance lets them stand for any
 * LogbookResult<T>. A when over the three cases is therefore exhaustive.
 */
package result

import logbook.LogbookModel

/**
 * What a logbook load reports to its caller: the model to show, the model of a failed load, a
 * failure, or whether the progress indicator is shown.
 */
sealed class LogbookResult<out T> {
    data class Success<out T>(val data: T) : LogbookResult<T>()

    data class Error(val data: LogbookModel) : LogbookResult<Nothing>()

    data class Progress(val isLoading: Boolean) : LogbookResult<Nothing>()
}
