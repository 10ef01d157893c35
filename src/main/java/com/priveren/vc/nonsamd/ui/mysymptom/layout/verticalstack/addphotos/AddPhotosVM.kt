/*
 * Stores incoming image streams through ImageManager under generated file names, optionally
 * prefixed with a symptom id, and later finds a stored image by that id. The injected dispatcher
 * becomes the base class's dispatcher at construction.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos

import android.net.Uri
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.nonsamd.ui.imageviewer.ImageManager
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File
import java.io.IOException
import java.io.InputStream

class AddPhotosVM(
    private val imageManager: ImageManager,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    var capturedUri: Uri? = null

    init {
        dispatcher = ioDispatcher
    }

    @Throws(IOException::class)
    fun uploadPhoto(symptomId: String?, inputStream: InputStream) {
        // With symptomId "42" the name is "42_" plus the generated name; with null, only the
        // generated name.
        val fileName = if (symptomId == null) {
            imageManager.createFileName()
        } else {
            "${symptomId}_${imageManager.createFileName()}"
        }
        imageManager.saveStream(fileName, inputStream)
        // Reached only when saveStream returns; an IOException from it leaves changeSignal
        // untouched.
        imageManager.changeSignal.clear()
    }

    fun getPhotoFile(symptomId: String?): File = imageManager.createImageFile(symptomId)
    fun getFileProviderAuthority(): String = "com.priveren.vc.common.provider"
    fun getMimeType(): String = "image/*"
    fun findPhotoUri(symptomId: String): Uri? {
        // Substring match on each URI's text: the first listed image containing the id wins, null
        // when none does.
        return imageManager.listImages().find { it.toString().contains(symptomId) }
    }
}
