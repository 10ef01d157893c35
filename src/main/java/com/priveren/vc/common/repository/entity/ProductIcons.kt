package com.priveren.vc.common.repository.entity

/**
 * Icons of a product in the content configuration (key "icons" of ProductConfig); Gson fills it.
 */
data class ProductIcons(val unselectedLogo: String? = null)
