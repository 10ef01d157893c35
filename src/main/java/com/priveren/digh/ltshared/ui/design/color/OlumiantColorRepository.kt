package com.priveren.digh.ltshared.ui.design.color

/**
 * Every value is built once when the repository is created, and the getters return those same
 * fields. Nothing here builds or changes a color after construction.
 */
class OlumiantColorRepository : ColorRepository {

    // Primary
    private val brand =
        ColorModel("#FFF36C00",
            "#FF4FA28B", "brand")
    private val primaryLight = ColorModel(
        "#FFE5F2F5", "#FF4FA28B", "primaryLight")
    private val primaryMedium =
        ColorModel("#FF71CEE0", "#FF4FA28B", "primaryMedium")
    private val primaryDefault =
        ColorModel("#FF19869C", "#FF4FA28B", "primaryDefault")
    private val primaryDark =
        ColorModel("#FF16788C", "#FF4FA28B", "primaryDark")

    // Secondary
    private val secondaryDefault =
        ColorModel("#FFFFD8BD", "#FFFAF8F2", "secondaryDefault")

    // Tertiary
    private val tertiaryDefault =
        ColorModel("#FF173450", "#FFFAF8F2", "tertiaryDefault")

    // Actions
    private val actionDefault =
        ColorModel("#FF19869C", "#FF4FA28B", "actionDefault")
    /**
     * The first string reads as #AARRGGBB. A3 is alpha 163 of 255, about 64%, over the same RGB as
     * actionDefault, which matches the 64 in the name. Keep the RGB part in step with
     * actionDefault if that changes.
     */
    private val action64 =
        ColorModel("#A319869C", "#FF4FA28B", "action64")
    /**
     * Alpha 61 hex is 97 of 255, about 38%, over the actionDefault RGB. Both strings keep their
     * own alpha, so the second one stays opaque here.
     */
    private val action38 =
        ColorModel("#6119869C", "#FF4FA28B", "action38")

