package com.priveren.vc.ui.mysymptom.layout.carousel

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import app.navigation.ImageCaptureHelper
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.ui.mysymptom.layout.verticalstack.ViewPhotoScreen
import androidx.compose.ui.res.stringResource

internal class CarouselSymptomActivityNavHostClosure1x4(
    private val activity: CarouselSymptomActivity,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        val vm = activity.carouselSymptomVM
        // Marks the photo preview as current before anything is drawn, so tracking is set even
        // when no item is selected.
        vm.getScreenTracker().setCurrent("viewPhotoScreen")
        val selectedSymptom = vm.getCurrentItem()
        // Null when there is no current item or it has no progress symptom; the sheet then gets a
        // null title.
        val title =
            selectedSymptom
                ?.progressSymptom
                ?.title
        val composeBinding = activity.getComposeBinding()
        val binding = stringResource(R.string.nav_back)
        val module = stringResource(R.string.module_global)
        val iconBitmap = composeBinding.getIconBitmap(binding, module)
        FullScreenBottomSheet(
            title = title,
            composeComponents = activity.getComposeComponents(),
            icon = iconBitmap,
            onCloseAction = { activity.emitRefreshTrigger() },
            contentDescription = stringResource(R.string.accessibility_back),
            content = {
                val photoPath = vm.getPreviewPhotoPath().observeAsState().value
                ViewPhotoScreen(
                    photoPath = photoPath.orEmpty(),
                    composeBinding = activity.getComposeBinding(),
                    composeComponents = activity.getComposeComponents(),
                    replacePhoto = {
                        activity.trackEvent(ScreenType.SYMPTOM_PHOTO_PREVIEW, EventType.TAP_REPLACE_PHOTO)
                        val photosVM = activity.addPhotosVM
                        val file = photosVM.getPhotoFile(activity.carouselSymptomVM.getCurrentItem()?.symptomConfigId)

                        ImageCaptureHelper.launchImageChooser(
                            context = activity,
                            photoPath = activity.carouselSymptomVM.getPhotoPath(),
                            mimeType = photosVM.getMimeType(),
                            fileProviderAuthority = photosVM.getFileProviderAuthority(),
                            photoFile = file,
                            photoFileUri = { photosVM.setCapturedUri(Uri.fromFile(file)) },
                            resultLauncher = activity.resultLauncher,
                        )
                    },
                    deletePhoto = {
                        activity.trackEvent(ScreenType.SYMPTOM_PHOTO_PREVIEW, EventType.TAP_DELETE_PHOTO)
                        val deleteDialog = activity.carouselSymptomVM.getDeleteDialog()
                        deleteDialog?.let { dialog ->
                            activity.bluetoothPermissionReceiver(deleteDialog = dialog, requestCode = 101)
                        }
                    },
                )
            },
        )
    }
}
