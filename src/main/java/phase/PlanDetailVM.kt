package phase

import app.events2.Icon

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
    val dosageFrequencyText: String? = null,
    // What the completed-plan card (DashboardPlanBindingImpl) shows of the phase: its texts, the button's label
    // and its icons (the first is the active one while the treatment map shows, else the default one).
    val subtitle: String? = null,
    val date: String? = null,
    val status: String? = null,
    val hint: String? = null,
    val buttonText: String? = null,
    val activeIcon: Icon? = null,
    val defaultIcon: Icon? = null,
    val secondIcon: Icon? = null,
    val thirdIcon: Icon? = null
)
