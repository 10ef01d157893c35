/*
 * Builds medication statement payloads from values set through chained setters, with the
 * medication codings and the identifier taken from the ResourceBuilder base class. build makes a
 * new statement and buildUpdate makes an update body. Both always report ACTIVE status and read
 * the current offset at the moment they run. Each setter returns the builder, so calls can be
 * chained before either build method.
 */
package app.builders

import android.content.Context
import app.request.ObservationBuilder as ResourceBuilder
import com.priveren.ddcs.lillycloud.enums.LC3MedicationStatementStatus
import com.priveren.ddcs.lillycloud.models.lc3fhir.LC3FHIRCodableConcept
import com.priveren.ddcs.lillycloud.models.lc3fhir.LC3FHIRReference
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatement
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3MedicationStatementUpdate
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import java.time.Instant

class MedicationStatementBuilder(context: Context, configManager: ConfigManager) : ResourceBuilder<LC3MedicationStatement>(context, configManager) {
    private var effectiveDateTime: Instant? = null
    private var dateAsserted: Instant? = null
    private var statementId: String? = null
    private val conditions = mutableListOf<LC3FHIRReference>()

    /**
     * Creates a statement from the codings, the asserted date and the condition references;
     * effectiveDateTime goes only into buildUpdate.
     */
    override fun build(): LC3MedicationStatement {
        val medicationStatement = LC3MedicationStatement(
            status = LC3MedicationStatementStatus.ACTIVE,
            medicationCodeableConcept = LC3FHIRCodableConcept(codings),
            dateAsserted = dateAsserted,
            dateAssertedOffsetMinutes = DateUtils.currentOffsetMinutes(),
            reasonReference = conditions,
        )
        // A non-blank statementId is sent as the resource id; otherwise the base identifier, when
        // present, becomes the only entry of the identifier list.
        if (statementId.isNullOrBlank()) {
            identifier?.let { medicationStatement.identifier = mutableListOf(it) }
        } else {
            medicationStatement.id = statementId
        }
        return medicationStatement
    }

    fun buildUpdate(): LC3MedicationStatementUpdate {
        return LC3MedicationStatementUpdate(
            status = LC3MedicationStatementStatus.ACTIVE,
            reasonReference = conditions,
            medicationCodeableConcept = LC3FHIRCodableConcept(codings),
            dateAsserted = dateAsserted,
            dateAssertedOffsetMinutes = DateUtils.currentOffsetMinutes(),
            effectiveDateTime = effectiveDateTime,
            effectiveDateTimeOffsetMinutes = DateUtils.currentOffsetMinutes(),
        )
    }

    fun setDateAsserted(dateAsserted: Instant?): MedicationStatementBuilder {
        this.dateAsserted = dateAsserted
        return this
    }

    /**
     * A null argument keeps any earlier value; the number is read as epoch milliseconds, so 0
     * becomes 1970-01-01T00:00:00Z.
     */
    fun setEffectiveDateTime(instant: Long?): MedicationStatementBuilder {
        if (instant != null) {
            this.effectiveDateTime = Instant.ofEpochMilli(instant)
        }
        return this
    }

    /**
     * Replaces rather than appends: each id becomes a reference such as "Condition/abc", and null
     * leaves the list empty.
     */
    fun setConditions(conditions: List<String>?): MedicationStatementBuilder {
        this.conditions.clear()
        conditions?.forEach {
            this.conditions.add(LC3FHIRReference(reference = "Condition/$it"))
        }
        return this
    }
}
