/*
 * Supplies the carousel symptom-logging screens with their text, date formats, exit dialog and the
 * list of symptom screen items. Each value is looked up by dotted path in a configuration module
 * from ConfigManager. Most text comes from the "symptoms" module and the date formats come from
 * the "configurations" module. Lookups end in ?: "", so a null module or a null value gives an
 * empty string; getTodayDate has no such default and can return null. getScreenItems matches the
 * parsed carousel items to the filtered symptoms by config id.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog
import app.reporting.getFilteredSymptoms
import mirinor.CarouselSymptomsScreenItems

class CarouselSymptomsConfigurator(private val configManager: ConfigManager) {
    /**
     * NONE mode: the module is fetched on the first read and kept for this instance, a null result
     * included, and no lock guards that first read.
     */
    private val symptomsJson by lazy(LazyThreadSafetyMode.NONE) {
        configManager.getModule("symptoms")
    }

    /**
     * Only the date format getters read this module, so symptoms lookups never touch it.
     */
    private val configurationsJson by lazyNoSync {
        configManager.getModule("configurations")
    }

    fun getNewEntryOnSelectedDayTitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.dateSelection.newEntryOnSelectedDay.title") ?: ""
    }

    fun getYearMonthDateFormat(): String {
        return configurationsJson?.getStringByPath("component.dateFormat.yearMonthDate") ?: ""
    }

    /**
     * Unlike its neighbours, this returns String? with no empty-string default, so a missing value
     * reaches the caller as null.
     */
    fun getTodayDate() = symptomsJson?.getStringByPath("text.todayDate")

    fun getBaselineConfirmationSubtitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.successScreens.baselineConfirmation.lblSubtitle") ?: ""
    }

    fun getBaselineConfirmationTitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.successScreens.baselineConfirmation.lblTitle") ?: ""
    }

    fun getNewEntryOnSelectedDayButtonText(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.dateSelection.newEntryOnSelectedDay.btnText") ?: ""
    }

    /**
     * Passes straight to ConfigManager; neither cached module is consulted.
     */
    fun getScaleLevels(scaleType: String) = configManager.getScaleLevels(scaleType)

    /**
     * Builds the carousel pages in filtered-symptom order: each filtered symptom whose id equals a
     * configured item's symptomConfigId yields that item, with progressSymptom set. Example:
     * filtered ids [a, b, c] and configured items for c and a give [item a, item c]. b is dropped,
     * and a configured item with no matching filtered symptom never appears.
     */
    fun getScreenItems(): List<CarouselSymptomsScreenItems> {
        // Reads the symptoms module afresh rather than through the cached symptomsJson
        val elem = configManager.getModule("symptoms")?.getElementByPath("component.layout.carousel.component.logEntry.other.carousel") as JsonArray?
        val listType = MyListType().type
        // listType keeps the List<CarouselSymptomsScreenItems> type argument, which erasure would
        // drop from a plain class literal. The cast above throws if the element is present but is
        // not a JSON array.
        val preparedElem =
            configManager.parseJsonType<List<CarouselSymptomsScreenItems>>(elem, listType)
        val items = mutableListOf<CarouselSymptomsScreenItems>()
        // A null symptom list leaves the result empty.
        getFilteredSymptomItems()?.forEach { symptom ->
            val symptomScreenItem = preparedElem?.find { it.symptomConfigId == symptom.id }
            symptomScreenItem?.let {
                // Sets the field on the parsed item itself before adding it.
                it.progressSymptom = symptom
                items.add(it)
            }
        }
        // Returns a read-only copy of the accumulator.
        return items.toList()
    }

    fun getDayMonthDateFormat(): String {
        return configurationsJson?.getStringByPath("component.dateFormat.dayMonthDate") ?: ""
    }

    /**
     * Comes straight from ConfigManager, with no empty-string default applied here.
     */
    fun getDateOfBirthInitialDate(): String {
        return configManager.getDateOfBirthInitialDate()
    }

    fun getEntryExistsButtonText(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.dateSelection.entryExistsOnSelectedDay.btnText") ?: ""
    }

    fun getEntryExistsSubtitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.dateSelection.entryExistsOnSelectedDay.subtitle") ?: ""
    }

    fun getEntryExistsTitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.dateSelection.entryExistsOnSelectedDay.title") ?: ""
    }

    /**
     * The element must be a JSON object or absent; any other element type makes the cast throw.
     * Parsing into EventDialog is left to ConfigManager, and its result may be null.
     */
    fun getExitAlert(): EventDialog? {
        return configManager.parseJson(symptomsJson?.getElementByPath("component.layout.carousel.component.alert.exit") as JsonObject?, EventDialog::class.java)
    }

    fun getMonthDateFormat(): String {
        return configurationsJson?.getStringByPath("component.dateFormat.monthDateFormat") ?: ""
    }

    fun getMonthDateYearFormat(): String {
        return configurationsJson?.getStringByPath("component.dateFormat.monthDateYearFormat") ?: ""
    }

    fun getMonthDayFormat(): String {
        return configurationsJson?.getStringByPath("component.dateFormat.monthDayFormat") ?: ""
    }

    fun getMonthDayYearFormat(): String {
        return configurationsJson?.getStringByPath("component.dateFormat.monthDayYearFormat") ?: ""
    }

    fun getNewEntryOnSelectedDaySubtitle(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.dateSelection.newEntryOnSelectedDay.subtitle") ?: ""
    }

    fun getBaselineConfirmationButtonPrimary(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.successScreens.baselineConfirmation.btnPrimary") ?: ""
    }

    fun getBaselineConfirmationButtonSecondary(): String {
        return symptomsJson?.getStringByPath("component.layout.carousel.component.successScreens.baselineConfirmation.btnSecondary") ?: ""
    }

    /**
     * true picks the no-symptom body instead of the standard subtitle; the default false keeps the
     * standard one.
     */
    fun getSuccessSubtitle(isSeverityNone: Boolean = false): String {
        val path = if (isSeverityNone) {
            "component.layout.carousel.component.successScreens.success.noSymptomBody"
        } else {
            "component.layout.carousel.component.successScreens.success.lblSubtitle"
        }
        return symptomsJson?.getStringByPath(path) ?: ""
    }

    /**
     * Same switch as getSuccessSubtitle: true chooses noSymptomTitle over lblTitle.
     */
    fun getSuccessTitle(isSeverityNone: Boolean = false): String {
        val path = if (isSeverityNone) {
            "component.layout.carousel.component.successScreens.success.noSymptomTitle"
        } else {
            "component.layout.carousel.component.successScreens.success.lblTitle"
        }
        return symptomsJson?.getStringByPath(path) ?: ""
    }

    /**
     * Prepends the carousel component prefix, so "photoTips.lblTitle" reads
     * "component.layout.carousel.component.photoTips.lblTitle", with the same empty-string
     * fallback.
     */
    private fun carouselText(path: String): String =
        symptomsJson?.getStringByPath("component.layout.carousel.component.$path") ?: ""

    fun getHeaderTitle(): String = carouselText("logEntry.text.lblHeader")

    fun getCardTitle(): String = carouselText("logEntry.text.lblCardTitle")

    fun getCardSubtitle(): String = carouselText("logEntry.text.lblCardSubtitle")

    fun getDateTitle(): String = carouselText("dateSelection.lblTitle")

    fun getSliderHint(): String = carouselText("logEntry.text.lblSliderHint")

    fun getSliderLabel(): String = carouselText("logEntry.text.lblSliderLabel")

    fun getPhotoTipsTitle(): String = carouselText("photoTips.lblTitle")

    fun getPhotoTipsBody(): String = carouselText("photoTips.lblBody")

    fun getPhotoTipsDescription(): String = carouselText("photoTips.lblDescription")

    /** Success copy when the baseline feature is on and the entry is not a baseline one. */
    fun getSuccessTitleWithBaseline(): String = carouselText("successScreens.successWithBaseline.lblTitle")

    fun getSuccessSubtitleWithBaseline(): String = carouselText("successScreens.successWithBaseline.lblSubtitle")

    /**
     * getScreenItems walks this list, so its order sets the order of the screen items.
     */
    fun getFilteredSymptomItems() = configManager.getFilteredSymptoms()

    companion object
}
