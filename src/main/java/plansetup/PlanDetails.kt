package plansetup

/**
 * Texts of a plan set-up card of the plan tab (`component.card.<card>.text` of the
 * medication-plan module): title, subtitle and button text.
 */
data class PlanDetails(
    val title: String? = null,
    val subtitle: String? = null,
    val buttonText: String? = null
)
