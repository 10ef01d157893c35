/*
 * Template kinds for information screens, each with a template string.
 */
package com.priveren.vc.common.enums

enum class InformationScreenType(val templatesType: String) {
    TEMPLATE_INFORMATION("template_information"),

    TEMPLATE_FAQ("template_faq")
}
