package com.priveren.ddcs.lillycloud.models.v2

// Address model used for address verification requests
data class CSPAddress(
    val street1: String,
    val street2: String? = null,
    val city: String,
    val state: String,
    val zip: String,
    val country: String? = null,
)
