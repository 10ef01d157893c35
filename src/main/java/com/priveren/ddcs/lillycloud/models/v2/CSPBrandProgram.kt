/*
 * Lists brand programs; Moshi reads and writes each constant by its @Json name, and value holds
 * the same string for use as plain text.
 */
package com.priveren.ddcs.lillycloud.models.v2

import com.squareup.moshi.Json

enum class CSPBrandProgram(val value: String) {
    @Json(name = "Ixekizumab US")
    IXEKIZUMAB_US("Ixekizumab US"),

    @Json(name = "Abema US")
    ABEMA_US("Abema US"),

    @Json(name = "Selpercatinib US")
    SELPERCATINIB_US("Selpercatinib US"),

    @Json(name = "Olumiant US")
    OLUMIANT_US("Olumiant US"),

    @Json(name = "Galcanezumab US")
    GALCANEZUMAB_US("Galcanezumab US"),

    @Json(name = "REYVOW US")
    REYVOW_US("REYVOW US"),

    @Json(name = "Omvoh US")
    OMVOH_US("Omvoh US"),

    @Json(name = "Ebglyss US")
    EBGLYSS_US("Ebglyss US"),
}
