/*
 * Builds a chooser that offers the gallery picker together with a camera capture, and saves photos
 * to the gallery. The camera intent writes its image to the given file through a FileProvider URI.
 * The callbacks let the caller record the image or photo URI once the intent is built or the save
 * completes.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager
import java.io.File
import java.io.FileNotFoundException

/**
 * With a null file, EXTRA_OUTPUT is null. setImageUri runs as soon as the intent is built, before
 * the camera is launched.
 */
private fun Activity.createCameraIntent(fileAuthority: String, file: File?, setImageUri: () -> Unit): Intent {
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
        file?.let {
            FileProvider.getUriForFile(this,
                fileAuthority,
                it)
        })
    setImageUri()
    return takePictureIntent
}

private fun createPickIntent(fileType: String): Intent {
    val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    pickPhoto.type = fileType
    return pickPhoto
}

@Throws(FileNotFoundException::class)
fun Activity.savePhotoToGallery(photoUri: Uri?, setPhotoUri: () -> Unit) {
    // If saveToGallery throws, setPhotoUri is skipped.
    ImageManager.saveToGallery(this, photoUri)
    setPhotoUri()
}

fun Activity.launchImageChooser(
    chooserTitle: String,
    fileType: String,
    fileAuthority: String,
    file: File?,
    setImageUri: () -> Unit,
    launcher: ActivityResultLauncher<Intent>
) {
    val pickIntent = Intent.createChooser(createPickIntent(fileType), chooserTitle)
    val takePictureIntent = createCameraIntent(fileAuthority, file, setImageUri)
    // EXTRA_INITIAL_INTENTS adds the camera as an extra entry at the top of the chooser.
    pickIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(takePictureIntent))
    launcher.launch(pickIntent)
}
