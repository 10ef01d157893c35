/*
 * Converts a medication administration record's supporting information between its JSON string and
 * a parsed M through the shared LC3Moshi adapter, changing the record in place.
 */
package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration

import java.io.IOException

@Throws(IOException::class)
fun <M> Class<M>?.deserializeInfo(
    medicationAdministration: LC3MedicationAdministration<M>?,
) {
    // A null JSON string or a null receiver class overwrites the parsed field with null; a null
    // record is left untouched.
    medicationAdministration?.also { medAdmin ->
        medAdmin.parsedSupportingInformation =
            medAdmin.supportingInformation?.let { json ->
                this?.let { LC3Moshi.instance.adapter(this).fromJson(json) }
            }
    }
}

fun <M> Class<M>?.serializeInfo(
    medicationAdministration: LC3MedicationAdministration<M>?,
) {
    // In the same way, a null parsed object or a null class clears the JSON string to null.
    medicationAdministration?.also { medAdmin ->
        medAdmin.supportingInformation =
            medAdmin.parsedSupportingInformation?.let { obj ->
                this?.let { LC3Moshi.instance.adapter(this).toJson(obj) }
            }
    }
}
