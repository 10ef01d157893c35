package dose

/**
 * Texts of the manual dose log form as the remote config gives them
 * ("component.manual.component.log.text" of the evveZa module).
 */
data class DoseItem(
    val title: String? = null,
    val subtitle: String? = null,
    val buttonText: String? = null,
    val buttonDescription: String? = null,
)
