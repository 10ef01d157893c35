/*
 * Closed set of accident screen states, so a when over them can be exhaustive.
 */
package com.priveren.vc.nonsamd.ui.accident

sealed class AccidentState {

    object LoadingState : AccidentState()
    object ErrorState: AccidentState()
    object ContentState: AccidentState()
    object EmptyState : AccidentState()
    object SuccessState: AccidentState()
}
