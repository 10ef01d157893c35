package severity

/** One level of a severity scale: its [value] on the symptom slider and the [label] shown for it. */
data class SeverityLevel(
    val value: Int,
    val label: String,
)
