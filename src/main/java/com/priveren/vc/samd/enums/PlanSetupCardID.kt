/*
 * Maps each plan set-up card to its string configuration key.
 */
package com.priveren.vc.samd.enums

/**
 * Keys of the plan set-up cards under `component.card` of the medication-plan module.
 */
enum class PlanSetupCardID(val value: String) {
    BEGIN_SETUP("beginSetup"),
    CONTINUE_SETUP("continueSetup")
}
