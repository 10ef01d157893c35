package phase

/**
 * One phase card of the plan tab, as configured under `component.card.planDetails.phaseType` of
 * the medication-plan module: the phase it stands for (a
 * [com.priveren.vc.common.enums.UserEventType.userEventType] value), its title and the dose texts
 * shown for a single dose or a dose frequency (`{dosageFrequency}` / `{displayUnit}` are filled in).
 */
data class PlanDetailVM(
    val id: String? = null,
    val userEventType: String? = null,
    var title: String? = null,
    val singleDoseText: String? = null,
    val dosageFrequencyText: String? = null
)
