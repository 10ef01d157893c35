/*
 * Supplies a fixed palette by mapping each ColorSheet key to a color value. Each value declared
 * here is a ColorModel built from two ARGB hex strings, one for light appearance and one for dark,
 * plus a name equal to its property name. Callers either read a property directly or pass a
 * ColorSheet to color, which returns that property's value. The class holds no mutable state.
 */
package com.priveren.digh.ltshared.ui.design.color

class CommonColorRepository : ColorRepository {

    /**
     * The lookup returns whatever the mapped property holds, so changing a property's hex strings
     * changes both direct reads and lookups made through this method.
     */
    override fun color(colorSheet: ColorSheet): Color {
        // The when has no else branch, so it compiles only while it covers every ColorSheet value.
        // Adding a value to ColorSheet needs a new branch here, and renaming or removing a
        // property named in a branch breaks this method.
        return when(colorSheet) {
            ColorSheet.BRAND -> brand
            ColorSheet.SECONDARY_DEFAULT -> secondaryDefault
            ColorSheet.TERTIARY_DEFAULT -> tertiaryDefault
            ColorSheet.PROGRESS_BAR_COLOR_1 -> progressBarColor1
            ColorSheet.PROGRESS_BAR_COLOR_3 -> progressBarColor3
            ColorSheet.PRIMARY_LIGHT -> primaryLight
            ColorSheet.PRIMARY_MEDIUM -> primaryMedium
            ColorSheet.PRIMARY_DEFAULT -> primaryDefault
            ColorSheet.PRIMARY_DARK -> primaryDark
            ColorSheet.ACTION_DEFAULT -> actionDefault
            ColorSheet.ACTION_64 -> action64
            ColorSheet.ACTION_38 -> action38
            ColorSheet.STATE_DANGER -> stateDanger
            ColorSheet.STATE_DANGER_24 -> stateDanger24
            ColorSheet.STATE_WARNING -> stateWarning
            ColorSheet.STATE_WARNING_24 -> stateWarning24
            ColorSheet.STATE_SUCCESS -> stateSuccess
            ColorSheet.STATE_ALERT -> stateAlert
            ColorSheet.GRAY_REGULAR -> grayRegular
            ColorSheet.GRAY_LIGHT -> grayLight
            ColorSheet.GRAY_MEDIUM -> grayMedium
            ColorSheet.NEUTRAL_GRAY -> neutralGray
            ColorSheet.POOL_BLUE -> poolBlue
            ColorSheet.LIGHT_PURPLE -> lightPurple
            ColorSheet.LIGHT_ORANGE -> lightOrange
            ColorSheet.LIGHT_SALMON -> lightSalmon
            ColorSheet.DARK_SALMON -> darkSalmon
            ColorSheet.WHITE_GRADIENT_1 -> whiteGradient1
            ColorSheet.WHITE_GRADIENT_2 -> whiteGradient2
            ColorSheet.LIGHT_PURPLE_GRADIENT_1 -> lightPurpleGradient1
            ColorSheet.LIGHT_PURPLE_GRADIENT_2 -> lightPurpleGradient2
            ColorSheet.POOL_BLUE_GRADIENT_1 -> poolBlueGradient1
            ColorSheet.POOL_BLUE_GRADIENT_2 -> poolBlueGradient2
            ColorSheet.LIGHT_ORANGE_GRADIENT_1 -> lightOrangeGradient1
            ColorSheet.LIGHT_ORANGE_GRADIENT_2 -> lightOrangeGradient2
            ColorSheet.DARK_SALMON_GRADIENT_1 -> darkSalmonGradient1
            ColorSheet.DARK_SALMON_GRADIENT_2 -> darkSalmonGradient2
            ColorSheet.LIGHT_SALMON_GRADIENT_1 -> lightSalmonGradient1
            ColorSheet.LIGHT_SALMON_GRADIENT_2 -> lightSalmonGradient2
            ColorSheet.GENERIC_DEFAULT -> genericDefault
            ColorSheet.CLEAR -> clear
            ColorSheet.BLACK -> black
            ColorSheet.BLACK_4 -> black4
            ColorSheet.BLACK_10 -> black10
            ColorSheet.BLACK_20 -> black20
            ColorSheet.BLACK_38 -> black38
            ColorSheet.BLACK_64 -> black64
            ColorSheet.WHITE -> white
            ColorSheet.WHITE_4 -> white4
            ColorSheet.WHITE_10 -> white10
            ColorSheet.WHITE_20 -> white20
            ColorSheet.WHITE_38 -> white38
            ColorSheet.WHITE_64 -> white64
            ColorSheet.DATA_NONE -> dataNone
            ColorSheet.DATA_MILD -> dataMild
            ColorSheet.DATA_MODERATE -> dataModerate
            ColorSheet.DATA_SEVERE -> dataSevere
            ColorSheet.TYPE_ERROR_DANGER -> typeErrorDanger
            ColorSheet.LILLY_ACCENT_1 -> lillyAccent1
            ColorSheet.LILLY_ACCENT_2 -> lillyAccent2
            ColorSheet.BRAND_ACCENT -> brandAccent
        }
    }

