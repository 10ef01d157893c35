package com.priveren.digh.ltshared.brand

/**
 * Do NOT use this GlobalBrandManager, it will be removed soon.
 */
@Deprecated("No *NOT* use this GlobalBrandManager, it will be removed soon. Implement your own thread-safe BrandManager.")
class GlobalBrandManager : BrandManager {

    companion object {
        /**
         * Uninitialized until the first update, so creating a manager before any update throws.
         */
        private lateinit var brand: Brand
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
