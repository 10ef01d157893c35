/*
 * Assembles a medication request from an authoring time, a dose-regimen reference, a dosage
 * instruction and bookkeeping values, then build() creates the request object in one step. The
 * medication code is taken from the first inherited coding. The inherited identifier is attached
 * only when no response id has been set, so a request carrying a response id goes out with its
 * lc3Id instead. Setters return the builder so calls can be chained.
 */
package app.medication2

import android.content.Context
import com.priveren.ddcs.lillycloud.models.LC3Code
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3BasedOn
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3DosageInstruction
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3MedicationRequest
import com.priveren.ddcs.lillycloud.models.medicationrequests.LC3Timing
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3Quantity
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3SupportingInformation
import com.priveren.vc.common.enums.LC3IdentifierEntity
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import app.request.ObservationBuilder
import java.time.Instant

/*
 * Builds a medication request
 */
class MedicationRequestBuilder(context: Context, private val configManager: ConfigManager) :
    ObservationBuilder<LC3MedicationRequest<Observation, SupportingInformation, Any>>(
        context,
        configManager
    ) {

    /**
     * Not set directly; setAuthoredOn derives it from the authored instant.
     */
    private var authoredOffsetMinutes: Int? = null
    private var authoredOn: Instant? = null
    private var basedOn: LC3BasedOn? = null
    private var dosageInstructions: List<LC3DosageInstruction>? = null
    private var responseId: String? = null
    private var uniqueString: String? = null
    private var supportingInformation: LC3SupportingInformation<Observation, SupportingInformation, Any>? =
        null
    private var userDeleted: Boolean? = null
    private var userModified: Boolean? = null

    /**
     * A null instant leaves both fields unchanged; otherwise the offset comes from
     * DateUtils.timezoneOffsetMinutes for that same instant rather than from the current time.
     */
    fun setAuthoredOn(instant: Long?): MedicationRequestBuilder = apply {
        instant?.let {
            this.authoredOn = Instant.ofEpochMilli(it)
            this.authoredOffsetMinutes = this.authoredOn?.let { authored -> DateUtils.timezoneOffsetMinutes(authored) }
        }
    }

    fun setBasedOnDosageProfile(dosageProfileId: String?): MedicationRequestBuilder = apply {
        // For example a profile id "p1" produces the reference "DoseRegimen/p1".
        this.basedOn = LC3BasedOn().apply { this.reference = "DoseRegimen/$dosageProfileId" }
    }

    override fun build(): LC3MedicationRequest<Observation, SupportingInformation, Any> {

        val lc3MedicationRequest =
            LC3MedicationRequest<Observation, SupportingInformation, Any>(
                resourceType = LC3IdentifierEntity.MEDICATION_REQUEST.value,
                medicationCodeableConcept = LC3Code(codings.firstOrNull()),
                authoredOn = authoredOn,
                authoredOnOffsetMinutes = authoredOffsetMinutes,
                basedOn = basedOn,
                dosageInstructions = dosageInstructions,
                logBookEntryId = uniqueString,
                supportingInformation = supportingInformation,
                lc3Id = responseId,
                userDeleted = userDeleted,
                userModified = userModified
            )

        // A response id that is null, empty or only whitespace counts as absent, so " " also leads
        // to the identifier being attached.
        if (responseId.isNullOrBlank()) {
            lc3MedicationRequest.identifiers = identifier?.let { listOf(it) }
        }
        return lc3MedicationRequest
    }

    /**
     * Despite the name, each call replaces the stored list with a new one holding just this
     * instruction, so instructions from earlier calls are discarded.
     */
    fun addDosageInstruction(
        numberOfDosage: Int?,
        unit: String?,
        eventTime: String,
        productConfig: ProductConfig
    ): MedicationRequestBuilder {
        val dosageInstructions = ArrayList<LC3DosageInstruction>()
        // The field is assigned before the list is filled; this works because it holds the same
        // list object that the instruction is added to below.
        this.dosageInstructions = dosageInstructions
        val dosageInstruction = LC3DosageInstruction()
        // The dose count becomes a Float, e.g. 2 becomes 2.0f, and null stays null; system and
        // code come from the product config, not from the unit.
        dosageInstruction.doseQuantity = LC3Quantity(
            value = numberOfDosage?.toFloat(),
            unit = unit,
            system = productConfig.system,
            code = productConfig.code
        )
        val timing = LC3Timing()
        timing.event = eventTime
        dosageInstruction.timing = timing
        dosageInstructions.add(dosageInstruction)
        return this
    }

    fun setResponseId(responseId: String?): MedicationRequestBuilder =
        apply { this.responseId = responseId }

    fun setUniqueString(uniqueString: String?): MedicationRequestBuilder =
        apply { this.uniqueString = uniqueString }

    fun setUserDeleted(userDeleted: Boolean?): MedicationRequestBuilder =
        apply { this.userDeleted = userDeleted }

    fun setUserModified(userModified: Boolean?): MedicationRequestBuilder =
        apply { this.userModified = userModified }

    companion object
}
