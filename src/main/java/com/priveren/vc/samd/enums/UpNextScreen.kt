/*
 * Maps the plan and up-next screens to their string type keys.
 */
package com.priveren.vc.samd.enums

enum class UpNextScreen(val type: String) {
    KEY_PLAN("plan"),
    KEY_UP_NEXT("upNext")
}
