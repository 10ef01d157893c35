/*
 * Items of a log sheet, each with a camel-case string such as endFlare.
 */
package com.priveren.vc.common.enums

enum class LogSheetItem(val type: String) {

    INJECTION("injection"),

    INFUSION("infusion"),

    FLARE("flare"),

    TOPICAL("topical"),

    SYMPTOMS("symptoms"),

    ACCIDENT("accident"),

    END_FLARE("endFlare")
}
