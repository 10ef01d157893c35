/*
 * Pairs each dose regimen phase with a camel-case string id.
 */
package com.priveren.digh.ltshared.enum_

enum class DoseRegimenPhases(val id: String) {
    LOADING_DOSE("loadingDose"),
    KEEP_GOING("keepGoing"),
    MAINTENANCE("maintenance")
}
