/*
 * Builds an Observation resource whose code, timing, value and flags are set through chained
 * setters before build is called. build reads the first coding from the ResourceBuilder base
 * class, so at least one coding must be present. Three lateinit fields must also be set first:
 * details by setDetails, the issued time by setIssuedDateTime and the log book entry id by
 * setLogBookEntryId. Timing is either a single effective instant or a period, and the issued
 * offset is read when build runs.
 */
package app.builders

import android.content.Context
import app.request.ObservationBuilder as ResourceBuilder
import com.priveren.ddcs.lillycloud.models.LC3Code
import com.priveren.ddcs.lillycloud.models.observations.LC3EffectivePeriod
import com.priveren.ddcs.lillycloud.models.observations.LC3Observation
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3Quantity
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.networking.models.Observation
import java.time.Instant
import java.util.UUID

class ObservationBuilder(context: Context, configManager: ConfigManager) : ResourceBuilder<LC3Observation<Observation>>(context, configManager) {
    /**
     * Defaults to an empty string, so valueString is non-null unless setDescription passes null.
     */
    private var description: String? = ""
    private lateinit var logBookEntryId: String
    private var effectiveDateTime: Instant? = null
    private lateinit var issuedDateTime: Instant
    private lateinit var details: Observation
    private var effectiveOffset: Int? = null
    private var userDeleted: Boolean? = null
    private var userModified: Boolean? = null
    private var quantity: LC3Quantity? = null
    private var observationId: String? = null

    private var periodStart: Instant? = null
    private var periodEnd: Instant? = null
    /**
     * Offsets are in minutes and stay 0 unless setPeriod supplies them.
     */
    private var periodStartOffset: Int = 0
    private var periodEndOffset: Int = 0

    /**
     * Empties the inherited codings; because build reads codings.first(), a coding must be added
     * again before building or it throws NoSuchElementException.
     */
    fun clearCodings(): ObservationBuilder {
        codings.clear()
        return this
    }

    fun setDetails(type: String, configId: String?): ObservationBuilder {
        details = Observation(type, configId)
        return this
    }

    fun setEffectiveDateTime(instant: Instant, offset: Int): ObservationBuilder {
        this.effectiveDateTime = instant
        this.effectiveOffset = offset
        return this
    }

    /**
     * A null start means build sends no effective period at all, even when end is set; end on its
     * own may be null.
     */
    fun setPeriod(start: Instant?, end: Instant?, startOffsetMinutes: Int, endOffsetMinutes: Int): ObservationBuilder {
        this.periodStart = start
        this.periodEnd = end
        this.periodStartOffset = startOffsetMinutes
        this.periodEndOffset = endOffsetMinutes
        return this
    }

    fun setObservationId(lC3Identifier: String?): ObservationBuilder {
        this.observationId = lC3Identifier
        return this
    }

    fun setIssuedDateTime(instant: Instant): ObservationBuilder {
        this.issuedDateTime = instant
        return this
    }

    /**
     * A null value drops the whole quantity, including the unit passed in scaleType.
     */
    fun setQuantity(value: Float?, scaleType: String?): ObservationBuilder {
        quantity = if (value != null) {
            LC3Quantity().apply {
                unit = scaleType
                this.value = value
            }
        } else {
            null
        }
        return this
    }

    fun setDescription(value: String?): ObservationBuilder {
        this.description = value
        return this
    }

    fun setLogBookEntryId(uniqueValue: String?): ObservationBuilder {
        // A null input gets a fresh random UUID, so two calls with null give different ids.
        this.logBookEntryId = uniqueValue ?: UUID.randomUUID().toString()
        return this
    }

    fun setUserDeleted(userDeleted: Boolean?): ObservationBuilder {
        this.userDeleted = userDeleted
        return this
    }

    fun setUserModified(userModified: Boolean?): ObservationBuilder {
        this.userModified = userModified
        return this
    }

    override fun build(): LC3Observation<Observation> {
        // Built only when periodStart is set; for example, a start of 08:00 with offset 60 and a
        // null end gives a period that is open at its end.
        val effectiveDateTimes = periodStart?.let { start ->
            LC3EffectivePeriod(
                start = start,
                startOffsetMinutes = periodStartOffset,
                end = periodEnd,
                endOffsetMinutes = periodEndOffset,
            )
        }

        val observation = LC3Observation(
            resourceType = "Observation",
            code = LC3Code(codings.first()),
            effectiveDateTime = effectiveDateTime,
            effectiveTimeOffsetMinutes = effectiveOffset,
            issued = issuedDateTime,
            issuedOffsetMinutes = DateUtils.currentOffsetMinutes(),
            effectivePeriod = effectiveDateTimes,
            logBookEntryId = logBookEntryId,
            valueString = description,
            valueQuantity = quantity,
            userDeleted = userDeleted,
            userModified = userModified,
            parsedDetails = details,
        )
        // A non-blank observationId becomes the resource id; otherwise the base identifier, if
        // any, is wrapped as the only identifier.
        if (observationId.isNullOrBlank()) {
            observation.identifiers = identifier?.let { listOf(it) }
        } else {
            observation.id = observationId
        }
        return observation
    }

    companion object
}
