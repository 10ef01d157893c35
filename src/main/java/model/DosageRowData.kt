package model

/**
 * One row of the up-next schedule. [type] 0 is a month header ([monthTitle], with the last-dose
 * text in [headerText] and the dosing-schedule text in [dosageText]), 1 a dose or infusion on
 * [date] ([dosageItemText]) and 2 a milestone on [date] ([milestoneItemText]).
 */
data class DosageRowData(
    val date: Long? = null,
    val type: Int = 0,
    val isUpcomingMilestone: Boolean = false,
    val isLastMilestone: Boolean = false,
    val milestoneItemText: ItemText? = null,
    val dosageItemText: MedicationCard? = null,
    val monthTitle: String? = null,
    val headerText: String? = null,
    val dosageText: String? = null
)
