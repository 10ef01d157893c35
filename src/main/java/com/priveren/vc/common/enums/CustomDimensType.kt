/*
 * Names of custom dimensions, each with its camel-case string in type.
 */
package com.priveren.vc.common.enums

enum class CustomDimensType(val type: String) {
    COUNTRY("country"),

    CURRENT_LOCALE("currentLocale"),

    CONDITION_WITH_STATUS("conditionWithStatus"),

    CONDITIONS_IDS("conditionsIds"),

    PRODUCTS("products")
}
