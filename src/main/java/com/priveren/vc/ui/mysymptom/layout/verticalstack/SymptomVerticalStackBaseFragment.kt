/*
 * Supplies the photo flow shared by the vertical-stack screens. choosePhoto prepares a photo file
 * for the selected record and opens the chooser. The launcher registered here handles the result
 * by either uploading a picked image or saving the camera capture. It then points the symptom view
 * model at the stored photo.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack

import android.app.Activity
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.navigation.launchImageChooser
import app.navigation.savePhotoToGallery
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM

/**
 * Base of the vertical-stack symptom screens (the symptom list and the photo view): both share
 * the activity's view model, and both let the user pick or take a photo for the selected record.
 */
abstract class SymptomVerticalStackBaseFragment<VB : ViewDataBinding> : BaseBindingFragment<VB>() {

    /** The view model of [VerticalStackSymptomActivity], shared by all screens of the flow. */
    val symptomViewModel: SymptomVerticalStackVM by activityViewModels()

    /**
     * Activity-scoped, so the capturedUri written in choosePhoto is still held when the result
     * comes back, even if this fragment was recreated meanwhile.
     */
    private val addPhotosViewModel: AddPhotosVM by activityViewModels()

    /**
     * Registered at construction, as result launchers must be. A returned uri is a picked image,
     * which is copied into the app's photo store; otherwise the camera wrote to the captured uri.
     * Either way the selected record then points at the stored photo of its symptom.
     */
    private val imageCaptureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Read before either branch, so both the upload and the final image-path update use
            // the same record. With no selected record, the upload gets a null id and the image
            // path is left alone.
            val symptomConfigId = symptomViewModel.selectedRecord()?.symptomConfigId
            result.data?.data?.let {
                // Opened read-only; AutoCloseInputStream closes the descriptor once the stream is
                // closed.
                val fileDescriptor = requireContext().contentResolver.openFileDescriptor(it, "r")
                addPhotosViewModel.uploadPhoto(
                    symptomConfigId,
                    ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor)
                )
            } ?: requireActivity().savePhotoToGallery(addPhotosViewModel.capturedUri) {
                // Runs as savePhotoToGallery's callback, clearing capturedUri so a later result
                // without data does not save the same uri again.
                addPhotosViewModel.capturedUri = null
            }
            symptomConfigId?.let { symptomViewModel.setImagePath(addPhotosViewModel.findPhotoUri(it)) }
        }
    }

    /** Opens the gallery/camera chooser for the photo of the selected record. */
    fun choosePhoto() {
        // The same file is given to the chooser and, through setImageUri, stored as capturedUri,
        // which the launcher's camera branch later saves.
        val photoFile = addPhotosViewModel.getPhotoFile(symptomViewModel.selectedRecord()?.symptomConfigId)
        requireActivity().launchImageChooser(
            chooserTitle = symptomViewModel.actionSheetMessage,
            fileType = addPhotosViewModel.getMimeType(),
            fileAuthority = addPhotosViewModel.getFileProviderAuthority(),
            file = photoFile,
            setImageUri = { addPhotosViewModel.capturedUri = Uri.fromFile(photoFile) },
            launcher = imageCaptureLauncher
        )
    }

    fun showPhotoChooser() = choosePhoto()
}
