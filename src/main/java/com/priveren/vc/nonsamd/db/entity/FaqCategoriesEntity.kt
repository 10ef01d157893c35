/*
 * Holds one FAQ category, mapped by Gson through the keys given; only contentId is non-nullable.
 */
package com.priveren.vc.nonsamd.db.entity

import com.google.gson.annotations.SerializedName

data class FaqCategoriesEntity(
    @SerializedName("contentId" )
    var contentId: String,
    @SerializedName("name"      )
    var name: String? = null,
    @SerializedName("priority"  )
    var priority: Double? = null
)
