/*
 * Symptom ids for a carousel, each a lowercase hyphenated string.
 */
package com.priveren.vc.common.enums

enum class CarouselSymptomId(val symptomId: String) {

    ABDOMINAL_PAIN("abdominal-pain"),

    FATIGUE("fatigue"),

    BOWEL_URGENCY("bowel-urgency"),

    STOOL_FREQUENCY("stool-frequency"),

    RECTAL_BLEEDING("rectal-bleeding"),

    /**
     * SKIN_APPEARANCE uses the id overall-eczema, not a form of its own name.
     */
    SKIN_APPEARANCE("overall-eczema"),

    ITCHING("itching"),

    SLEEP_INTERFERENCE("sleep-interference"),

    LEVEL_OF_BOTHER("level-of-bother")
}
