package com.priveren.ddcs.lillycloud.models

/**
 * Answer to a create call: the id the server gave the new resource.
 */
data class LC3PostSuccessResponse(
    val id: String
)
