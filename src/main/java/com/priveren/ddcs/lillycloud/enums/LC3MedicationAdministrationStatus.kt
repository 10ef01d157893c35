package com.priveren.ddcs.lillycloud.enums

import com.squareup.moshi.Json

enum class LC3MedicationAdministrationStatus(val value: String) {
    @Json(name = "completed")
    COMPLETED("completed");
}
