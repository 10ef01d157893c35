/*
 * Holds three nullable counts and five nullable strings named next, previous, self, first and
 * last; all default to null.
 */
package com.priveren.ddcs.lillycloud.models

data class LC3Meta(
    var count: Int? = null,
    var pageCount: Int? = null,
    var totalCount: Int? = null,
    var next: String? = null,
    var previous: String? = null,
    var self: String? = null,
    var first: String? = null,
    var last: String? = null
)
