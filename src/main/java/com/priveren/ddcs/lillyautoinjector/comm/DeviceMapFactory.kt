package com.priveren.ddcs.lillyautoinjector.comm

/** Factory for the shared device map. */
internal object DeviceMapFactory : () -> HashMap<String, LAIDevice> {
    /**
     * Each call returns a new empty map; sharing depends on the caller keeping one instance.
     */
    override fun invoke(): HashMap<String, LAIDevice> = HashMap()
}
