/*
 * Downloads a treatment map document whose URL comes from a content repository, stores it under
 * the app's files directory, and posts the stored file, or null, to a single-live event.
 * fetchTreatmentMap drives the flow: it raises the progress flag, asks the repository for the
 * document info, saves it through saveTreatmentMapFile, and in its finally block lowers the flag
 * and delivers whatever file findTreatmentMapFile locates. The saved file name is kept in a
 * preference, which is how finding locates what saving wrote.
 */
package com.priveren.vc.common.manager

import android.content.Context
import android.webkit.URLUtil
import androidx.databinding.ObservableBoolean
import com.priveren.vc.common.extensions.copyToFile
import com.priveren.vc.common.repository.entity.Resource
import com.priveren.vc.common.repository.exception.AppException
import app.content.DocumentInfo
import contentful.ContentfulRepository
import io.reactivex.rxjava3.disposables.Disposable
import app.data.SingleLiveEvent
import logging.Logger
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.function.Consumer

/**
 * Document manager
 */
class DocumentTreatmentMapManager(
    private val context: Context,
    private val preferenceManager: PreferenceManager
) {
    /**
     * Save the specified [DocumentInfo] in the file system
     */
    @Throws(AppException::class)
    private fun saveTreatmentMapFile(documentInfo: DocumentInfo) {
        try {
            val treatmentMapURL = documentInfo.url
            // The file name is derived from the URL path alone.
            val filename = URLUtil.guessFileName(treatmentMapURL.path, "", "")
            val urlConnection = treatmentMapURL.openConnection() as HttpURLConnection
            // The file name is stored only once the download has completed, so a failed download
            // keeps the previously stored name and file.

            urlConnection.doInput = true
            urlConnection.connect()
            urlConnection.inputStream?.use { input ->
                val folder = File(context.filesDir, "treatmentMapContent/")
                val file = File(folder, filename)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                // Copying into a .tmp sibling first means a partial download never replaces the
                // existing file under the final name.
                val tempFile = File(folder, "$filename.tmp")
                input.copyToFile(tempFile)
                // renameTo reports failure by returning false rather than throwing, so it is
                // turned into an IOException, which the catch wraps as AppException.
                if (!tempFile.renameTo(file)) {
                    throw IOException("Unable to move downloaded file")
                }
                preferenceManager.putValue("pref_key_treatment_map_file_name", filename)
            }
        } catch (e: IOException) {
            throw AppException(e)
        }
    }

    /**
     * Searches for the treatment map file in the file system
     */
    private fun findTreatmentMapFile(): File? {
        try {
            // A missing preference gives null, and so does a stored name whose file no longer
            // exists.
            val fileName = preferenceManager.getString("pref_key_treatment_map_file_name")
            if (fileName != null) {
                val folder = File(context.filesDir, "treatmentMapContent/")
                val file = File(folder, fileName)
                return if (file.exists()) {
                    file
                } else {
                    null
                }
            }
            return null
        } catch (e: IOException) {
            throw AppException(e)
        }
    }

    /**
     * Deliver the specified treatment map file
     */
    fun deliverTreatmentMapFile(launchTreatmentMap: SingleLiveEvent<File?>) {
        launchTreatmentMap.postValue(findTreatmentMapFile())
    }

    /**
     * Attempts to find the content from the backend
     */
    suspend fun fetchTreatmentMap(
        progressBarVisibility: ObservableBoolean,
        contentfulRepo: ContentfulRepository,
        productId: String,
        launchTreatmentMap: SingleLiveEvent<File?>,
        disposerConsumer: Consumer<Disposable?>
    ) {
        progressBarVisibility.set(true)
        try {
            val response = contentfulRepo.getTreatmentMapUrl(productId, disposerConsumer)
            // A non-success status or null data skips the download, and the previously stored file
            // is still delivered.
            if (response.status == Resource.Status.SUCCESS) {
                // Attempts to download the document from the backend
                response.data?.let { documentInfo ->
                    saveTreatmentMapFile(documentInfo)
                }
            }
        } catch (e: AppException) {
            // Only AppException is caught here; the finally block delivers the file either way.
            Logger.error(e, "Unable fetch remote content")
        } finally {
            progressBarVisibility.set(false)
            deliverTreatmentMapFile(launchTreatmentMap)
        }
    }
}
