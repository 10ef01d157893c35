/*
 * Defines the fixed set of singleton states a topical flow can be in.
 */
package com.priveren.vc.samd.ui.topical

sealed class TopicalFlowState {
    object Idle : TopicalFlowState()
    object Loading : TopicalFlowState()
    object Success : TopicalFlowState()
    object Failure : TopicalFlowState()
    object Empty : TopicalFlowState()
    object Retry : TopicalFlowState()
}
