package app.medication

/** The medication a dose card names: its label is the dose amount text of the condition. */
data class Medication(val label: String?)
