/*
 * Two plain constants, OLDEST and RECENT, with no attached value.
 */
package com.priveren.vc.common.enums

enum class DateComparatorType{

    OLDEST,
    RECENT
}
