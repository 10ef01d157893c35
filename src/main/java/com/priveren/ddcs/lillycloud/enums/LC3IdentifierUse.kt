package com.priveren.ddcs.lillycloud.enums

import com.squareup.moshi.Json

enum class LC3IdentifierUse(val value: String) {
    @Json(name = "usual")
    USUAL("usual");
}
