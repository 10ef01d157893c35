package com.priveren.vc.common.repository.entity

import com.google.gson.annotations.SerializedName

/**
 * The "icons" node of a program in the remote configuration.
 */
data class ProductIcons(
    @SerializedName("unselectedLogo") val unselectedLogo: String? = null
)
