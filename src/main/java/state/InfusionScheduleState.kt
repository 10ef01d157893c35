package state

/**
 * Success-screen copy of an infusion schedule change, read from the config (title, description and
 * ribbon text); fields stay empty when the config lacks them.
 */
data class InfusionScheduleState(
    val title: String = "",
    val description: String = "",
    val ribbon: String = "",
)
