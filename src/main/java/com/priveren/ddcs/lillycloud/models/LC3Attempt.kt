/*
 * Pairs a caught Throwable with an integer attempt number.
 */
package com.priveren.ddcs.lillycloud.models

data class LC3Attempt(
    val error: Throwable,
    val number: Int
)
