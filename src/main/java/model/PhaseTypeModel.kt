package model

/**
 * One phase option of the plan phase selection, read from the config planPhaseSelectionItems.
 */
data class PhaseTypeModel(
    val stageName: String = "",
)
