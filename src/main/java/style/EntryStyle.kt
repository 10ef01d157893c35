package style

/**
 * Drawing style carried as the data of a logbook chart entry: which icon marks the bar
 * (0 none, 1 the logged-entry icon).
 */
data class EntryStyle(val iconType: Int = 0)
