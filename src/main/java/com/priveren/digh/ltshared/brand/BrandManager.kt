/*
 * Contract for holding the current Brand and replacing it through update.
 */
package com.priveren.digh.ltshared.brand

interface BrandManager {
    val brand: Brand

    fun update(brand: Brand)
}
