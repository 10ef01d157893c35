/*
 * Supplies one theme's palette. color() turns each ColorSheet constant into the matching Color
 * property, and the properties declared below replace the ColorRepository defaults for that subset
 * of entries. color() reads these properties through virtual dispatch, so an override here changes
 * what color() returns for its constant without any change to the mapping. Each override is a
 * ColorModel built from two hex strings and the property's own name.
 */
package com.priveren.digh.ltshared.ui.design.color

import com.priveren.digh.ltshared.ui.design.color.ColorSheet.*

class EbglyssColorRepository : ColorRepository {

  // This when is used as an expression and has no else branch, so it must cover every ColorSheet
  // constant. A constant added without a branch here stops compilation instead of falling through
  // to a default.
  override fun color(colorSheet: ColorSheet): Color =
    when (colorSheet) {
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
      // From genericDefault to the last branch, each property read is one this class does not
      // override, so these constants resolve to the inherited values.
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

  // Colors not overridden here use the ColorRepository defaults.
  override val brand = ColorModel("#FF22346A", "#FF4FA28B", "brand")
  override val primaryLight = ColorModel("#FFE7EFF9", "#FF4FA28B", "primaryLight")
  override val primaryMedium = ColorModel("#FFB9C9E4", "#FF4FA28B", "primaryMedium")
  // brand, primaryDefault and actionDefault pass identical hex strings and differ only in the
  // name. Changing one of them alone makes the three diverge.
  override val primaryDefault = ColorModel("#FF22346A", "#FF4FA28B", "primaryDefault")
  override val primaryDark = ColorModel("#FF1B224E", "#FF4FA28B", "primaryDark")
  override val secondaryDefault = ColorModel("#FFD2BCDB", "#FFFAF8F2", "secondaryDefault")
  override val tertiaryDefault = ColorModel("#FF181818", "#FFFAF8F2", "tertiaryDefault")
  override val actionDefault = ColorModel("#FF22346A", "#FF4FA28B", "actionDefault")

  // action64 and action38 keep actionDefault's last six hex digits and change only the first two.
  // stateDanger24 and stateWarning24 do the same against their base colors, in both strings.
  override val action64 = ColorModel("#A322346A", "#FF4FA28B", "action64")

  override val action38 = ColorModel("#6122346A", "#FF4FA28B", "action38")
  override val stateDanger = ColorModel("#FFEF4A5F", "#FF46917C", "stateDanger")
  override val stateDanger24 = ColorModel("#3DEF4A5F", "#3D46917C", "stateDanger24")
  override val stateWarning = ColorModel("#FFF69A19", "#FF46917C", "stateWarning")
  override val stateWarning24 = ColorModel("#3DF69A19", "#3D46917C", "stateWarning24")
  override val stateAlert = ColorModel("#FFD52B1E", "#FF46917C", "stateAlert")
  override val stateSuccess = ColorModel("#FF0F9C3E", "#FF46917C", "stateSuccess")
  // These four declare their type as Color, so that is the type callers of this class see. The
  // other overrides have their type inferred as ColorModel and expose that narrower type.
  override val dataNone: Color = ColorModel("#FFD2BCDB", "#FFFAF8F2", "dataNone")
  override val dataMild: Color = ColorModel("#FFB796C6", "#FF4FA28B", "dataMild")
  override val dataModerate: Color = ColorModel("#FFA274B2", "#FF4FA28B", "dataModerate")
  override val dataSevere: Color = ColorModel("#FF8C569F", "#FF4FA28B", "dataSevere")
  // typeErrorDanger is the only entry here whose second string appears nowhere else in this class.
  override val typeErrorDanger = ColorModel("#FFCC3F54", "#FFB75319", "typeErrorDanger")
  override val lillyAccent1 = ColorModel("#FFCCEBB1", "#FF4FA28B", "lillyAccent1")
  override val lillyAccent2 = ColorModel("#FFDADCE0", "#FF46917C", "lillyAccent2")
  // brandAccent repeats the strings of secondaryDefault and dataNone, differing only in the name.
  override val brandAccent = ColorModel("#FFD2BCDB", "#FFFAF8F2", "brandAccent")
  override val progressBarColor1 = ColorModel("#FFE9E2D5", "#FF46917C", "progressBarColor1")
  override val progressBarColor3 = ColorModel("#FFD8E7EB", "#FFFAF8F2", "progressBarColor3")

}
