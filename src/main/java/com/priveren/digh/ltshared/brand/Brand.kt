/*
 * Lists the four brands and gives each its drug, program and secondary action card notification,
 * plus its colors and fonts. Each constant overrides the three Indication factories in its own
 * body. The shared methods branch on the constant instead. color hands a ColorSheet entry to that
 * brand's color repository. font asks the typography for a font name that depends on the brand and
 * the weight. getFtueColor maps an FtueId string to a three-color set, with every color resolved
 * through color.
 */
package com.priveren.digh.ltshared.brand

import com.priveren.digh.ltshared.brand.indication.Indication
import com.priveren.digh.ltshared.brand.indication.drug.Drug
import com.priveren.digh.ltshared.brand.indication.drug.EbglyssDrug
import com.priveren.digh.ltshared.brand.indication.drug.MiriDrug
import com.priveren.digh.ltshared.brand.indication.drug.OlumiantDrug
import com.priveren.digh.ltshared.brand.indication.drug.TaltzDrug
import com.priveren.digh.ltshared.brand.indication.program.EbglyssProgram
import com.priveren.digh.ltshared.brand.indication.program.MiriProgram
import com.priveren.digh.ltshared.brand.indication.program.OlumiantProgram
import com.priveren.digh.ltshared.brand.indication.program.Program
import com.priveren.digh.ltshared.brand.indication.program.TaltzProgram
import com.priveren.digh.ltshared.constant.FtueId
import com.priveren.digh.ltshared.medical.notification.EbglyssSecondaryActionCardNotification
import com.priveren.digh.ltshared.medical.notification.MiriSecondaryActionCardNotification
import com.priveren.digh.ltshared.medical.notification.OlumiantSecondaryActionCardNotification
import com.priveren.digh.ltshared.medical.notification.SecondaryActionCardNotification
import com.priveren.digh.ltshared.medical.notification.TaltzSecondaryActionCardNotification
import com.priveren.digh.ltshared.model.color.FtueColorModel
import com.priveren.digh.ltshared.ui.design.DesignGuide
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.color.EbglyssColorRepository
import com.priveren.digh.ltshared.ui.design.color.MiriColorRepository
import com.priveren.digh.ltshared.ui.design.color.OlumiantColorRepository
import com.priveren.digh.ltshared.ui.design.color.TaltzColorRepository
import com.priveren.digh.ltshared.ui.design.font.Font
import com.priveren.digh.ltshared.ui.design.font.FontModel
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight

/**
 * A new constant must override drug, program and sacNotification in its body. It also needs a
 * branch in color, because that when covers every constant with no else.
 */
enum class Brand : Indication, DesignGuide {
    TALTZ {
        // Each call builds a new TaltzDrug rather than returning a shared instance. Every factory
        // override in these bodies works the same way.
        override fun drug(): Drug = TaltzDrug()

        override fun program(): Program = TaltzProgram()

        override fun sacNotification(): SecondaryActionCardNotification = TaltzSecondaryActionCardNotification()
    },
    OLUMIANT {
        override fun drug(): Drug = OlumiantDrug()

        override fun program(): Program = OlumiantProgram()

        override fun sacNotification(): SecondaryActionCardNotification = OlumiantSecondaryActionCardNotification()
    },
    MIRI {
        override fun drug(): Drug = MiriDrug()

        override fun program(): Program = MiriProgram()

        override fun sacNotification(): SecondaryActionCardNotification = MiriSecondaryActionCardNotification()
    },
    EBGLYSS {
        override fun drug(): Drug = EbglyssDrug()

        override fun program(): Program = EbglyssProgram()

        override fun sacNotification(): SecondaryActionCardNotification = EbglyssSecondaryActionCardNotification()
    };

    /**
     * A new repository is created on every call. For example, OLUMIANT.color(ColorSheet.WHITE)
     * returns whatever OlumiantColorRepository gives for WHITE.
     */
    override fun color(colorSheet: ColorSheet) =
        when (this) {
            TALTZ -> TaltzColorRepository().color(colorSheet)
            OLUMIANT -> OlumiantColorRepository().color(colorSheet)
            MIRI -> MiriColorRepository().color(colorSheet)
            EBGLYSS -> EbglyssColorRepository().color(colorSheet)
        }

    /**
     * Only the font name varies with the brand and the weight. Size and line height come from the
     * typography alone, so they match across brands.
     */
    override fun font(typography: Typography, weight: Weight): Font =
        FontModel(
            name = typography.fontName(this, weight),
            size = typography.fontSize,
            lineHeight = typography.lineHeight
        )

    /**
     * The id chooses which ColorSheet entries are used, and this brand chooses the repository that
     * resolves them. For example, calling it on TALTZ with an id that resolves to FtueId.LOG_MIRI
     * still returns Taltz's light purple colors. Calling it on OLUMIANT with a HOME id returns
     * Olumiant's DARK_SALMON, DARK_SALMON_GRADIENT_1 and DARK_SALMON_GRADIENT_2.
     */
    fun getFtueColor(id: String): FtueColorModel {
        return when (FtueId.fromValue(id)) {
            // Every welcome id gets the white set, which matches the fallback branch at the end.
            FtueId.WELCOME_TALTZ, FtueId.WELCOME_OLUMIANT, FtueId.WELCOME_MIRI, FtueId.WELCOME_EBGLYSS, FtueId.WELCOME_AA -> FtueColorModel(
                color(ColorSheet.WHITE),
                color(ColorSheet.WHITE_GRADIENT_1),
                color(ColorSheet.WHITE_GRADIENT_2)
            )

            FtueId.LOG_TALTZ, FtueId.LOG_OLUMIANT, FtueId.LOG_MIRI, FtueId.LOG_EBGLYSS -> FtueColorModel(
                color(ColorSheet.LIGHT_PURPLE),
                color(ColorSheet.LIGHT_PURPLE_GRADIENT_1),
                color(ColorSheet.LIGHT_PURPLE_GRADIENT_2)
            )

            FtueId.LOGBOOK_TALTZ, FtueId.LOGBOOK_OLUMIANT, FtueId.LOGBOOK_MIRI, FtueId.LOGBOOK_EBGLYSS -> FtueColorModel(
                color(ColorSheet.POOL_BLUE),
                color(ColorSheet.POOL_BLUE_GRADIENT_1),
                color(ColorSheet.POOL_BLUE_GRADIENT_2)
            )
            FtueId.SUPPORT -> FtueColorModel(
                color(ColorSheet.LIGHT_ORANGE),
                color(ColorSheet.LIGHT_ORANGE_GRADIENT_1),
                color(ColorSheet.LIGHT_ORANGE_GRADIENT_2)
            )
            FtueId.HOME -> FtueColorModel(
                color(ColorSheet.DARK_SALMON),
                color(ColorSheet.DARK_SALMON_GRADIENT_1),
                color(ColorSheet.DARK_SALMON_GRADIENT_2)
            )

            // PLAN and SETTINGS share one set. Any other result of FtueId.fromValue falls through
            // to the white set below.
            FtueId.PLAN, FtueId.SETTINGS -> FtueColorModel(
                color(ColorSheet.LIGHT_SALMON),
                color(ColorSheet.LIGHT_SALMON_GRADIENT_1),
                color(ColorSheet.LIGHT_SALMON_GRADIENT_2)
            )
            else -> FtueColorModel(
                color(ColorSheet.WHITE),
                color(ColorSheet.WHITE_GRADIENT_1),
                color(ColorSheet.WHITE_GRADIENT_2)
            )
        }
    }

}
