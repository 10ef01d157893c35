package com.priveren.ddcs.lillycloud.enums

import com.squareup.moshi.Json

enum class LC3ConditionClinicalStatusCode(val value: String) {
    @Json(name = "active")
    ACTIVE("active"),

    @Json(name = "recurrence")
    RECURRENCE("recurrence"),

    @Json(name = "relapse")
    RELAPSE("relapse"),

    @Json(name = "inactive")
    INACTIVE("inactive"),

    @Json(name = "remission")
    REMISSION("remission"),

    @Json(name = "resolved")
    RESOLVED("resolved");
}
