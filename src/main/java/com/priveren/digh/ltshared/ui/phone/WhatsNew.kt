/*
 * Builds the content of the "What's New" modal from text read out of the app configuration by
 * fixed keys, each paired with a fixed icon filename. The companion invoke reads the title and all
 * four items in one pass. getItems then picks which of them a given condition shows. Images
 * supplies the other image filenames the modal uses; only the pebbles image depends on the brand.
 */
package com.priveren.digh.ltshared.ui.phone

import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.constant.ImageName
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository

/**
 * This class encapsulates all the settings
 * that define the “What’s New” items to be displayed in the modal.
 */
data class WhatsNew(
    val title: String,
    val treatmentMapItem: Item,
    val logbookReportItem: Item,
    val logbookChartViewsItem: Item,
    val studyInfoItem: Item
) {

    /**
     * RA shows chart views and study info, AA shows only study info, and every other condition
     * shows all four. Order follows each listOf.
     */
    fun getItems(condition: AllCondition) = when (condition) {
        AllCondition.RA -> listOf(logbookChartViewsItem, studyInfoItem)
        AllCondition.AA -> listOf(studyInfoItem)
        else -> listOf(treatmentMapItem, logbookReportItem, logbookChartViewsItem, studyInfoItem)
    }

    data class Item(val title: String, val desc: String, val iconFilename: String)

    object Images {
        /**
         * This is a function because its filename varies with the brand. The two vals below are
         * read once, when Images is first used.
         */
        fun pebbles(brand: Brand) = ImageName.PEBBLES.filename(brand)

        val closeIcon: String = ImageName.CLOSE.filename

        val sparkle: String = ImageName.WHATS_NEW_SPARKLE.filename
    }

    companion object {
        /**
         * Lets callers write WhatsNew(config) like a constructor. The texts are copied into the
         * data class at this point, so later config changes don't reach an instance already built.
         */
        operator fun invoke(config: AppConfigRepository) : WhatsNew {
            val title = config.getText("whatsNewTitle")

            val treatmentMap = Item(
                title = config.getText("whatsNewItemTitleTreatmentMap"),
                desc = config.getText("whatsNewItemDescriptionTreatmentMap"),
                iconFilename = ImageName.WHATS_NEW_ITEM_TREATMENT_MAP.filename
            )

            val logbookReport = Item(
                title = config.getText("whatsNewItemTitleLogbookReport"),
                desc = config.getText("whatsNewItemDescriptionLogbookReport"),
                iconFilename = ImageName.WHATS_NEW_ITEM_LOGBOOK_REPORT.filename
            )

            val logbookChartViews = Item(
                title = config.getText("whatsNewItemTitleLogbookChartViews"),
                desc = config.getText("whatsNewItemDescriptionLogbookChartViews"),
                iconFilename = ImageName.WHATS_NEW_ITEM_LOGBOOK_CHART_VIEWS.filename
            )

            val studyInfo = Item(
                title = config.getText("whatsNewItemTitleStudyInfo"),
                desc = config.getText("whatsNewItemDescriptionStudyInfo"),
                iconFilename = ImageName.WHATS_NEW_ITEM_STUDY_INFO.filename
            )

            return WhatsNew(title, treatmentMap, logbookReport, logbookChartViews, studyInfo)
        }
    }
}
