/*
 * Postal address where only street2 is optional and defaults to null.
 */
package com.priveren.ddcs.lillycloud.models.cspv1

data class LC3CSPAddress(
    val street1: String,

    val street2: String? = null,

    val city: String,

    val state: String,

    val zip: String,

    val country: String)
