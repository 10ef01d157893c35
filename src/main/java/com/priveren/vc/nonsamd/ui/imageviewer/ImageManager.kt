/*
 * Uses two symptom_images folders: one under filesDir for kept images and one under cacheDir for
 * camera output, each created when first used. Camera files are only named here and are removed by
 * clearCache. saveImage and saveStream write into the kept folder and record each new file in
 * changeSignal. saveToGallery copies any readable uri into the device's shared images.
 */
package com.priveren.vc.nonsamd.ui.imageviewer

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toUri
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Symptom photos in the app's private storage: the camera writes into a file made here, a picked
 * gallery image is copied here, and a saved record keeps the stored file's path.
 */
class ImageManager(private val context: Context) {

    /** Files written since the last clear; cleared once a photo has been taken over. */
    val changeSignal: MutableList<File> = mutableListOf()

    private val imageDir: File
        get() = File(context.filesDir, IMAGE_DIR).apply { mkdirs() }

    private val cacheDir: File
        get() = File(context.cacheDir, IMAGE_DIR).apply { mkdirs() }

    /**
     * Locale.US keeps the digits ASCII on any device. Names only go down to the second, so two
     * made within the same second are equal, and saving under the second one overwrites the first
     * file.
     */
    fun createFileName(): String =
        "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + IMAGE_EXTENSION

    /** A new file in the cache for the camera to write into; the symptom id prefixes its name. */
    fun createImageFile(symptomId: String?): File {
        val name = if (symptomId == null) createFileName() else "${symptomId}_${createFileName()}"
        // Only the File object is made; nothing exists on disk until something writes to it.
        return File(cacheDir, name)
    }

    fun saveStream(fileName: String, inputStream: InputStream): File {
        val file = File(imageDir, fileName)
        // Both streams are closed even when the copy throws, and such an exception skips the add
        // below.
        inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        changeSignal.add(file)
        return file
    }

    /**
     * Copies the image at [path] (a file path or a content uri) into storage under the symptom's
     * name; null when it can't be read.
     */
    fun saveImage(path: String, symptomId: String?): File? {
        // A plain path becomes a file uri, while paths already starting with content: or file: are
        // parsed as they are.
        val uri = if (path.startsWith("content:") || path.startsWith("file:")) path.toUri() else File(path).toUri()
        val stream = try {
            // Only FileNotFoundException is caught. A null stream from the resolver also ends in
            // null, and any other exception reaches the caller.
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } ?: return null
        val name = if (symptomId == null) createFileName() else "${symptomId}_${createFileName()}"
        return saveStream(name, stream)
    }

    /**
     * A missing or unreadable folder gives an empty list. Camera files in the cache folder are not
     * included.
     */
    fun listImages(): List<Uri> = imageDir.listFiles()?.map { it.toUri() } ?: emptyList()

    fun deleteImage(uri: Uri?) {
        uri?.path?.let { File(it).delete() }
    }

    fun clearCache() {
        cacheDir.listFiles()?.forEach { it.delete() }
    }

    companion object {
        private const val IMAGE_DIR = "symptom_images"
        private const val IMAGE_EXTENSION = ".jpg"

        /** Copies the photo at [photoUri] into the device gallery. */
        @Throws(FileNotFoundException::class)
        fun saveToGallery(activity: Activity, photoUri: Uri?) {
            val resolver = activity.contentResolver
            val input = photoUri?.let { resolver.openInputStream(it) }
                ?: throw FileNotFoundException(photoUri?.toString())
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, photoUri.lastPathSegment)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            // Failing to open the source, insert the entry or open its output each throws
            // FileNotFoundException naming the uri involved. The MIME type is always image/jpeg,
            // and the name is the source's last path segment.
            val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw FileNotFoundException(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
            input.use { source ->
                resolver.openOutputStream(target)?.use { source.copyTo(it) }
                    ?: throw FileNotFoundException(target.toString())
            }
        }
    }
}
