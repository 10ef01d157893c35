/*
 * Two sort keys, each holding its lower-case underscore string.
 */
package com.priveren.ddcs.lillycloud.enums

enum class OrderBy(private val value: String) {
    DATE_ASSERTED("date_asserted"),
    UPDATED_AT("updated_at");
}
