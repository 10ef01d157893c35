package com.priveren.ddcs.lillycloud.models.medicationrequests

import com.priveren.ddcs.lillycloud.models.LC3Code
import com.priveren.ddcs.lillycloud.models.LC3Identifier
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3SupportingInformation
import com.squareup.moshi.Json

import java.time.Instant

/**
 * C3 Medication Request model
 *
 * **/
data class LC3MedicationRequest<O, M, R>(
    // type of the resource
    var resourceType: String? = null,

    // medication code
    var medicationCodeableConcept: LC3Code? = null,

    // when the request has been created
    var authoredOn: Instant? = null,

    // offset value in minutes associated to authoredOn
    var authoredOnOffsetMinutes: Int? = null,

    // the request this one is based on
    var basedOn: LC3BasedOn? = null,

    // a list of dosage instruction
    @Json(name = "dosageInstruction") var dosageInstructions: List<LC3DosageInstruction>? = null,

    // the id of the matching log book entry
    var logBookEntryId: String? = null,

    // field with information that confer more context of use to the resource
    var supportingInformation: LC3SupportingInformation<O, M, R>? = null,

    // the identifiers of this resource
    @Json(name = "identifier") var identifiers: List<LC3Identifier>? = null,

    // the id of the resource
    @Json(name = "id") var lc3Id: String? = null,

    // boolean field to note an entry has been deleted by the user
    var userDeleted: Boolean? = null,

    // whether a record has been modified by the user
    var userModified: Boolean? = null
)
