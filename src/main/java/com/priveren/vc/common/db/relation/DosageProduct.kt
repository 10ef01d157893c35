/*
 * Room result holding one DosageProfile, with its columns read in place, plus every Dosage whose
 * dosage_profile_id equals the profile's.
 */
package com.priveren.vc.common.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.priveren.vc.common.db.entity.Dosage
import com.priveren.vc.common.db.entity.DosageProfile

data class DosageProduct(
    @Embedded val dosageProfile: DosageProfile,

    @Relation(
        parentColumn = "dosage_profile_id",
        entityColumn = "dosage_profile_id"
    )
    val dosages: List<Dosage>?
)
