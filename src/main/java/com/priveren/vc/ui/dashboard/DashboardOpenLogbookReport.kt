/*
 * Launches the logbook report activity through an activity navigator rather than the dashboard's
 * nav graph. Each call creates a throwaway destination, gives it an explicit intent for the report
 * activity, and navigates to it with the shared pop-up options.
 */
package com.priveren.vc.ui.dashboard

import android.content.Intent
import androidx.navigation.ActivityNavigator
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.ui.logbookreport.LogbookReportActivity

/**
 * Opens the logbook report as a new activity, applying the pop-up nav options built by the shared
 * helper.
 */
internal class DashboardOpenLogbookReport(private val activity: DashboardActivity) : Function0<Unit> {
    override fun invoke() {
        val navOptions = buildNavOptionsWithPopUp()
        val navigator = ActivityNavigator(activity)
        // No arguments or extras are passed; everything the destination needs comes from its
        // intent.
        navigator.navigate(
            navigator.createDestination().setIntent(Intent(activity, LogbookReportActivity::class.java)),
            args = null,
            navOptions = navOptions,
            navigatorExtras = null
        )
    }
}
