/*
 * Records in the app settings store when certain home primary action cards are shown, at most once
 * per local day. Settings are read once, and the card then picks one of three branches, each with
 * its own date key and offset key. Each branch compares the stored offset with the current offset,
 * and the stored date's local day with today. It writes a fresh UTC timestamp together with the
 * current offset only when one of them differs. A null card or any other card writes nothing.
 */
package com.priveren.vc.ui.dashboard.home

import com.priveren.digh.ltshared.brand.indication.drug.IPrimaryCard
import com.priveren.digh.ltshared.enum_.PrimaryActionCards
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.enums.AppSettingsKey
import com.priveren.vc.common.extensions.DateUtils
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Stores when a primary action card was shown, together with the current timezone offset.
 * Applies to [PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER], [PrimaryActionCards.SYMPTOMS_LOGGED_HCP]
 * and [PrimaryActionCards.LOG_ACCIDENTS]. Nothing is written when the stored offset equals the current
 * offset and the stored date is today.
 */
internal class HomeVMSavePrimaryCardShown(
    private val vm: HomeVM,
    private val primaryCardIdFromKmm: IPrimaryCard?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Reads settings once, so the date and offset checks below compare against a single snapshot
     * of stored values.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // A null result means no settings exist yet; each branch then sees a null date and writes,
        // just as for a card that was never shown.
        val appSettings: AppSettings? = vm.appSettingsRepository.getAppSettings()

        // This when has no else branch, so cards that are not listed fall through without writing,
        // even though the settings were already read.
        when (primaryCardIdFromKmm) {
            // Each branch parses and writes with the same pattern literal, so changing one of the
            // two alone would leave the stored date unreadable to its own branch.
            PrimaryActionCards.NO_SYMPTOMS_LOGGED_PHOTO_REMINDER -> {
                // With no stored offset, the current offset is used, so the offset check alone
                // never triggers a write and only the date check decides.
                val existingSymptomsProcessorOffset: Int = appSettings?.lastAddPhotosSymptomsPACDateOffsetMinutes ?: DateUtils.currentOffsetMinutes()
                // A changed timezone offset forces a rewrite even on the same day, so the stored
                // date is always paired with the offset it was written under.
                if (existingSymptomsProcessorOffset != DateUtils.currentOffsetMinutes() || appSettings
                        ?.lastAddPhotosSymptomsPACDate.let {
                            // A missing date counts as never shown. The stored UTC timestamp is
                            // read back with its own stored offset and reduced to noon, so only
                            // the local calendar day is compared with today.
                            it == null || DateUtils.parseNoonMillis(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", existingSymptomsProcessorOffset) != DateUtils.todayNoonMillis()
                        }
                ) {
                    // The date and its offset are written in one map, so they are never stored out
                    // of step.
                    vm.appSettingsRepository.updateAppSettingsFromMap(
                        hashMapOf(
                            AppSettingsKey.LAST_ADD_PHOTOS_SYMPTOMS_PAC_DATE to Instant.now().truncatedTo(ChronoUnit.SECONDS).let { instant: Instant ->
                                DateUtils.formatUtc(
                                    instant,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                                )
                            },
                            AppSettingsKey.LAST_ADD_PHOTOS_SYMPTOMS_PAC_DATE_OFFSET_MINS to DateUtils.currentOffsetMinutes()
                        )
                    )
                }
            }
            // Same rule as the photo reminder, using the HCP symptoms date and offset keys.
            PrimaryActionCards.SYMPTOMS_LOGGED_HCP -> {
                val existingOffset: Int = appSettings?.lastHCPSymptomsPACDateOffsetMinutes ?: DateUtils.currentOffsetMinutes()
                // Worked case: with a stored offset of 60 and a current offset of 60, a stored
                // date on yesterday's local day gives a different noon value, so the write runs.
                // The same date on today's local day skips the write. A stored offset of 60 with a
                // current offset of 120 writes regardless of the date.
                if (existingOffset != DateUtils.currentOffsetMinutes() || appSettings
                        ?.lastHCPSymptomsPACDate.let {
                            it == null || DateUtils.parseNoonMillis(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", existingOffset) != DateUtils.todayNoonMillis()
                        }
                ) {
                    // Instant.now() is cut to whole seconds before formatting, so the instant
                    // passed to formatUtc has no fraction; for example, a show at 09:15:30.789 is
                    // stored as 09:15:30.
                    vm.appSettingsRepository.updateAppSettingsFromMap(
                        hashMapOf(
                            AppSettingsKey.LAST_HCP_SYMPTOMS_PAC_DATE to Instant.now().truncatedTo(ChronoUnit.SECONDS).let { instant: Instant ->
                                DateUtils.formatUtc(
                                    instant,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                                )
                            },
                            AppSettingsKey.LAST_HCP_SYMPTOMS_PAC_DATE_OFFSET_MINS to DateUtils.currentOffsetMinutes()
                        )
                    )
                }
            }
            // Same rule again, but for the accident card's last-viewed date and offset.
            PrimaryActionCards.LOG_ACCIDENTS -> {
                // The accident card keeps its own offset field, so a timezone change is detected
                // for each card separately from the other two.
                val existingSAEntriesProcessorOffset: Int = appSettings?.lastViewedAccidentPACOffsetMinutes ?: DateUtils.currentOffsetMinutes()
                if (existingSAEntriesProcessorOffset != DateUtils.currentOffsetMinutes() || appSettings
                        ?.lastViewedAccidentPAC.let {
                            it == null || DateUtils.parseNoonMillis(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", existingSAEntriesProcessorOffset) != DateUtils.todayNoonMillis()
                        }
                ) {
                    vm.appSettingsRepository.updateAppSettingsFromMap(
                        hashMapOf(
                            AppSettingsKey.LAST_ACCIDENT_LOGGED_PAC_SHOWN_DATE to Instant.now().truncatedTo(ChronoUnit.SECONDS).let { instant: Instant ->
                                DateUtils.formatUtc(
                                    instant,
                                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                                )
                            },
                            AppSettingsKey.LAST_ACCIDENT_LOGGED_PAC_OFFSET_MINS to DateUtils.currentOffsetMinutes()
                        )
                    )
                }
            }
        }
    }
}
