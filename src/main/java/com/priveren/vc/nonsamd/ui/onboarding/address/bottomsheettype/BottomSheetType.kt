/*
 * Lists the kinds of bottom sheet, each with a fixed string key in value.
 */
package com.priveren.vc.nonsamd.ui.onboarding.address.bottomsheettype

enum class BottomSheetType(val value: String){
    STATE("state"),
    COUNTRY("country"),
    PHONETYPE("phoneType"),
    CONDITION_SELECTION("conditionSelection"),
    VIEW("view")
}
