package dates

/**
 * A closed range of dates (or date strings / instants) from [start] to [endInclusive], both
 * included; [end] reads the same bound as endInclusive.
 */
data class DateRange<T : Comparable<T>>(
    override val start: T,
    override val endInclusive: T
) : ClosedRange<T> {
    val end: T get() = endInclusive
}
