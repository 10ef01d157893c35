/*
 * Updates the dashboard activity's banner, app bar and toolbar in response to a subscribed event.
 * The handler checks once whether the current destination is home, and the event payload then
 * picks a branch. An ongoing flare stores the payload in the view model and shows a flare banner.
 * A hide-banner event clears the banner. Any other payload only hides the toolbar. All state lives
 * in the activity and its view model, and this handler keeps none of its own.
 */
package com.priveren.vc.ui.dashboard

import com.priveren.lillytogether.R
import com.priveren.vc.ui.common.FlareBanner
import app.events.EventPayload
import app.events.SubscribedEvent

/**
 * The observer is read on every call, so each call acts on whatever payload it holds at that
 * moment.
 */
internal class DashboardOngoingFlareHandler(
    private val activity: DashboardActivity,
    private val observer: SubscribedEvent
) : Function0<Unit> {
    override fun invoke() {
        // Read once up front so every branch below agrees on the destination.
        val isHomeDestination = activity.navController.currentDestination?.id == R.id.nav_dashboard_home
        when (observer.getEventData()) {
            is EventPayload.OngoingFlareEvent -> {
                // The payload is stored before the banner is built, since the banner reads the
                // flare title and button text from the view model.
                activity.dashboardVM.setEventPayload(observer.getEventData())
                activity.dashboardVM.setBannerVisible(true)
                activity.setBannerState(
                    FlareBanner(
                        activity.dashboardVM.flareTitle,
                        activity.dashboardVM.flareButtonText,
                        activity.composeBinding,
                        activity.composeComponents,
                        FlareButtonTap(activity)
                    )
                )
                // Away from home the app bar always scrolls; on home it scrolls only while the
                // home banner is showing.
                if (!isHomeDestination) {
                    activity.applyAppBarScrollable(true)
                } else {
                    // A null homeBannerVisible counts as not visible, so on home the app bar stays
                    // fixed until that value is true.
                    activity.applyAppBarScrollable(activity.dashboardVM.homeBannerVisible.value == true)
                }
                // The toolbar shows only on the home destination.
                activity.setToolbarVisible(isHomeDestination)
            }
            is EventPayload.HideBannerEvent -> {
                activity.dashboardVM.setBannerVisible(false)
                activity.setBannerState(null)
                // Mirrors the flare case: on home the app bar becomes fixed, and elsewhere it
                // stays scrollable.
                activity.applyAppBarScrollable(!isHomeDestination)
                activity.setToolbarVisible(false)
                // The banner is reset last, after the UI has been cleared.
                activity.dashboardVM.resetBanner()
            }
            else -> {
                // Any other payload just hides the toolbar and leaves the banner as it is.
                activity.setToolbarVisible(false)
            }
        }
    }
}
