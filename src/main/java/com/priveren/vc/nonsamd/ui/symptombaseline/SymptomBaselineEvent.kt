/*
 * Defines the fixed set of screen actions for the symptom baseline flow, sent to observers as
 * single objects without data.
 */
package com.priveren.vc.nonsamd.ui.symptombaseline

sealed class SymptomBaselineEvent {
    object BackClick : SymptomBaselineEvent()
    object SaveClick : SymptomBaselineEvent()
    object ContinueClick : SymptomBaselineEvent()
    object DoneClick : SymptomBaselineEvent()
    object LogbookClick : SymptomBaselineEvent()
    object InfoCardClick : SymptomBaselineEvent()
    object EditBackClick : SymptomBaselineEvent()
}
