package com.priveren.ddcs.lillycloud.models.medicationadministration

import com.priveren.ddcs.lillycloud.DataString
import com.priveren.ddcs.lillycloud.enums.LC3MedicationAdministrationStatus
import com.priveren.ddcs.lillycloud.models.LC3Code
import com.priveren.ddcs.lillycloud.models.LC3Identifier
import com.squareup.moshi.Json
import java.time.Instant

/**
 * Medication administration entry model.
 *
 * [parsedSupportingInformation] holds the parsed form of [supportingInformation] and is not serialized.
 */
data class LC3MedicationAdministration<M> @JvmOverloads constructor(
    var resourceType: String? = null,
    var medicationCodeableConcept: LC3Code? = null,
    var effectiveDateTime: Instant? = null,
    var effectiveTimeOffsetMinutes: Int? = null,
    var issued: Instant? = null,
    var issuedOffsetMinutes: Int? = null,
    var prescription: LC3Prescription? = null,
    var dosage: LC3Dosage? = null,
    var notGiven: Boolean? = null,
    var userModified: Boolean? = null,
    var userDeleted: Boolean? = null,
    var logBookEntryId: String? = null,
    @Json(name = "device") var devices: List<LC3MedAdministrationDeviceIdentifier>? = null,
    @DataString var supportingInformation: String? = null,
    @Json(name = "identifier") var identifiers: List<LC3Identifier>? = null,
    @Transient var parsedSupportingInformation: M? = null,
    var status: LC3MedicationAdministrationStatus? = null,
    var updatedAt: Instant? = null,
    var originalValue: LC3MedicationAdministration<M>? = null,
    var id: String? = null,
)
