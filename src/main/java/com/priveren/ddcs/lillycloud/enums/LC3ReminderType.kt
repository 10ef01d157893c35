package com.priveren.ddcs.lillycloud.enums

import com.squareup.moshi.Json

enum class LC3ReminderType(val value: String) {
    @Json(name = "push")
    PUSH("push");
}
