package com.priveren.ddcs.lillycloud.models.observations

import com.priveren.ddcs.lillycloud.DataString
import com.priveren.ddcs.lillycloud.enums.LC3ObservationStatus
import com.priveren.ddcs.lillycloud.models.LC3Code
import com.priveren.ddcs.lillycloud.models.LC3Component
import com.priveren.ddcs.lillycloud.models.LC3Identifier
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3Quantity
import com.squareup.moshi.Json
import java.time.Instant

/**
 * A generic observation entity.
 *
 * This class represents a single observation data point, containing details about a measurement,
 * its value, and the context in which it was recorded.
 *
 * @param O The type of the parsed details contained within the observation. This allows for
 * associating strongly-typed data with the generic observation structure.
 *
 * @property id The identifier of the observation.
 * @property resourceType The type of the resource.
 * @property code The code describing the type of observation.
 * @property effectiveDateTime The date and time when the observation was effective.
 * @property effectiveTimeOffsetMinutes The timezone offset in minutes for the [effectiveDateTime].
 * @property issued The instant at which the observation was issued.
 * @property issuedOffsetMinutes The timezone offset in minutes for the [issued] date.
 * @property effectivePeriod The period over which the observation was effective.
 * @property userModified Flag indicating if the value was modified by the user.
 * @property userDeleted Flag indicating if the observation was deleted by the user.
 * @property logBookEntryId The ID of the associated logbook entry.
 * @property details A string containing details of the observation.
 * @property device The device used to capture the observation.
 * @property valueQuantity The quantitative value of the observation.
 * @property valueString The non-quantitative value of the observation.
 * @property identifiers A list of identifiers for the observation.
 * @property parsedDetails A strongly-typed object representing the parsed [details]; not serialized.
 * @property components A list of components of the observation.
 * @property performers A list of performers of the observation.
 * @property originalValue The original value of the observation.
 * @property status The status of the observation.
 * @property updatedAt The instant at which the observation was last updated.
 * @property partOf A list of references to what this observation is part of.
 */
data class LC3Observation<O>(
    var id: String? = null,
    val resourceType: String? = null,
    val code: LC3Code,
    val effectiveDateTime: Instant? = null,
    val effectiveTimeOffsetMinutes: Int? = null,
    val issued: Instant,
    val issuedOffsetMinutes: Int? = null,
    val effectivePeriod: LC3EffectivePeriod? = null,
    val userModified: Boolean? = null,
    val userDeleted: Boolean? = null,
    val logBookEntryId: String? = null,
    @DataString var details: String? = null,
    val device: LC3Device? = null,
    val valueQuantity: LC3Quantity? = null,
    val valueString: String? = null,
    @Json(name = "identifier") var identifiers: List<LC3Identifier>? = null,
    @Transient var parsedDetails: O? = null,
    @Json(name = "component") val components: List<LC3Component>? = null,
    @Json(name = "performer") val performers: List<LC3Performer>? = null,
    val originalValue: LC3Observation<O>? = null,
    val status: LC3ObservationStatus? = null,
    val updatedAt: Instant? = null,
    val partOf: List<LC3PartOf>? = null
)
