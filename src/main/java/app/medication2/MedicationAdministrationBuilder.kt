/*
 * Accumulates the parts of a medication administration record, such as times with their UTC
 * offsets, status, product code and flags, and produces the record through one of two build paths.
 * build() attaches the inherited identifier and fills missing offsets from the device.
 * buildWithUniqueString() instead sets the record id from setUniqueString, sends no identifiers
 * and passes the start offset through unchanged even when null. Times arrive as epoch milliseconds
 * and are stored as Instant.
 */
package app.medication2

import android.content.Context
import com.priveren.ddcs.lillycloud.enums.LC3MedicationAdministrationStatus
import com.priveren.ddcs.lillycloud.models.LC3Code
import com.priveren.ddcs.lillycloud.models.medicationadministration.LC3MedicationAdministration
import com.priveren.ddcs.lillycloud.models.observations.LC3Coding
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.networking.models.SupportingInformation
import app.request.ObservationBuilder
import java.time.Instant

/*
 * Builds a medication administration
 */
class MedicationAdministrationBuilder(context: Context, private val configManager: ConfigManager) :
    ObservationBuilder<LC3MedicationAdministration<SupportingInformation>>(context, configManager) {

    /**
     * Each time is paired with its offset; the setters write both together or neither.
     */
    private var startTime: Instant? = null
    private var startOffsetMinutes: Int? = null

    private var endTime: Instant? = null
    private var endOffsetMinutes: Int? = null

    private var status: LC3MedicationAdministrationStatus? = null
    private var supportingInformation: SupportingInformation? = null
    private var code: LC3Code? = null
    /**
     * Null flags are passed on as null rather than being turned into false.
     */
    private var userDeleted: Boolean? = null
    private var userModified: Boolean? = null
    /**
     * Sent as logBookEntryId by both build paths, whereas uniqueString is used only as the record
     * id in buildWithUniqueString.
     */
    private var uniqueId: String? = null
    private var uniqueString: String? = null

    /**
     * takenOffsetMinutes uses the offset passed to setStartTime, or the device's current offset
     * when none was stored. Missing end time falls back to now with
     * the current offset.
     */
    override fun build(): LC3MedicationAdministration<SupportingInformation> {
        // identifiers falls back to an empty list rather than null when no identifier is set.
        return LC3MedicationAdministration(
            resourceType = "MedicationAdministration",
            medicationCodeableConcept = code,
            effectiveDateTime = startTime,
            effectiveTimeOffsetMinutes = startOffsetMinutes ?: DateUtils.currentOffsetMinutes(),
            issued = endTime ?: Instant.now(),
            issuedOffsetMinutes = endOffsetMinutes ?: DateUtils.currentOffsetMinutes(),
            status = status,
            identifiers = identifier?.let { listOf(it) } ?: mutableListOf(),
            parsedSupportingInformation = supportingInformation,
            logBookEntryId = uniqueId,
            userModified = userModified,
            userDeleted = userDeleted
        )
    }

    fun buildWithUniqueString(): LC3MedicationAdministration<SupportingInformation> {
        // Unlike build(), a start offset that was never set stays null here, while issued and its
        // offset still fall back to the current instant and device offset.
        return LC3MedicationAdministration(
            resourceType = "MedicationAdministration",
            medicationCodeableConcept = code,
            effectiveDateTime = startTime,
            effectiveTimeOffsetMinutes = startOffsetMinutes,
            issued = endTime ?: Instant.now(),
            issuedOffsetMinutes = endOffsetMinutes ?: DateUtils.currentOffsetMinutes(),
            status = status,
            parsedSupportingInformation = supportingInformation,
            logBookEntryId = uniqueId,
            userModified = userModified,
            userDeleted = userDeleted,
            id = uniqueString
        )
    }

    fun setStartTime(
        instant: Long?,
        offsetMinutes: Int?
    ): MedicationAdministrationBuilder = apply {
        // With a null instant the call changes nothing, so the offset given alongside it is
        // dropped; for example setStartTime(0, 60) stores 1970-01-01T00:00:00Z with offset 60.
        instant?.let {
            this.startTime = Instant.ofEpochMilli(it)
            this.startOffsetMinutes = offsetMinutes
        }
    }

    fun setUniqueString(uniqueString: String?): MedicationAdministrationBuilder = apply {
        this.uniqueString = uniqueString
    }

    fun setEndTime(instant: Long?, offsetMinutes: Int?): MedicationAdministrationBuilder =
        apply {
            // Same rule as setStartTime: a null instant leaves both the end time and the end
            // offset unchanged.
            instant?.let {
                this.endTime = Instant.ofEpochMilli(it)
                this.endOffsetMinutes = offsetMinutes
            }
        }

    fun setUniqueId(uniqueString: String?): MedicationAdministrationBuilder = apply {
        this.uniqueId = uniqueString
    }

    fun setProductCode(productId: String): MedicationAdministrationBuilder = apply {
        // Finds the program config whose id matches productId; if none matches or the config list
        // is null, a coding with null system, code and display is still stored.
        val config = configManager.getProgramConfigs()?.find { it.id == productId }
        this.code =
            LC3Code(LC3Coding(system = config?.system, code = config?.code, display = config?.id))

    }

    fun setStatus(status: LC3MedicationAdministrationStatus?): MedicationAdministrationBuilder =
        apply { this.status = status }

    fun setSupportingInformation(supportingInformation: SupportingInformation?): MedicationAdministrationBuilder =
        apply { this.supportingInformation = supportingInformation }

    fun setUserDeleted(userDeleted: Boolean?): MedicationAdministrationBuilder =
        apply { this.userDeleted = userDeleted }

    fun setUserModified(userModified: Boolean?): MedicationAdministrationBuilder =
        apply { this.userModified = userModified }

    companion object
}
