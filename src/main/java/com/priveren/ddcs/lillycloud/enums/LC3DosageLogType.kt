package com.priveren.ddcs.lillycloud.enums

import com.squareup.moshi.Json

/**
 * How a dose was logged: entered by hand or read from the auto-injector.
 */
enum class LC3DosageLogType(val value: String) {
    @Json(name = "manual")
    MANUAL("manual"),

    @Json(name = "autoInjector")
    AUTO_INJECTOR("autoInjector");
}
