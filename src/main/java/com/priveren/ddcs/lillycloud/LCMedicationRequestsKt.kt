/*
 * Converts JSON string fields to typed objects and back through the shared LC3Moshi adapter,
 * changing the passed object in place: observation details in both directions, and a medication
 * administration update's supporting information in the parse direction only.
 */
package com.priveren.ddcs.lillycloud

import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministrationUpdate
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation

import java.io.IOException

@Throws(IOException::class)
fun <O> Class<O>?.deserializeDetails(
    observation: LC3Observation<O>?,
) {
    // A null observation is skipped; a null JSON string or a null receiver class sets
    // parsedDetails to null.
    observation?.also { obs ->
        obs.parsedDetails =
            obs.details?.let { json ->
                this?.let { LC3Moshi.instance.adapter(this).fromJson(json) }
            }
    }
}

@Throws(IOException::class)
fun <M> Class<M>?.deserializeInfo(
    medicationAdministration: LC3MedicationAdministrationUpdate<M>?,
) {
    // Follows the same pattern as the record overload; Kotlin picks this overload when the
    // argument is an update object.
    medicationAdministration?.also { medAdmin ->
        medAdmin.parsedSupportingInformation =
            medAdmin.supportingInformation?.let { json ->
                this?.let { LC3Moshi.instance.adapter(this).fromJson(json) }
            }
    }
}

fun <O> Class<O>?.serializeDetails(
    observation: LC3Observation<O>?,
) {
    // A null parsedDetails or a null class clears details to null.
    observation?.also { obs ->
        obs.details =
            obs.parsedDetails?.let { obj ->
                this?.let { LC3Moshi.instance.adapter(this).toJson(obj) }
            }
    }
}
