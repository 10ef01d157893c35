package com.priveren.ddcs.lillycloud.enums

import com.squareup.moshi.Json

/**
 * What a savings card request asks for: a new card, or a search for an existing one.
 */
enum class LC3CSPSavingsCard(val value: String) {
    @Json(name = "create")
    CREATE("create"),

    @Json(name = "search")
    SEARCH("search");
}
