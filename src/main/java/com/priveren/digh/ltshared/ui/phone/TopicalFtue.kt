/*
 * Holds the title and body of a topical information screen, read from AppConfigRepository by key,
 * plus the fixed icon filenames that screen uses.
 */
package com.priveren.digh.ltshared.ui.phone

import com.priveren.digh.ltshared.constant.ImageName
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository

data class TopicalFtue(
    val title: String,
    val body: String
) {
    object Images {
        val closeIcon = ImageName.CLOSE.filename
        val infoIcon = ImageName.TOPICAL_INFORMATION_LOGO.filename
        val logSheetIcon = ImageName.TOPICAL_LOG_SHEET_LOGO.filename
    }

    companion object {
        /**
         * Lets callers write TopicalFtue(config) instead of reading both keys themselves.
         */
        operator fun invoke(config: AppConfigRepository): TopicalFtue {
            return TopicalFtue(
                title = config.getText("topicalInformationTitle"),
                body = config.getText("topicalInformationBody")
            )
        }
    }
}
