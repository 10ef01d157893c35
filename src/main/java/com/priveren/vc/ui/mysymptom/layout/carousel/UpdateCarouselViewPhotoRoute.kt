/*
 * Renders the photo preview destination. It observes the selected record and the image path from
 * the activity's view model and wraps ViewPhotoScreen in a full-screen sheet. The replace and
 * delete taps each send an analytics event, then open the chooser or an event dialog.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry

import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.ui.mysymptom.layout.verticalstack.ViewPhotoScreen

/**
 * Nav graph destination for the photo preview, shown in a full-screen bottom sheet.
 */
internal class UpdateCarouselViewPhotoRoute(
    private val activity: UpdateCarouselSymptomsActivity
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // selectedRecord and imagePathLive are observed separately, so image path changes
        // recompose only the sheet content; a missing image path reaches ViewPhotoScreen as an
        // empty string.
        val vm = activity.viewModel
        // Null until a record is selected; symptomConfigId is then passed on as null.
        val value = vm.selectedRecord.observeAsState().value
        val symptomConfigId = value?.symptomConfigId
        // The back icon bitmap is fetched from two string resources on every recomposition of this
        // destination.
        val icon = activity.composeBinding.getIconBitmap(
            stringResource(R.string.nav_back),
            stringResource(R.string.module_global)
        )
        val components = activity.composeComponents
        val accessibilityLabel = stringResource(R.string.accessibility_back)
        // The sheet's primary button pops the back stack, returning to the screen under the
        // preview.
        FullScreenBottomSheet(
            symptomConfigId,
            components,
            icon,
            onPrimaryButtonClick = { activity.navController.popBackStack() },
            primaryButtonContentDescription = accessibilityLabel,
            content = {
                val imagePath = vm.imagePathLive.observeAsState().value
                ViewPhotoScreen(
                    imagePath ?: "",
                    activity.composeBinding,
                    activity.composeComponents,
                    {
                        // The event is tracked before the chooser dialog opens, for both replace
                        // and delete.
                        activity.trackEvent(ScreenType.SYMPTOM_PHOTO_PREVIEW, EventType.TAP_REPLACE_PHOTO)
                        activity.showChooserDialog()
                    },
                    {
                        activity.trackEvent(ScreenType.SYMPTOM_PHOTO_PREVIEW, EventType.TAP_DELETE_PHOTO)
                        // When imageConfig is null, the delete tap only tracks the event and shows
                        // no dialog.
                        vm.imageConfig?.let { cfg ->
                            activity.showEventDialog(cfg, requestCode = 101)
                        }
                    }
                )
            }
        )
    }
}
