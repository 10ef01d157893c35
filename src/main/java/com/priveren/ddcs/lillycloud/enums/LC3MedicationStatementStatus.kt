package com.priveren.ddcs.lillycloud.enums

import com.squareup.moshi.Json

enum class LC3MedicationStatementStatus(val value: String) {
    @Json(name = "active")
    ACTIVE("active");
}
