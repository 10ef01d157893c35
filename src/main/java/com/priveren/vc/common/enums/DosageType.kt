/*
 * Ways a dose is given, each with a lowercase string.
 */
package com.priveren.vc.common.enums

enum class DosageType(val type: String) {

    INFUSION("infusion"),

    INJECTION("injection"),

    TOPICAL("topical")
}
