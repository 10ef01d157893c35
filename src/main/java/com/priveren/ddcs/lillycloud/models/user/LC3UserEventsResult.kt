/*
 * Holds an optional id next to optional status, error, message and error code fields.
 */
package com.priveren.ddcs.lillycloud.models.user

data class LC3UserEventsResult(
    var id: String? = null,
    val statusCode: Int? = null,
    val error: String? = null,
    val message: String? = null,
    val errorCode: Int? = null
)
