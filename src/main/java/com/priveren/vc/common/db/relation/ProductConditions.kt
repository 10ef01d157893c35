/*
 * Room result pairing a ProgramEntity with the ConditionsEntity rows whose id equals the program's
 * selected_product_id column.
 */
package com.priveren.vc.common.db.relation

import androidx.room.Embedded
import androidx.room.Relation
import com.priveren.vc.common.db.entity.ConditionsEntity
import com.priveren.vc.common.db.entity.ProgramEntity

data class ProductConditions(
    @Embedded val product: ProgramEntity,
    @Relation(
        parentColumn = "selected_product_id",
        entityColumn = "id"
    )
    val conditions: List<ConditionsEntity>
)
