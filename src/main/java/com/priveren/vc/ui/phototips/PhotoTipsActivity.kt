/*
 * Shows photo tips in a full-screen bottom sheet and records how the user left. onCreate starts
 * loading the tip items, then sets Compose content. Back navigation and the close button both go
 * through finishWithEvent, differing only in the event type tracked.
 */
package com.priveren.vc.ui.phototips

import android.app.Activity
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.res.stringResource

import com.priveren.digh.ltshared.ui.phone.PhotoTips
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM

import debounce.Debouncer

class PhotoTipsActivity : PhotoTipsActivityBase<PhotoTipsVM>() {

    /**
     * Created lazily on first access and kept in this activity's ViewModelStore; createViewModel
     * returns this same instance.
     */
    private val requireViewModel: PhotoTipsVM by viewModels()

    private fun finishWithEvent(eventType: EventType) {
        // Back and close both set RESULT_OK, so only the analytics event tells them apart.
        setResult(Activity.RESULT_OK)
        trackEvent(screenType = ScreenType.SYMPTOMS_PHOTO_TIPS, eventType = eventType)
        finish()
    }
    override fun createViewModel(): PhotoTipsVM = requireViewModel

    override fun onBackNavigation() {
        finishWithEvent(eventType = EventType.TAP_BACK)
    }

    override fun getTitleResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        // Loading is requested before setContent, so it starts before the first composition.
        requireViewModel.getPhotoTipsItems()
        setContent {
            DefaultTheme {
                val closeDrawable = composeComponents.loadImageFromAssets(filename = PhotoTips.Images.closeIcon)
                val closeDescription = stringResource(id = R.string.accessibility_close)

                // The close tap is routed through the shared Debouncer instance and, when run,
                // finishes with TAP_CLOSE.
                FullScreenBottomSheet(
                    secondaryButtonBitmap = closeDrawable,
                    onSecondaryButtonClick = { Debouncer.getInstance().debounceClick { finishWithEvent(eventType = EventType.TAP_CLOSE) } },
                    secondaryButtonContentDescription = closeDescription,
                ) {
                    // The screen gets the same view model instance that received getPhotoTipsItems
                    // in onCreate.
                    PhotoTipsScreen(photoTipsVM = requireViewModel, composeBinding = composeBinding, composeComponents = composeComponents, baseUtilityProvider = baseUtilityProvider)
                }
            }
        }
    }
}
