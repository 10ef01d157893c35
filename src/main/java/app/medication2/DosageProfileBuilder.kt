/*
 * Collects the fields of a dosage profile through chained setters and turns them into either a
 * creation request with build() or an update with buildUpdate(). Both outputs read the same stored
 * state, and both fix the resource type to "DosageProfile" and the reminder type to PUSH. Only
 * build() carries the inherited identifier, and only buildUpdate() carries the deletion flag and
 * marks the record as user-modified. setOffsetMinutes must run before either build call, because
 * the offset field has no default.
 */
package app.medication2

import android.content.Context
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.ddcs.lillycloud.enums.LC3ReminderType
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileRequest
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationDosageProfileUpdate
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3MedicationProfileCondition
import com.priveren.ddcs.lillycloud.models.medicationprofiles.LC3Product
import com.priveren.vc.common.manager.ConfigManager
import app.request.ObservationBuilder
import kotlin.properties.Delegates

class DosageProfileBuilder(context: Context, private val configManager: ConfigManager) :
    ObservationBuilder<LC3MedicationDosageProfileRequest>(context, configManager) {

    private var condition: LC3MedicationProfileCondition? = null
    private var dosageLogType: LC3DosageLogType? = null
    private var dosageSetupDate: String? = null
    /**
     * Backed by Delegates.notNull, so reading it in build() or buildUpdate() before
     * setOffsetMinutes has been called throws IllegalStateException instead of sending a default.
     */
    private var dosageSetupDateOffsetMinutes by Delegates.notNull<Int>()
    private var product: LC3Product? = null
    private var reminderTime: String? = null
    private var subProductId: String? = null
    private var subProductName: String? = null

    override fun build(): LC3MedicationDosageProfileRequest {

        // The inherited identifier, if present, becomes a one-element list; with no identifier the
        // field is null rather than an empty list.
        return LC3MedicationDosageProfileRequest(
            resourceType = "DosageProfile",
            product = product,
            condition = condition,
            reminderType = LC3ReminderType.PUSH,
            reminderTime = reminderTime,
            dosageLogType = dosageLogType,
            subProductId = subProductId,
            subProductName = subProductName,
            dosageSetupDate = dosageSetupDate,
            dosageSetupDateOffsetMinutes = dosageSetupDateOffsetMinutes,
            identifier = identifier?.let { listOf(it) },
        )
    }

    fun buildUpdate(userDeleted: Boolean): LC3MedicationDosageProfileUpdate {

        // userModified is always true here and no identifier is sent, so this object only
        // describes changes to an existing profile.
        return LC3MedicationDosageProfileUpdate(
            resourceType = "DosageProfile",
            product = product,
            condition = condition,
            reminderTime = reminderTime,
            reminderType = LC3ReminderType.PUSH,
            dosageLogType = dosageLogType,
            subProductId = subProductId,
            subProductName = subProductName,
            dosageSetupDate = dosageSetupDate,
            dosageSetupDateOffsetMinutes = dosageSetupDateOffsetMinutes,
            userDeleted = userDeleted,
            userModified = true,
        )
    }

    /**
     * Stores a reference rather than the condition itself: for example "42" becomes
     * "Condition/42".
     */
    fun setConditionReference(conditionReference: String): DosageProfileBuilder =
        apply { condition = LC3MedicationProfileCondition(reference = "Condition/$conditionReference") }

    /**
     * A null argument leaves any earlier value in place, unlike setReminderTime and the
     * sub-product setters, which overwrite with null.
     */
    fun setDosageLogType(dosageLogType: LC3DosageLogType?): DosageProfileBuilder =
        apply { dosageLogType?.let { this.dosageLogType = it } }

    fun setDosageSetupDate(dosageSetupDate: String?): DosageProfileBuilder =
        apply { dosageSetupDate?.let { this.dosageSetupDate = it } }

    fun setOffsetMinutes(offsetMinutes: Int): DosageProfileBuilder =
        apply { this.dosageSetupDateOffsetMinutes = offsetMinutes }

    fun getMedicationStatementPrefix(): String = "MedicationStatement/"

    /**
     * Uses the same prefix that getMedicationStatementPrefix returns, so "abc" becomes
     * "MedicationStatement/abc".
     */
    fun setProductReference(productReference: String): DosageProfileBuilder =
        apply { product = LC3Product(reference = "MedicationStatement/$productReference") }

    fun setReminderTime(
        reminderTime: String?
    ): DosageProfileBuilder = apply { this.reminderTime = reminderTime }

    fun setSubProductId(subProductId: String?): DosageProfileBuilder =
        apply { this.subProductId = subProductId }

    fun setSubProductName(subProductName: String?): DosageProfileBuilder =
        apply { this.subProductName = subProductName }

    companion object
}
