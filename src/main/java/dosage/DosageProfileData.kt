/*
 * Carries a user's dosage setup for one product as Gson-mapped fields, with value semantics over
 * all nine properties. The condition id is serialized under the key condition rather than its
 * property name. productId, productLc3Id and conditionLc3Id default to empty text and most others
 * to null, but dosageLogType has no default and must always be passed.
 */
package dosage

import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.google.gson.annotations.SerializedName

class DosageProfileData constructor(
    @SerializedName("productId")
    val productId: String = "",

    @SerializedName("productLc3Id")
    var productLc3Id: String = "",

    @SerializedName("reminderTime")
    val reminderTime: String? = null,

    @SerializedName("condition")
    var conditionLc3Id: String = "",

    @SerializedName("subProductId")
    val subProductId: String? = null,

    @SerializedName("subProductName")
    val subProductName: String? = null,

    @SerializedName("dosageLogType")
    val dosageLogType: LC3DosageLogType?,

    @SerializedName("firstDoseDate")
    val firstDoseDate: Long? = null,

    @SerializedName("dosageSetupDate")
    val dosageSetupDate: String? = null
) {
    /**
     * Compares every property, so instances differing only in a null versus empty optional value
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DosageProfileData) return false

        if (productId != other.productId) return false
        if (productLc3Id != other.productLc3Id) return false
        if (reminderTime != other.reminderTime) return false
        if (conditionLc3Id != other.conditionLc3Id) return false
        if (subProductId != other.subProductId) return false
        if (subProductName != other.subProductName) return false
        if (dosageLogType != other.dosageLogType) return false
        if (firstDoseDate != other.firstDoseDate) return false
        if (dosageSetupDate != other.dosageSetupDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Non-null fields hash directly and nullable ones as 0 when null, combined with multiplier
        // 31; productLc3Id and conditionLc3Id are mutable yet take part here, so changing one
        // alters the hash of an instance already stored in a hash-based collection.
        var result = productId.hashCode()
        result = 31 * result + productLc3Id.hashCode()
        result = 31 * result + (reminderTime?.hashCode() ?: 0)
        result = 31 * result + conditionLc3Id.hashCode()
        result = 31 * result + (subProductId?.hashCode() ?: 0)
        result = 31 * result + (subProductName?.hashCode() ?: 0)
        result = 31 * result + (dosageLogType?.hashCode() ?: 0)
        result = 31 * result + (firstDoseDate?.hashCode() ?: 0)
        result = 31 * result + (dosageSetupDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DosageProfileData(productId=$productId, productLc3Id=$productLc3Id, reminderTime=$reminderTime, conditionLc3Id=$conditionLc3Id, subProductId=$subProductId, subProductName=$subProductName, dosageLogType=$dosageLogType, firstDoseDate=$firstDoseDate, dosageSetupDate=$dosageSetupDate)"
    }
}
