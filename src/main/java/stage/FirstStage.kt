package stage

/**
 * The first screen of the program's medication-plan setup
 * (`medicationPlanSetup.component.firstScreen` in the remote configuration): the setup stage to
 * start from for the injection phase and for the infusion phase
 * ([com.priveren.vc.samd.enums.SetupStage] values).
 */
data class FirstStage(
    val injectionSetupStage: String? = null,
    val infusionSetupStage: String? = null
) {
    /** The stage the infusion plan set-up starts at, under the name the adjust-infusion screen uses. */
    val id: String?
        get() = infusionSetupStage
}
