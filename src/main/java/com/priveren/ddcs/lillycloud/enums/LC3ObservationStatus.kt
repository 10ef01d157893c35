package com.priveren.ddcs.lillycloud.enums

import com.squareup.moshi.Json

enum class LC3ObservationStatus(val value: String) {
    @Json(name = "registered")
    REGISTERED("registered"),

    @Json(name = "preliminary")
    PRELIMINARY("preliminary"),

    @Json(name = "final")
    FINAL("final"),

    @Json(name = "amended")
    AMENDED("amended");
}
