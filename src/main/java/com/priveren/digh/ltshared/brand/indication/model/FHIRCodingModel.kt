/*
 * General coding where the caller picks any system; the version and baseline default to null, and
 * all four values take part in equality.
 */
package com.priveren.digh.ltshared.brand.indication.model

@Suppress("unused")
@Deprecated("Composition over inheritance is encouraged; create different FHIRCoding models.")
data class FHIRCodingModel(
    override val system: FHIRSystem,
    override val code: String,
    override val clinicalCodeVersion: String? = null,
    override val baselineCode: String?= null
) : FHIRCoding {
}
