/*
 * Collects the coming-soon text plus two items, logbook report and plan, built by invoke from
 * config texts and image names. getItem then picks an item by id, and Images gives the close icon
 * and the brand-dependent pebbles image.
 */
package com.priveren.digh.ltshared.ui.phone

import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.constant.ImageName
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository

data class ComingSoon(
    val comingSoonText: String,
    val comingSoonLogbookReportItem: ComingSoonItem,
    val comingSoonPlanItem: ComingSoonItem
) {
    data class ComingSoonItem(
        val id: String,
        val title: String,
        val desc: String,
        val imageName: String
    )

    fun getItem(comingSoonId: String): ComingSoonItem? {
        /**
         * Branches are checked in order, so if both items share an id the logbook item wins; an
         * unknown id gives null.
         */
        return when (comingSoonId) {
            comingSoonLogbookReportItem.id -> comingSoonLogbookReportItem
            comingSoonPlanItem.id -> comingSoonPlanItem
            else -> null
        }
    }

    object Images {
        val closeIcon = ImageName.CLOSE.filename
        /**
         * The pebbles image name depends on the brand passed in.
         */
        fun pebbles(brand: Brand): String = ImageName.PEBBLES.filename(brand)
    }

    companion object {
        operator fun invoke(config: AppConfigRepository): ComingSoon {
            // Config keys are this prefix alone or the prefix followed by item and field names,
            // e.g. comingSoonPlanTitle.
            val comingSoonKeyPrefix = "comingSoon"
            // These ids are what getItem matches against.
            val logbookIdentifier = "logbookReport"
            val plan = "plan"

            return ComingSoon(
                comingSoonText = config.getText(comingSoonKeyPrefix),
                comingSoonLogbookReportItem = ComingSoonItem(
                    id = logbookIdentifier,
                    title = config.getText("${comingSoonKeyPrefix}LogbookReportTitle"),
                    desc = config.getText("${comingSoonKeyPrefix}LogbookReportDescription"),
                    imageName = ImageName.COMING_SOON_LOGBOOK_REPORT_ICON.filename,
                ),
                comingSoonPlanItem = ComingSoonItem(
                    id = plan,
                    title = config.getText("${comingSoonKeyPrefix}PlanTitle"),
                    desc = config.getText("${comingSoonKeyPrefix}PlanDescription"),
                    imageName = ImageName.COMING_SOON_PLAN_ICON.filename,
                )
            )
        }
    }
}
