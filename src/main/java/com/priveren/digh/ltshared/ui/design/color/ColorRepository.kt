/*
 * Lists the colors each brand must supply, plus a color(colorSheet) lookup, and adds shared colors
 * as default getters. Each shared getter builds a new ColorModel on every read, and that new
 * instance starts on the light theme manager. Changing the manager on one result therefore does
 * not carry over to the next read of the same property.
 */
package com.priveren.digh.ltshared.ui.design.color

/**
 * Interface defining the required [Color]s for the SDK.
 */
interface ColorRepository {
    /**
     * These abstract members have no default, so every implementing repository must provide each
     * one.
     */
    val brand: Color
    val brandAccent: Color
    val primaryLight: Color
    val primaryMedium: Color
    val primaryDefault: Color
    val primaryDark: Color
    val secondaryDefault: Color
    val tertiaryDefault: Color
    val actionDefault: Color
    val action64: Color
    val action38: Color
    val stateDanger: Color
    val stateDanger24: Color
    val stateWarning: Color
    val stateWarning24: Color
    val stateSuccess: Color
    val stateAlert: Color
    val dataNone: Color
    val dataMild: Color
    val dataModerate: Color
    val dataSevere: Color
    val typeErrorDanger: Color
    val lillyAccent1: Color
    val lillyAccent2: Color
    val progressBarColor1: Color
    val progressBarColor3: Color
    /**
     * Maps a ColorSheet to a Color; how sheets relate to the properties here is left to each
     * implementation.
     */
    fun color(colorSheet: ColorSheet): Color

    // Below colors are common for all brands.

    val genericDefault: Color
        get() = ColorModel("#FF1E365E", "#FF4FA28B", "genericDefault")
    /**
     * Both values have alpha 00 (the first byte of ARGB), so this color is fully transparent in
     * either theme.
     */
    val clear: Color
        get() = ColorModel("#00000000", "#00FFFFFF", "clear")
    /**
     * The dark value inverts the RGB channels but keeps alpha, so black renders white in the dark
     * theme; the black and white families below follow the same swap.
     */
    val black: Color
        get() = ColorModel("#FF000000", "#FFFFFFFF", "black")
    /**
     * Across the black family only the alpha byte changes (0A, 1A, 33, 61, A3), which sets the
     * opacity.
     */
    val black4: Color
        get() = ColorModel("#0A000000", "#0AFFFFFF", "black4")
    val black10: Color
        get() = ColorModel("#1A000000", "#1AFFFFFF", "black10")
    val black20: Color
        get() = ColorModel("#33000000", "#33FFFFFF", "black20")
    val black38: Color
        get() = ColorModel("#61000000", "#61FFFFFF", "black38")
    val black64: Color
        get() = ColorModel("#A3000000", "#A3FFFFFF", "black64")
    val white: Color
        get() = ColorModel("#FFFFFFFF", "#FF000000", "white")
    val white4: Color
        get() = ColorModel("#0AFFFFFF", "#0A000000", "white4")
    val white10: Color
        get() = ColorModel("#1AFFFFFF", "#1A000000", "white10")
    val white20: Color
        get() = ColorModel("#33FFFFFF", "#33000000", "white20")
    val white38: Color
        get() = ColorModel("#61FFFFFF", "#61000000", "white38")
    val white64: Color
        get() = ColorModel("#A3FFFFFF", "#A3000000", "white64")
    val grayRegular: Color
        get() = ColorModel("#FFF5F5F5", "#FFFFFFFF", "grayRegular")
    /**
     * Unlike grayRegular, whose dark value is white, grayLight and grayMedium turn black in the
     * dark theme.
     */
    val grayLight: Color
        get() = ColorModel("#FFFAFAFA", "#FF000000", "grayLight")
    val grayMedium: Color
        get() = ColorModel("#FFE6E6E6", "#FF000000", "grayMedium")
    /**
     * From here on the light and dark values are identical, so these colors do not change with the
     * theme.
     */
    val neutralGray: Color
        get() = ColorModel("#FF858585", "#FF858585", "neutralGray")
    val poolBlue: Color
        get() = ColorModel("#FF3EDDFE", "#FF3EDDFE", "poolBlue")
    val lightPurple: Color
        get() = ColorModel("#FFDABBF5", "#FFDABBF5", "lightPurple")
    val lightOrange: Color
        get() = ColorModel("#FFFFF0DD", "#FFFFF0DD", "lightOrange")
    val darkSalmon: Color
        get() = ColorModel("#FFFF9A8B", "#FFFF9A8B", "darkSalmon")
    /**
     * Each gradient pair shares its RGB and differs only in alpha: the first stop is opaque (FF)
     * and the second is transparent (00).
     */
    val whiteGradient1: Color
        get() = ColorModel("#FFFFFFFF", "#FFFFFFFF", "whiteGradient1")
    val whiteGradient2: Color
        get() = ColorModel("#00FFFFFF", "#00FFFFFF", "whiteGradient2")
    val lightPurpleGradient1: Color
        get() = ColorModel("#FFDABBF5", "#FFDABBF5", "lightPurpleGradient1")
    val lightPurpleGradient2: Color
        get() = ColorModel("#00DABBF5", "#00DABBF5", "lightPurpleGradient2")
    val poolBlueGradient1: Color
        get() = ColorModel("#FF3EDDFE", "#FF3EDDFE", "poolBlueGradient1")
    val poolBlueGradient2: Color
        get() = ColorModel("#003EDDFE", "#003EDDFE", "poolBlueGradient2")
    val lightOrangeGradient1: Color
        get() = ColorModel("#FFFFF0DD", "#FFFFF0DD", "lightOrangeGradient1")
    val lightOrangeGradient2: Color
        get() = ColorModel("#00FFF0DD", "#00FFF0DD", "lightOrangeGradient2")
    val darkSalmonGradient1: Color
        get() = ColorModel("#FFFF9A8B", "#FFFF9A8B", "darkSalmonGradient1")
    val darkSalmonGradient2: Color
        get() = ColorModel("#00FF9A8B", "#00FF9A8B", "darkSalmonGradient2")
    val lightSalmon: Color
        get() = ColorModel("#FFF6C894", "#FFF6C894", "lightSalmon")
    val lightSalmonGradient1: Color
        get() = ColorModel("#FFF6C894", "#FFF6C894", "lightSalmonGradient1")
    val lightSalmonGradient2: Color
        get() = ColorModel("#00F6C894", "#00F6C894", "lightSalmonGradient2")

}
