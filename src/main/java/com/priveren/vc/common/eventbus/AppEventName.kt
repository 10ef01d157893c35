/*
 * Declares an enumeration that has exactly one constant, ONGOING_FLARE.
 */
package com.priveren.vc.common.eventbus

enum class AppEventName{
    ONGOING_FLARE
}
