package com.priveren.digh.ltshared.brand

/**
 * Do NOT use this GlobalBrandManager, it will be removed soon.
 */
@Deprecated("No *NOT* use this GlobalBrandManager, it will be removed soon. Implement your own thread-safe BrandManager.")
class GlobalBrandManager : BrandManager {

    companion object {
        /**
         * Taltz until the first update, so a manager created before any update holds Taltz.
         */
        private var brand: Brand = Brand.TALTZ
    }

    // Snapshot of the shared brand taken when this manager is created
    override val brand: Brand = Companion.brand

    /**
     * Changes only the shared value; existing managers keep the brand they captured at creation.
     */
    override fun update(brand: Brand) {
        Companion.brand = brand
    }
}
