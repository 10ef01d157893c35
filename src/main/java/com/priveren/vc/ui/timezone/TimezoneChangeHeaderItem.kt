/*
 * Draws the header of the timezone-change list as one composable item: an optional icon, a centred
 * title and an HTML description whose tagged links are routed by their tag key. The activity is
 * the only shared state. Its view model supplies the logo name, the title, the description live
 * data and the unconfirmed-doses alert, and its composeComponents draw each part. The logbook and
 * settings links record an event, then navigate and finish the activity only inside the alert's
 * callback. The support link records its own event and navigates at once. Any other tag key
 * matches no branch and does nothing.
 */
package com.priveren.vc.ui.timezone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.ComposeSpacing
import app.navigation.handleTagLink
import java.time.Instant

/**
 * Sheet item showing the timezone icon, the title and the description text with its tag links.
 */
internal class TimezoneChangeHeaderItem(
    private val activity: TimezoneChangeActivity,
) : @Composable (LazyItemScope) -> Unit {

    /**
     * The item scope is not used. Each view-model value is read during composition, so a
     * recomposition redraws with the current values.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The icon is skipped entirely when the logo cannot be loaded as an image.
            activity.composeComponents.loadIconByName(activity.viewModel.getTimezoneLogo()?.lightIcon.orEmpty())?.asImageBitmap()?.let {
                // Color.Unspecified draws the bitmap in its own colours instead of tinting it. A
                // missing logo becomes an empty name passed to loadIconByName.
                Icon(
                    bitmap = it,
                    contentDescription =
                    stringResource(R.string.accessibility_time_zone_change_icon),
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .fillMaxWidth()
                        .size(ComposeSpacing.iconSize)
                )
            }
            // The start and end paddings are equal, so the centred title stays centred on the
            // screen.
            activity.composeComponents.textViewCompose(
                text = activity.viewModel.getTitle(),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = ComposeSpacing.horizontalSpacing,
                        top = ComposeSpacing.topSpacing,
                        end = ComposeSpacing.horizontalSpacing,
                        bottom = ComposeSpacing.bottomSpacing
                    ),
                typography = Typography.TITLE1,
                weight = Weight.LIGHT,
                colorSheet = ColorSheet.BLACK,
                textAlign = TextAlign.Center,
            )

            // The description is drawn only once the live data holds a value; before that only the
            // icon and title show.
            activity.viewModel.timezoneTitleLiveData.value?.let {
                // The custom link function receives each link's tag key and displayed text. Links
                // are matched by exact key, so a key with different case or spelling reaches no
                // branch.
                activity.composeComponents.htmlText(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            horizontal = ComposeSpacing.horizontalSpacing,
                            vertical = ComposeSpacing.topSpacing
                        ),
                    weight = Weight.LIGHT,
                    typography = Typography.BODY,
                    color = ColorSheet.BLACK,
                    baseUtilityProvider = activity.baseUtilityProvider,
                    customLinkFunction = { tagKey, displayText ->
                        when (tagKey) {
                            "logbook" -> {
                                // The logbook and settings links record the same settings-tap
                                // event, so the recorded events do not tell them apart.
                                activity.trackEvent(
                                    screenType = ScreenType.TIMEZONE,
                                    eventType = EventType.TAP_TIMEZONE_CHANGE_SETTINGS
                                )
                                // Navigation and finishing sit inside the callback given to
                                // showUnconfirmedDosesPresentAlert, so they run only if and when
                                // the view model invokes it.
                                activity.viewModel.showUnconfirmedDosesPresentAlert {
                                    // Only the logbook link passes the current time in epoch
                                    // milliseconds to the navigator.
                                    activity.handleTagLink(tagKey, displayText, activity.baseUtilityProvider, Instant.now().toEpochMilli())
                                    // Finishing after the navigation request closes this screen
                                    // behind the logbook.
                                    activity.finish()
                                }
                            }

                            "callSupport" -> {
                                // The contact event is recorded before the link is handled.
                                activity.trackEvent(
                                    screenType = ScreenType.TIMEZONE,
                                    eventType = EventType.TAP_CONTACT
                                )
                                // The support link opens without the alert and without finishing,
                                // so the user can come back to this screen.
                                activity.handleTagLink(tagKey, displayText, activity.baseUtilityProvider)
                            }

                            "settings" -> {
                                // This is the same event type as the logbook link.
                                activity.trackEvent(
                                    screenType = ScreenType.TIMEZONE,
                                    eventType = EventType.TAP_TIMEZONE_CHANGE_SETTINGS
                                )
                                // The settings link is gated by the same unconfirmed-doses alert
                                // as the logbook link.
                                activity.viewModel.showUnconfirmedDosesPresentAlert {
                                    // The settings link uses the handleTagLink call without a time
                                    // argument.
                                    activity.handleTagLink(tagKey, displayText, activity.baseUtilityProvider)
                                    // Finishing happens only after the settings navigation has
                                    // been requested.
                                    activity.finish()
                                }
                            }
                        }
                    },
                    lineSpacing = 1.25f
                )
            }
        }
    }
}
