/*
 * Destination for the full-screen photo preview. It sets navRoute, builds a back-button bitmap and
 * shows FullScreenBottomSheet titled with the selected symptom's progress text. The sheet's button
 * pops the back stack, and its content observes mediaImagePath as state, with a null path shown as
 * an empty string. Replacing the photo logs a tap, asks the add-photos view model for a file keyed
 * by the selected symptom's config ID and launches the image chooser with that file and the
 * activity's result launcher; setImageUri stores a file URI for it as capturedUri. Deleting logs a
 * tap and shows the view model's delete alert with request code 101, or shows nothing when the
 * alert is null.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import app.navigation.launchImageChooser
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.ui.mysymptom.layout.verticalstack.ViewPhotoScreen
import androidx.compose.ui.res.stringResource

internal class CarouselSymptomViewPhotoRoute(
    private val activity: CarouselSymptomActivity,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val vm = activity.carouselSymptomViewModel
        // Marks the photo preview as current before anything is drawn, so tracking is set even
        // when no item is selected.
        vm.navRoute.value = "viewPhotoScreen"
        // selectedSymptom is read once here, for the title only. The replace handler reads it
        // again at tap time, so it uses whatever is selected then.
        val selectedSymptom = vm.selectedSymptom
        // Null when there is no current item or it has no progress symptom; the sheet then gets a
        // null title.
        val title =
            selectedSymptom
                ?.progressSymptom
                ?.text
        val composeBinding = activity.composeBinding
        // The nav-back string and the global module string are the two lookup arguments for the
        // icon. getIconBitmap's result is passed on as it is, null included.
        val binding = stringResource(R.string.nav_back)
        val module = stringResource(R.string.module_global)
        val iconBitmap = composeBinding.getIconBitmap(binding, module)
        FullScreenBottomSheet(
            screenTitle = title,
            composeComponents = activity.composeComponents,
            primaryButtonBitmap = iconBitmap,
            onPrimaryButtonClick = { activity.navController.popBackStack() },
            primaryButtonContentDescription = stringResource(R.string.accessibility_back),
            content = {
                val photoPath = vm.mediaImagePath.observeAsState().value
                ViewPhotoScreen(
                    imageUri = photoPath.orEmpty(),
                    composeBinding = activity.composeBinding,
                    composeComponents = activity.composeComponents,
                    showChooserDialog = {
                        activity.trackEvent(ScreenType.SYMPTOM_PHOTO_PREVIEW, EventType.TAP_REPLACE_PHOTO)
                        val photosVM = activity.addPhotosViewModel
                        val file = photosVM.getPhotoFile(activity.carouselSymptomViewModel.selectedSymptom?.symptomConfigId)

                        activity.launchImageChooser(
                            chooserTitle = activity.carouselSymptomViewModel.actionSheetMessage,
                            fileType = photosVM.getMimeType(),
                            fileAuthority = photosVM.getFileProviderAuthority(),
                            file = file,
                            setImageUri = { photosVM.capturedUri = Uri.fromFile(file) },
                            launcher = activity.resultLauncher,
                        )
                    },
                    showDeleteDialog = {
                        activity.trackEvent(ScreenType.SYMPTOM_PHOTO_PREVIEW, EventType.TAP_DELETE_PHOTO)
                        val deleteDialog = activity.carouselSymptomViewModel.deletePhotoAlert
                        deleteDialog?.let { dialog ->
                            activity.showEventDialog(dialog, requestCode = 101)
                        }
                    },
                )
            },
        )
    }
}
