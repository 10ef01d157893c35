package com.priveren.digh.ltshared.ui.design.color

/**
 * Holds one fixed ColorModel per design role and maps each ColorSheet value to one of them in
 * color(). Each ColorModel gets two hex strings and then its own property name, so renaming a
 * property means changing that string by hand.
 */
class OlumiantColorRepository : ColorRepository {

    // Primary
    override val brand =
        ColorModel("#FFF36C00",
            "#FF4FA28B", "brand")
    /**
     * All four primary shades share the same second hex string and differ only in the first.
     */
    override val primaryLight = ColorModel(
        "#FFE5F2F5", "#FF4FA28B", "primaryLight")
    override val primaryMedium =
        ColorModel("#FF71CEE0", "#FF4FA28B", "primaryMedium")
    /**
     * Holds the same two hex strings as actionDefault, but as a separate object, so keeping the
     * two equal means changing both.
     */
    override val primaryDefault =
        ColorModel("#FF19869C", "#FF4FA28B", "primaryDefault")
    override val primaryDark =
        ColorModel("#FF16788C", "#FF4FA28B", "primaryDark")

    // Secondary
    override val secondaryDefault =
        ColorModel("#FFFFD8BD", "#FFFAF8F2", "secondaryDefault")

    // Tertiary
    override val tertiaryDefault =
        ColorModel("#FF173450", "#FFFAF8F2", "tertiaryDefault")

    // Actions
    override val actionDefault =
        ColorModel("#FF19869C", "#FF4FA28B", "actionDefault")
    /**
     * Keeps actionDefault's last six digits in the first hex string and changes only the leading
     * pair. A3 is 163, about 64 percent of 255, matching the suffix. action38 does the same with
     * 61, which is 97, about 38 percent. The second hex string keeps FF.
     */
    override val action64 =
        ColorModel("#A319869C", "#FF4FA28B", "action64")
    override val action38 =
        ColorModel("#6119869C", "#FF4FA28B", "action38")

    // State
    override val stateDanger =
        ColorModel("#FFF7566B", "#FF46917C", "stateDanger")
    /**
     * Both hex strings take stateDanger's digits with the leading pair set to 3D, which is 61,
     * about 24 percent of 255. stateWarning24 applies the same rule to stateWarning.
     */
    override val stateDanger24 =
        ColorModel("#3DF7566B", "#3D46917C", "stateDanger24")
    override val stateWarning =
        ColorModel("#FFFFC57B", "#FF46917C", "stateWarning")
    override val stateWarning24 =
        ColorModel("#3DFFC57B", "#3D46917C", "stateWarning24")
    /**
     * Shares its first hex string with brand, but editing one leaves the other unchanged.
     */
    override val stateAlert =
        ColorModel("#FFF36C00", "#FF46917C", "stateAlert")
    override val stateSuccess =
        ColorModel("#FF55D8AF", "#FF46917C", "stateSuccess")
    // Data
    override val dataNone: Color = ColorModel("#FFFFD8BD", "#FFFAF8F2", "dataNone")
    /**
     * These are typed as Color, not left as the inferred ColorModel, so code that reaches them
     * through this class sees only Color. From dataNone to dataSevere, the blue digits of the
     * first hex string fall step by step: BD, 80, 40, 0E.
     */
    override val dataMild: Color = ColorModel("#FFFFB480", "#FF4FA28B", "dataMild")
    override val dataModerate: Color =
        ColorModel("#FFF58A40", "#FF4FA28B", "dataModerate")
    override val dataSevere: Color = ColorModel("#FFF06B0E", "#FF4FA28B", "dataSevere")
    // Misc
    override val typeErrorDanger =
        ColorModel("#FFCC3F54", "#FF46917C", "typeErrorDanger")
    override val lillyAccent1 =
        ColorModel("#FFC5DBEE", "#FF4FA28B", "lillyAccent1")
    override val lillyAccent2 =
        ColorModel("#FFE9E2D5", "#FF46917C", "lillyAccent2")
    /**
     * Has the same two hex strings as secondaryDefault, dataNone and progressBarColor1. Only the
     * name argument differs.
     */
    override val brandAccent =
        ColorModel("#FFFFD8BD", "#FFFAF8F2", "brandAccent")
    override val progressBarColor1 =
        ColorModel("#FFFFD8BD", "#FFFAF8F2", "progressBarColor1")
    /**
     * Reuses lillyAccent1's first hex string with a different second one.
     */
    override val progressBarColor3 =
        ColorModel("#FFC5DBEE", "#FF46917C", "progressBarColor3")
    /**
     * Returns the matching property by direct lookup, with no computation. The when is an
     * expression of type Color with no else branch, so it must cover every ColorSheet value.
     * Adding a value without a branch here stops compilation.
     */
    override fun color(colorSheet: ColorSheet): Color =
        when (colorSheet) {
            ColorSheet.BRAND -> brand
            ColorSheet.PRIMARY_LIGHT -> primaryLight
            ColorSheet.PRIMARY_MEDIUM -> primaryMedium
            ColorSheet.PRIMARY_DEFAULT -> primaryDefault
            ColorSheet.PRIMARY_DARK -> primaryDark
            ColorSheet.SECONDARY_DEFAULT -> secondaryDefault
            ColorSheet.TERTIARY_DEFAULT -> tertiaryDefault
            ColorSheet.ACTION_DEFAULT -> actionDefault
            ColorSheet.ACTION_64 -> action64
            ColorSheet.ACTION_38 -> action38
            ColorSheet.STATE_DANGER -> stateDanger
            ColorSheet.STATE_DANGER_24 -> stateDanger24
            ColorSheet.STATE_WARNING -> stateWarning
            ColorSheet.STATE_WARNING_24 -> stateWarning24
            ColorSheet.STATE_SUCCESS -> stateSuccess
            ColorSheet.STATE_ALERT -> stateAlert
            ColorSheet.DATA_NONE -> dataNone
            ColorSheet.DATA_MILD -> dataMild
            ColorSheet.DATA_MODERATE -> dataModerate
            ColorSheet.DATA_SEVERE -> dataSevere
            ColorSheet.TYPE_ERROR_DANGER -> typeErrorDanger
            ColorSheet.LILLY_ACCENT_1 -> lillyAccent1
            ColorSheet.LILLY_ACCENT_2 -> lillyAccent2
            ColorSheet.BRAND_ACCENT -> brandAccent
            ColorSheet.PROGRESS_BAR_COLOR_1 -> progressBarColor1
            ColorSheet.PROGRESS_BAR_COLOR_3 -> progressBarColor3
            // From here on, the branches return properties this class does not declare. Editing
            // the ColorModel values above never changes these colors.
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
        }
}
