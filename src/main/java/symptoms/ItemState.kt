package symptoms

/**
 * One configured symptom (or accident / flare condition) as the remote configuration lists it,
 * plus its selection state in the lists that show it.
 */
data class ItemState(
    val id: String = "",
    val text: String? = null,
    val scaleId: String? = null,
    val levelIds: List<String>? = null,
    val order: Int? = null,
    val code: String? = null,
    val display: String? = null,
    val observationId: String? = null,
    val selectedValues: List<String>? = null,
    val count: Int? = null,
    val level: Int? = null,
) {
    var isSelected: Boolean = false
}
