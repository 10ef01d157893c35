package com.priveren.vc.nonsamd.ui.symptombaseline

/**
 * Single-shot click actions sent through clickEvents for the screen to handle.
 */
sealed class SymptomBaselineEvent {
    object BackClick : SymptomBaselineEvent()
    object SaveClick : SymptomBaselineEvent()
    object DeleteClick : SymptomBaselineEvent()
    object EditClick : SymptomBaselineEvent()
    object AddClick : SymptomBaselineEvent()
    object DismissClick : SymptomBaselineEvent()
    object ConfirmClick : SymptomBaselineEvent()
}
