package model

/**
 * The up-next medication card of one phase (`component.upNext.component.medicationCard.phaseType`
 * entries): the phase it belongs to (a [com.priveren.vc.common.enums.UserEventType.userEventType]
 * value), its configured [name] and its text, whose `{doseAmount}` is filled in.
 */
data class MedicationCard(
    val phaseType: String? = null,
    var text: String? = null,
    val name: String? = null
)
