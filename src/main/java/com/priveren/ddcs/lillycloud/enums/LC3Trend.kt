/*
 * Maps seven trend directions, from doubleUp down to doubleDown, to the JSON strings Moshi reads
 * and writes through each constant's @Json name.
 */
package com.priveren.ddcs.lillycloud.enums

import com.squareup.moshi.Json

enum class LC3Trend(private val value: String) {
    @Json(name = "doubleUp")
    DOUBLEUP("doubleUp"),

    @Json(name = "singleUp")
    SINGLEUP("singleUp"),

    @Json(name = "fortyFiveUp")
    FORTYFIVEUP("fortyFiveUp"),

    @Json(name = "flat")
    FLAT("flat"),

    @Json(name = "fortyFiveDown")
    FORTYFIVEDOWN("fortyFiveDown"),

    @Json(name = "singleDown")
    SINGLEDOWN("singleDown"),

    @Json(name = "doubleDown")
    DOUBLEDOWN("doubleDown");
}
