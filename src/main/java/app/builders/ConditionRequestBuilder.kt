/*
 * Collects the parts of a condition resource and turns them into one LC3Condition. Identifiers and
 * codings are lists that grow with each call, and build copies and then empties them. The recorded
 * date and display stay set, so they carry into the next condition built by the same instance.
 */
package app.builders

import android.content.Context
import com.priveren.ddcs.lillycloud.enums.LC3IdentifierUse
import com.priveren.ddcs.lillycloud.enums.ResourceType
import com.priveren.ddcs.lillycloud.models.LC3Identifier
import com.priveren.ddcs.lillycloud.models.lc3fhir.LC3FHIRCodableConcept
import com.priveren.ddcs.lillycloud.models.observations.LC3Coding
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.androidId
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.ddcs.lillycloud.models.conditions.LC3Condition
import java.time.Instant

/**
 * Builds a condition resource. Codings and identifiers add up until build(), which hands them over
 * and starts the next condition empty.
 */
class ConditionRequestBuilder(private val context: Context, private val configManager: ConfigManager) {
    private var recordedDate: Instant? = null
    private var display: String? = null
    private val identifiers = mutableListOf<LC3Identifier>()
    private val codings = mutableListOf<LC3Coding>()

    fun withRecordedDate(recordedDate: Instant?): ConditionRequestBuilder = apply { this.recordedDate = recordedDate }

    fun withDisplay(display: String?): ConditionRequestBuilder = apply { this.display = display }

    /**
     * Identifier with the configured assigner and this device as system; replace drops the ones set
     * before.
     */
    fun setIdentifier(value: String, replace: Boolean = true): ConditionRequestBuilder = apply {
        // With replace false, identifiers pile up: calls with values a and then b, the second
        // passing false, give two identifiers in that order. The system of each identifier is this
        // device's Android id.
        if (replace) {
            identifiers.clear()
        }
        identifiers.add(
            LC3Identifier(
                assigner = configManager.getLc3AssignerName(),
                system = context.androidId,
                value = value,
                use = LC3IdentifierUse.USUAL
            )
        )
    }

    /**
     * Each call appends and nothing is deduplicated, so the same coding added twice is sent twice.
     * version and userSelected stay null unless given.
     */
    fun setCoding(
        system: String,
        code: String,
        display: String,
        version: String? = null,
        userSelected: Boolean? = null
    ): ConditionRequestBuilder = apply {
        codings.add(LC3Coding(system = system, code = code, display = display, version = version, userSelected = userSelected))
    }

    /**
     * toList copies the lists, so clearing them afterwards leaves the returned condition intact.
     * The offset minutes come from the clock at build time, not from when the recorded date was
     * set.
     */
    fun build(): LC3Condition {
        val condition = LC3Condition(
            resourceType = ResourceType.CONDITION,
            identifier = identifiers.toList(),
            code = LC3FHIRCodableConcept(codings.toList(), display),
            recordedDate = recordedDate,
            recordedDateOffsetMinutes = DateUtils.currentOffsetMinutes(),
        )
        identifiers.clear()
        codings.clear()
        return condition
    }
}
