package app.work.constraints

import androidx.work.Logger

// Initialize the log tag used for constraint trackers.
val constraintsTrackerTag: String = Logger.tagWithPrefix("WorkConstraintsTracker")
