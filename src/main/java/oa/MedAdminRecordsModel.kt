/*
 * Holds optional dosage and infusion lists and compares instances by the contents of both lists.
 */
package oa

import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.Infusion

class MedAdminRecordsModel (val dosageList: List<Dosage>?, val infusionsList: List<Infusion>?) {
    /** @return true if there is at least one dosage or infusion record */
    fun isNotEmpty() = !dosageList.isNullOrEmpty() || !infusionsList.isNullOrEmpty()

    /**
     * Two models are equal when both lists are equal, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MedAdminRecordsModel) return false

        if (dosageList != other.dosageList) return false
        if (infusionsList != other.infusionsList) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two list hashes with the usual 31 multiplier, a null list counting as 0, so
        // equal models always hash alike.
        var result = dosageList?.hashCode() ?: 0
        result = 31 * result + (infusionsList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MedAdminRecordsModel(dosageList=$dosageList, infusionsList=$infusionsList)"
    }
}
