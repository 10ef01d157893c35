/*
 * Supplies the texts and date settings for the infusion logging screen from two ConfigManager
 * modules, "configurations" and "evveZa", each fetched on first use and then kept. Each getter
 * that reads a module returns an empty string when the module or the path value is null, so the
 * screen shows blank text instead of failing.
 */
package com.priveren.vc.samd.ui.loginfusion

import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

class LogInfusionConfigurator(
    private val configManager: ConfigManager
) {
    private val configurations by lazyNoSync {
        configManager.getModule("configurations")
    }

    /**
     * NONE mode takes no lock, so two threads reading this for the first time at once could each
     * call getModule.
     */
    private val evveZa by lazy(LazyThreadSafetyMode.NONE) {
        configManager.getModule("evveZa")
    }

    /**
     * Despite the name, this returns the evveZa start date; LogInfusionVM parses it with
     * yyyy-MM-dd as the earliest selectable date.
     */
    fun getLocaleTag(): String = configManager.getEvveZaStartDate()

    /**
     * LogInfusionVM uses the result as the pattern for formatting this same timestamp.
     */
    fun formatDate(date: Long): String = configManager.formatWeekDayDate(date)

    fun getLogTitle(): String =
        evveZa?.getStringByPath("component.infusion.component.log.text.lblTitle") ?: ""

    fun getDateLabel(): String =
        evveZa?.getStringByPath("component.infusion.component.log.text.dateLabel") ?: ""

    fun getDateTimeFormat(): String =
        configurations?.getStringByPath("component.dateFormat.dayNameMonthDateYearTimeFormat") ?: ""

    fun getContinueButtonText(): String =
        evveZa?.getStringByPath("component.infusion.component.log.text.btnContinue") ?: ""

    fun getSuccessTitle(): String =
        evveZa?.getStringByPath("component.infusion.component.success.log.text.lblTitle") ?: ""

    fun getSuccessSubtitle(): String =
        evveZa?.getStringByPath("component.infusion.component.success.log.text.lblSubtitle") ?: ""

    fun getSuccessButtonText(): String =
        evveZa?.getStringByPath("component.infusion.component.success.log.text.btnPrimary") ?: ""

    fun getInfusionAlreadyLoggedMessage(): String =
        evveZa?.getStringByPath("component.infusion.component.warning.text.infusionAlreadyLogged") ?: ""

    fun getInjectionAlreadyLoggedMessage(): String =
        evveZa?.getStringByPath("component.infusion.component.warning.text.injectionAlreadyLogged") ?: ""

    fun getNonDosingDayMessage(): String =
        evveZa?.getStringByPath("component.infusion.component.warning.text.nonDosingDay") ?: ""

    companion object
}