    // State
    private val stateDanger =
        ColorModel("#FFF7566B", "#FF46917C", "stateDanger")
    /**
     * Alpha 3D is 61 of 255, about 24%, and it is applied to both strings, unlike action64 and
     * action38. Each RGB part mirrors stateDanger, so edit the two together.
     */
    private val stateDanger24 =
        ColorModel("#3DF7566B", "#3D46917C", "stateDanger24")
    private val stateWarning =
        ColorModel("#FFFFC57B", "#FF46917C", "stateWarning")
    /**
     * Like stateDanger24, both strings carry alpha 3D (about 24%) over the RGB of stateWarning.
     */
    private val stateWarning24 =
        ColorModel("#3DFFC57B", "#3D46917C", "stateWarning24")
    /**
     * stateAlert uses the same first string as brand. They are separate fields, so a change to one
     * does not carry over to the other.
     */
    private val stateAlert =
        ColorModel("#FFF36C00", "#FF46917C", "stateAlert")
    private val stateSuccess =
        ColorModel("#FF55D8AF", "#FF46917C", "stateSuccess")
    // Data
    private val dataNone: Color = ColorModel("#FFFFD8BD", "#FFFAF8F2", "dataNone")
    private val dataMild: Color = ColorModel("#FFFFB480", "#FF4FA28B", "dataMild")
    private val dataModerate: Color =
        ColorModel("#FFF58A40", "#FF4FA28B", "dataModerate")
    private val dataSevere: Color = ColorModel("#FFF06B0E", "#FF4FA28B", "dataSevere")
    // Misc
    private val typeErrorDanger =
        ColorModel("#FFCC3F54", "#FF46917C", "typeErrorDanger")
    private val lillyAccent1 =
        ColorModel("#FFC5DBEE", "#FF4FA28B", "lillyAccent1")
    private val lillyAccent2 =
        ColorModel("#FFE9E2D5", "#FF46917C", "lillyAccent2")
    /**
     * brandAccent, progressBarColor1, secondaryDefault and dataNone hold the same two strings but
     * are separate instances. Changing one leaves the others as they are.
     */
    private val brandAccent =
        ColorModel("#FFFFD8BD", "#FFFAF8F2", "brandAccent")
    private val progressBarColor1 =
        ColorModel("#FFFFD8BD", "#FFFAF8F2", "progressBarColor1")
    private val progressBarColor3 =
        ColorModel("#FFC5DBEE", "#FF46917C", "progressBarColor3")
    /**
     * The when has no else branch, so it must cover every ColorSheet entry. Adding an entry stops
     * this from compiling until a branch is added. Each branch returns a stored instance, so
     * repeated calls for one sheet give the same object.
     */
    override fun color(colorSheet: ColorSheet): Color =
        when (colorSheet) {
            ColorSheet.BRAND -> getBrand()
            ColorSheet.PRIMARY_LIGHT -> getPrimaryLight()
            ColorSheet.PRIMARY_MEDIUM -> getPrimaryMedium()
            ColorSheet.PRIMARY_DEFAULT -> getPrimaryDefault()
            ColorSheet.PRIMARY_DARK -> getPrimaryDark()
            ColorSheet.SECONDARY_DEFAULT -> getSecondaryDefault()
            ColorSheet.TERTIARY_DEFAULT -> getTertiaryDefault()
            ColorSheet.ACTION_DEFAULT -> getActionDefault()
            ColorSheet.ACTION_64 -> getAction64()
            ColorSheet.ACTION_38 -> getAction38()
            ColorSheet.STATE_DANGER -> getStateDanger()
            ColorSheet.STATE_DANGER_24 -> getStateDanger24()
            ColorSheet.STATE_WARNING -> getStateWarning()
            ColorSheet.STATE_WARNING_24 -> getStateWarning24()
            ColorSheet.STATE_SUCCESS -> getStateSuccess()
            ColorSheet.STATE_ALERT -> getStateAlert()
            ColorSheet.DATA_NONE -> getDataNone()
            ColorSheet.DATA_MILD -> getDataMild()
            ColorSheet.DATA_MODERATE -> getDataModerate()
            ColorSheet.DATA_SEVERE -> getDataSevere()
            ColorSheet.TYPE_ERROR_DANGER -> getTypeErrorDanger()
            ColorSheet.LILLY_ACCENT_1 -> getLillyAccent1()
            ColorSheet.LILLY_ACCENT_2 -> getLillyAccent2()
            ColorSheet.BRAND_ACCENT -> getBrandAccent()
            ColorSheet.PROGRESS_BAR_COLOR_1 -> getProgressBarColor1()
            ColorSheet.PROGRESS_BAR_COLOR_3 -> getProgressBarColor3()
            ColorSheet.GENERIC_DEFAULT -> getGenericDefault()
            ColorSheet.CLEAR -> getClear()
            ColorSheet.BLACK -> getBlack()
            ColorSheet.BLACK_4 -> getBlack4()
            ColorSheet.BLACK_10 -> getBlack10()
            ColorSheet.BLACK_20 -> getBlack20()
            ColorSheet.BLACK_38 -> getBlack38()
            ColorSheet.BLACK_64 -> getBlack64()
            ColorSheet.WHITE -> getWhite()
            ColorSheet.WHITE_4 -> getWhite4()
            ColorSheet.WHITE_10 -> getWhite10()
            ColorSheet.WHITE_20 -> getWhite20()
            ColorSheet.WHITE_38 -> getWhite38()
            ColorSheet.WHITE_64 -> getWhite64()
            ColorSheet.GRAY_REGULAR -> getGrayRegular()
            ColorSheet.GRAY_LIGHT -> getGrayLight()
            ColorSheet.GRAY_MEDIUM -> getGrayMedium()
            ColorSheet.NEUTRAL_GRAY -> getNeutralGray()
            ColorSheet.POOL_BLUE -> getPoolBlue()
            ColorSheet.LIGHT_PURPLE -> getLightPurple()
            ColorSheet.LIGHT_ORANGE -> getLightOrange()
            ColorSheet.LIGHT_SALMON -> getLightSalmon()
            ColorSheet.DARK_SALMON -> getDarkSalmon()
            ColorSheet.WHITE_GRADIENT_1 -> getWhiteGradient1()
            ColorSheet.WHITE_GRADIENT_2 -> getWhiteGradient2()
            ColorSheet.LIGHT_PURPLE_GRADIENT_1 -> getLightPurpleGradient1()
            ColorSheet.LIGHT_PURPLE_GRADIENT_2 -> getLightPurpleGradient2()
            ColorSheet.POOL_BLUE_GRADIENT_1 -> getPoolBlueGradient1()
            ColorSheet.POOL_BLUE_GRADIENT_2 -> getPoolBlueGradient2()
            ColorSheet.LIGHT_ORANGE_GRADIENT_1 -> getLightOrangeGradient1()
            ColorSheet.LIGHT_ORANGE_GRADIENT_2 -> getLightOrangeGradient2()
            ColorSheet.DARK_SALMON_GRADIENT_1 -> getDarkSalmonGradient1()
            ColorSheet.DARK_SALMON_GRADIENT_2 -> getDarkSalmonGradient2()
            ColorSheet.LIGHT_SALMON_GRADIENT_1 -> getLightSalmonGradient1()
            ColorSheet.LIGHT_SALMON_GRADIENT_2 -> getLightSalmonGradient2()
        }

    override fun getAction38(): ColorModel = action38

    override fun getAction64(): ColorModel = action64
    override fun getActionDefault(): ColorModel = actionDefault
    override fun getBrand(): ColorModel = brand
    override fun getBrandAccent(): ColorModel = brandAccent
    override fun getDataMild(): Color = dataMild
    override fun getDataModerate(): Color = dataModerate
    override fun getDataNone(): Color = dataNone
    override fun getDataSevere(): Color = dataSevere
    override fun getLillyAccent1(): ColorModel = lillyAccent1
    override fun getLillyAccent2(): ColorModel = lillyAccent2
    override fun getPrimaryDark(): ColorModel = primaryDark
    override fun getPrimaryDefault(): ColorModel = primaryDefault
    override fun getPrimaryLight(): ColorModel = primaryLight
    override fun getPrimaryMedium(): ColorModel = primaryMedium
    override fun getProgressBarColor1(): ColorModel = progressBarColor1
    override fun getProgressBarColor3(): ColorModel = progressBarColor3
    override fun getSecondaryDefault(): ColorModel = secondaryDefault
    override fun getStateAlert(): ColorModel = stateAlert
    override fun getStateDanger(): ColorModel = stateDanger

    override fun getStateDanger24(): ColorModel = stateDanger24
    override fun getStateSuccess(): ColorModel = stateSuccess
    override fun getStateWarning(): ColorModel = stateWarning
    override fun getStateWarning24(): ColorModel = stateWarning24
    override fun getTertiaryDefault(): ColorModel = tertiaryDefault
    override fun getTypeErrorDanger(): ColorModel = typeErrorDanger
}
