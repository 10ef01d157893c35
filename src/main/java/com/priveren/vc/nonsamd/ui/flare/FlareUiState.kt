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
}
