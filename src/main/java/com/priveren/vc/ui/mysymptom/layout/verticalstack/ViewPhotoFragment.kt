/*
 * Shows the photo of the current symptom record in a full-screen Compose bottom sheet, with taps
 * to replace or delete it. onViewCreated builds the content, resets several view-model values and
 * then registers observers. The sheet's back button calls emitSyncTrigger on the view model, and
 * any emission of syncTrigger or visibilityFlag makes the fragment navigate up. Deleting goes
 * through a confirmation dialog opened with request code 101, which onButtonClicked routes to
 * deleteSymptomRecord.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack

import android.os.Bundle
import android.view.View
import androidx.compose.ui.res.stringResource
import androidx.navigation.fragment.findNavController
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.common.widgets.collectAsStateWithInitial
import com.priveren.vc.ui.compose.ComposeComponents
import app.databinding.ComposeViewBinding
import javax.inject.Inject

class ViewPhotoFragment : HiltViewPhotoFragment<ComposeViewBinding>() {

    @Inject
    lateinit var composeComponents: ComposeComponents

    @Inject
    lateinit var composeBinding: ComposeBinding

    companion object {}

    /** The confirmation asked before the photo is deleted. */
    private val deleteConfirmDialog get() = symptomViewModel.deletePhotoAlert

    /**
     * Any emitted value leaves the screen, whatever it holds; tying the observers to
     * viewLifecycleOwner stops the callbacks once the view is destroyed.
     */
    private fun initObservers() {
        symptomViewModel.apply {
            syncTrigger.observe(viewLifecycleOwner){
                findNavController().navigateUp()
            }
            visibilityFlag.observe(viewLifecycleOwner){
                findNavController().navigateUp()
            }
        }
    }

    /**
     * 101 must match the request code given to showEventDialog below, or confirming the dialog
     * would fall through to the superclass; every other code, null included, goes there.
     */
    override fun onButtonClicked(requestCode: Int?) {
        when(requestCode){
            // Request code of the delete confirmation dialog
            101 -> {
                symptomViewModel.deleteSymptomRecord()
            }
            else -> {
                super.onButtonClicked(requestCode)
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_view_photo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If binding is null no content is set; the title shows an empty string until recordText
        // emits.
        binding?.composeView?.setContent {
            DefaultTheme {
                FullScreenBottomSheet(
                    screenTitle = symptomViewModel.recordText.collectAsStateWithInitial("").value,
                    composeComponents = composeComponents,
                    primaryButtonBitmap = composeBinding.getIconBitmap(stringResource(R.string.nav_back), stringResource(R.string.module_global)),
                    onPrimaryButtonClick = { symptomViewModel.emitSyncTrigger() },
                    primaryButtonContentDescription = stringResource(R.string.accessibility_back)
                ) {
                    // Only with a record and a non-null imgPath is the photo screen shown;
                    // otherwise the sheet holds just its title and back button.
                    symptomViewModel.symptomRecord?.imgPath?.let {
                        ViewPhotoScreen(
                            it,
                            composeBinding,
                            composeComponents,
                            {
                                logScreenEvent(ScreenType.SYMPTOM_PHOTO_PREVIEW, EventType.TAP_REPLACE_PHOTO)
                                choosePhoto()
                            },
                            {
                                logScreenEvent(ScreenType.SYMPTOM_PHOTO_PREVIEW, EventType.TAP_DELETE_PHOTO)
                                // When deletePhotoAlert is null no dialog opens, so nothing can be
                                // deleted.
                                deleteConfirmDialog?.let { showEventDialog(it, requestCode = 101) }
                            })
                    }
                }
            }
        }

        binding?.lifecycleOwner = this
        symptomViewModel.dataReady.value = false
        symptomViewModel.dataAvailable.value = true
        symptomViewModel.apply {
            messageText.value = null
            // Copies the record's text into recordText, which the sheet title collects.
            recordText.value = symptomRecord?.text
        }
        // Registered last, after the view-model values above are reset.
        initObservers()
    }
}
