/*
 * Two error states, ROOTED and PIN_NOT_SET, that carry no extra data.
 */
package com.priveren.vc.nonsamd.manager

enum class ErrorState {
    ROOTED,
    PIN_NOT_SET
}
