/*
 * Callback that stores in the add-photos view model a file URI for the file given at construction.
 * Each call builds a new Uri for the same path.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import android.net.Uri
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM
import java.io.File

internal class CarouselSymptomSetCapturedUri(private val vm: AddPhotosVM, private val file: File) : () -> Unit {
    override fun invoke() {
        // Records the file as a file-scheme URI; it points at the same file that was passed in.
        vm.capturedUri = Uri.fromFile(file)
    }
}
