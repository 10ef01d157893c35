package symptom

/**
 * A symptom as a page of the symptom carousel (SymptomPageContent) shows it: its id, the labels of its mildest and
 * most severe level, whether the slider shows them at its ends ([displayMargin]), and its [settings].
 */
data class Symptom(
    val id: String,
    val mildLabel: String? = null,
    val severeLabel: String? = null,
    val displayMargin: Boolean = false,
    val settings: Settings = Settings(),
) {
    /** The scale its severity is rated on ([rangeType]), and whether a photo may be logged with it. */
    data class Settings(
        val rangeType: String? = null,
        val allowsPhoto: Boolean = false,
    )
}
