package com.priveren.vc.nonsamd.ui.flare

/**
 * Screen states; each is a singleton object, so compare them by identity or with when.
 */
sealed class FlareUiState {
    object IdleState : FlareUiState()
    object LoadingState : FlareUiState()
    object SuccessState : FlareUiState()
    object FailureState : FlareUiState()
    object EmptyState : FlareUiState()
    object ContentState : FlareUiState()

    companion object {
        // What the sheet's buttons send: back is handled as the idle state, close as loading
        // and delete as success (see FlareActivity).
        val Back: FlareUiState get() = IdleState
        val Close: FlareUiState get() = LoadingState
        val Delete: FlareUiState get() = SuccessState
    }
}
