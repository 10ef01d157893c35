/*
 * A no-argument callback that points the AddPhotosVM's captured uri at a fixed file, the
 * counterpart of UpdateCarouselClearCapturedUri.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import android.net.Uri
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM
import java.io.File

/**
 * An internal class used as a lambda function to capture the URI of a file.
 *
 * @property viewModel The ViewModel instance used to handle state changes.
 * @property file The file whose URI needs to be captured.
 */
internal class UpdateCarouselSetCapturedUri(private val viewModel: AddPhotosVM, private val file: File) : Function0<Unit> {
    /**
     * Captures the URI of the given file and sets it in the ViewModel.
     */
    override operator fun invoke() {
        // Uri.fromFile yields a file-scheme uri built from the file's absolute path.
        viewModel.capturedUri = Uri.fromFile(file)
    }
}