    /**
     * Each string is #AARRGGBB, with alpha as the first byte, so FF is fully opaque. The light and
     * dark values are stored side by side, and this class does not choose between them.
     */
    override val brand: ColorModel = ColorModel(lightARGB = "#FFD52B1E", darkARGB = "#FF4FA28B", name = "brand")

    override val primaryLight: ColorModel = ColorModel(lightARGB = "#FFE5EAF1", darkARGB = "#FF4FA28B", name = "primaryLight")

    override val primaryMedium: ColorModel = ColorModel(lightARGB = "#FF7A91B9", darkARGB = "#FF4FA28B", name = "primaryMedium")

    override val primaryDefault: ColorModel = ColorModel(lightARGB = "#FF1E365E", darkARGB = "#FF4FA28B", name = "primaryDefault")

    override val primaryDark: ColorModel = ColorModel(lightARGB = "#FF132545", darkARGB = "#FF4FA28B", name = "primaryDark")

    override val secondaryDefault: ColorModel = ColorModel(lightARGB = "#FFDADCE1", darkARGB = "#FFFAF8F2", name = "secondaryDefault")
    override val tertiaryDefault: ColorModel = ColorModel(lightARGB = "#FF031C2E", darkARGB = "#FFFAF8F2", name = "tertiaryDefault")

    override val actionDefault: ColorModel = ColorModel(lightARGB = "#FF1E365E", darkARGB = "#FF4FA28B", name = "actionDefault")

    /**
     * The suffix matches the alpha byte as a percentage: A3 is 163, and 163 / 255 ≈ 0.64. The RGB
     * part equals actionDefault, while the dark value stays fully opaque.
     */
    override val action64: ColorModel = ColorModel(lightARGB = "#A31E365E", darkARGB = "#FF4FA28B", name = "action64")

    /**
     * Alpha 61 in hex is 97, and 97 / 255 ≈ 0.38 opacity, applied to the actionDefault RGB in
     * light mode only.
     */
    override val action38: ColorModel = ColorModel(lightARGB = "#611E365E", darkARGB = "#FF4FA28B", name = "action38")

    /**
     * stateDanger, stateWarning, stateSuccess and stateAlert share the dark value #FF46917C, so
     * they differ only in light appearance.
     */
    override val stateDanger: ColorModel = ColorModel(lightARGB = "#FFEF4A5F", darkARGB = "#FF46917C", name = "stateDanger")

    /**
     * Alpha 3D is 61, and 61 / 255 ≈ 0.24. Unlike action64 and action38, this alpha is applied to
     * both the light and the dark RGB.
     */
    override val stateDanger24: ColorModel = ColorModel(lightARGB = "#3DEF4A5F", darkARGB = "#3D46917C", name = "stateDanger24")

    override val stateWarning: ColorModel = ColorModel(lightARGB = "#FFF69A19", darkARGB = "#FF46917C", name = "stateWarning")

    override val stateWarning24: ColorModel = ColorModel(lightARGB = "#3DF69A19", darkARGB = "#3D46917C", name = "stateWarning24")

    override val stateSuccess: ColorModel = ColorModel(lightARGB = "#FF0F9C3E", darkARGB = "#FF46917C", name = "stateSuccess")

    override val stateAlert: ColorModel = ColorModel(lightARGB = "#FFD52B1E", darkARGB = "#FF46917C", name = "stateAlert")

    /**
     * The data properties are declared as Color rather than ColorModel, so code reading them
     * through this class sees only the Color type, even though each holds a ColorModel.
     */
    override val dataNone: Color = ColorModel(lightARGB = "#FFDADCE1", darkARGB = "#FFFAF8F2", name = "dataNone")

    override val dataMild: Color = ColorModel(lightARGB = "#FFC3C8D4", darkARGB = "#FF4FA28B", name = "dataMild")

    override val dataModerate: Color = ColorModel(lightARGB = "#FF8691AD", darkARGB = "#FF4FA28B", name = "dataModerate")

    override val dataSevere: Color = ColorModel(lightARGB = "#FF46557A", darkARGB = "#FF4FA28B", name = "dataSevere")

    override val typeErrorDanger: ColorModel = ColorModel(lightARGB = "#FFAA1C2E", darkARGB = "#FF46917C", name = "typeErrorDanger")

    override val lillyAccent1: ColorModel = ColorModel(lightARGB = "#FFF0C6C3", darkARGB = "#FF4FA28B", name = "lillyAccent1")

    override val lillyAccent2: ColorModel = ColorModel(lightARGB = "#FFE9E2D5", darkARGB = "#FF46917C", name = "lillyAccent2")

    override val brandAccent: ColorModel = ColorModel(lightARGB = "#FFDADCE1", darkARGB = "#FFFAF8F2", name = "brandAccent")

    override val progressBarColor1: ColorModel = ColorModel(lightARGB = "#FFF0C6C3", darkARGB = "#FF46917C", name = "progressBarColor1")

    /**
     * This has the same light and dark strings as dataNone and brandAccent, but each property
     * builds its own ColorModel, so editing one leaves the others unchanged.
     */
    override val progressBarColor3: ColorModel = ColorModel(lightARGB = "#FFDADCE1", darkARGB = "#FFFAF8F2", name = "progressBarColor3")
}
