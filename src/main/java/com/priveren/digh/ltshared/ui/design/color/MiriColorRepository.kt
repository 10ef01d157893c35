/*
 * Supplies one fixed color palette for the design system. Each role is a ColorModel built from two
 * #AARRGGBB hex strings and the role's own name. color() turns a ColorSheet key into the matching
 * role. Reading a role property directly and calling color() give back the same stored instance,
 * because color() only returns existing properties. Nothing is computed or changed after
 * construction.
 */
package com.priveren.digh.ltshared.ui.design.color

import com.priveren.digh.ltshared.ui.design.color.ColorSheet.*

class MiriColorRepository : ColorRepository {

    // Each ColorModel takes two hex strings and a label equal to the property name, so keep the
    // label in step when renaming. Many roles share the same second value, but each is its own
    // literal, so editing one role leaves the others unchanged.
    override val brand = ColorModel("#FF0033A0", "#FF4FA28B", "brand")
    override val primaryLight = ColorModel("#FFEDF3FC", "#FF4FA28B", "primaryLight")
    override val primaryMedium = ColorModel("#FFB7CBED", "#FF4FA28B", "primaryMedium")
    override val primaryDefault = ColorModel("#FF3F62D4", "#FF4FA28B", "primaryDefault")
    override val primaryDark = ColorModel("#FF2D4CB3", "#FF4FA28B", "primaryDark")
    override val secondaryDefault = ColorModel("#FFE2F2BD", "#FFFAF8F2", "secondaryDefault")
    override val tertiaryDefault = ColorModel("#FF031C2E", "#FFFAF8F2", "tertiaryDefault")
    override val actionDefault = ColorModel("#FF3F62D4", "#FF4FA28B", "actionDefault")
    // Alpha A3 is 163 of 255, about 64 percent, which matches the suffix. The next line's 61 is 97
    // of 255, about 38 percent. Both sit over the same first color as actionDefault.
    override val action64 = ColorModel("#A33F62D4", "#FF4FA28B", "action64")
    override val action38 = ColorModel("#613F62D4", "#FF4FA28B", "action38")
    override val stateDanger = ColorModel("#FFD97B4C", "#FF46917C", "stateDanger")
    // 3D is 61 of 255, about 24 percent. It is applied to both strings, so this variant keeps the
    // hue of stateDanger in each; stateWarning24 follows the same pattern.
    override val stateDanger24 = ColorModel("#3DD97B4C", "#3D46917C", "stateDanger24")
    override val stateWarning = ColorModel("#FFF0E081", "#FF46917C", "stateWarning")
    override val stateWarning24 = ColorModel("#3DF0E081", "#3D46917C", "stateWarning24")
    override val stateAlert = ColorModel("#FF49A942", "#FF46917C", "stateAlert")
    override val stateSuccess = ColorModel("#FF84C566", "#FF46917C", "stateSuccess")
    // dataNone through dataSevere are declared with the Color type, so callers see them as Color
    // rather than ColorModel, unlike the other overrides here.
    override val dataNone: Color = ColorModel("#FFE2F2BD", "#FFFAF8F2", "dataNone")
    override val dataMild: Color = ColorModel("#FFCBE69C", "#FF4FA28B", "dataMild")
    override val dataModerate: Color = ColorModel("#FFB2D980", "#FF4FA28B", "dataModerate")
    override val dataSevere: Color = ColorModel("#FF7CA653", "#FF4FA28B", "dataSevere")
    override val typeErrorDanger = ColorModel("#FFAA1C2E", "#FFB75319", "typeErrorDanger")
    override val lillyAccent1 = ColorModel("#FFFFEECA", "#FF4FA28B", "lillyAccent1")
    override val lillyAccent2 = ColorModel("#FFC7E3D0", "#FF46917C", "lillyAccent2")
    override val brandAccent = ColorModel("#FFDADCE1", "#FFFAF8F2", "brandAccent")
    override val progressBarColor1 = ColorModel("#FFE9E2D5", "#FF46917C", "progressBarColor1")
    override val progressBarColor3 = ColorModel("#FFD8E7EB", "#FFFAF8F2", "progressBarColor3")

