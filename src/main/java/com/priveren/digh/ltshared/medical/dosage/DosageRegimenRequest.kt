/*
 * Carries a product's dosage regimens along with condition, country and a finiteness flag stored
 * as text.
 */
package com.priveren.digh.ltshared.medical.dosage

import kotlinx.serialization.Serializable

@Serializable
data class DosageRegimenRequest(
    val condition: String?,
    val country: String?,
    val dosageRegimens: List<DosageRegimen>?,
    val isFinite: String?,
    val vcProductId: String?,
)