    // The when has no else branch, so every ColorSheet case must appear here, and a new ColorSheet
    // case without a branch stops compilation. STATE_SUCCESS and STATE_ALERT are listed in a
    // different order than their properties, which has no effect on matching.
    override fun color(colorSheet: ColorSheet): Color = when (colorSheet) {
        BRAND -> brand
        PRIMARY_LIGHT -> primaryLight
        PRIMARY_MEDIUM -> primaryMedium
        PRIMARY_DEFAULT -> primaryDefault
        PRIMARY_DARK -> primaryDark
        SECONDARY_DEFAULT -> secondaryDefault
        TERTIARY_DEFAULT -> tertiaryDefault
        ACTION_DEFAULT -> actionDefault
        ACTION_64 -> action64
        ACTION_38 -> action38
        STATE_DANGER -> stateDanger
        STATE_DANGER_24 -> stateDanger24
        STATE_WARNING -> stateWarning
        STATE_WARNING_24 -> stateWarning24
        STATE_SUCCESS -> stateSuccess
        STATE_ALERT -> stateAlert
        DATA_NONE -> dataNone
        DATA_MILD -> dataMild
        DATA_MODERATE -> dataModerate
        DATA_SEVERE -> dataSevere
        TYPE_ERROR_DANGER -> typeErrorDanger
        LILLY_ACCENT_1 -> lillyAccent1
        LILLY_ACCENT_2 -> lillyAccent2
        BRAND_ACCENT -> brandAccent
        PROGRESS_BAR_COLOR_1 -> progressBarColor1
        PROGRESS_BAR_COLOR_3 -> progressBarColor3
        // From here on, the targets are not declared in this class, so they resolve to members
        // inherited from ColorRepository rather than to the palette defined above.
        GENERIC_DEFAULT -> genericDefault
        CLEAR -> clear
        BLACK -> black
        BLACK_4 -> black4
        BLACK_10 -> black10
        BLACK_20 -> black20
        BLACK_38 -> black38
        BLACK_64 -> black64
        WHITE -> white
        WHITE_4 -> white4
        WHITE_10 -> white10
        WHITE_20 -> white20
        WHITE_38 -> white38
        WHITE_64 -> white64
        GRAY_REGULAR -> grayRegular
        GRAY_LIGHT -> grayLight
        GRAY_MEDIUM -> grayMedium
        NEUTRAL_GRAY -> neutralGray
        POOL_BLUE -> poolBlue
        LIGHT_PURPLE -> lightPurple
        LIGHT_ORANGE -> lightOrange
        LIGHT_SALMON -> lightSalmon
        DARK_SALMON -> darkSalmon
        WHITE_GRADIENT_1 -> whiteGradient1
        WHITE_GRADIENT_2 -> whiteGradient2
        LIGHT_PURPLE_GRADIENT_1 -> lightPurpleGradient1
        LIGHT_PURPLE_GRADIENT_2 -> lightPurpleGradient2
        POOL_BLUE_GRADIENT_1 -> poolBlueGradient1
        POOL_BLUE_GRADIENT_2 -> poolBlueGradient2
        LIGHT_ORANGE_GRADIENT_1 -> lightOrangeGradient1
        LIGHT_ORANGE_GRADIENT_2 -> lightOrangeGradient2
        DARK_SALMON_GRADIENT_1 -> darkSalmonGradient1
        DARK_SALMON_GRADIENT_2 -> darkSalmonGradient2
        LIGHT_SALMON_GRADIENT_1 -> lightSalmonGradient1
        LIGHT_SALMON_GRADIENT_2 -> lightSalmonGradient2
    }
}
