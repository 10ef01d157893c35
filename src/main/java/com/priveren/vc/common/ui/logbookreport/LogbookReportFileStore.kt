package com.priveren.vc.common.ui.logbookreport

import android.content.Context
import com.priveren.vc.common.extensions.copyToFile
import com.priveren.vc.common.repository.exception.AppException
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

/**
 * A class responsible for storing and clearing cached Logbook Reports.
 */
class LogbookReportFileStore(private val context: Context) {
    /**
     * Removes the cached reports from disk.
     */
    fun deleteCachedReports() {
        // Top-level entries are deleted one by one, so a nested subdirectory that still holds
        // files is left in place.
        val dir = File(context.filesDir, "logbookReportContent/")
        if (dir.exists()) {
            dir.listFiles()?.forEach {
                it.delete()
            }
        }
    }

    /**
     * Stores the Logbook report contained in the [responseBody] under the name [fileName].
     *
     * @param fileName the file name of the Logbook Report
     * @param responseBody the response containing the Logbook Report data
     *
     * @return the file containing the cached Logbook Report, or null if the file does not exist after saving.
     *
     * @throws AppException thrown if an I/O exception occurs.
     */
    fun saveReport(fileName: String, responseBody: ResponseBody): File? {
        try {
            // Clearing first keeps at most one cached report on disk, so earlier downloads never
            // pile up in filesDir.
            deleteCachedReports()

            val dir = File(context.filesDir, "logbookReportContent/")
            val file = File(dir, fileName)

            // use() closes the response stream even when the copy throws, so the connection is
            // released on failure as well.
            responseBody.byteStream().use { inputStream ->
                if (!dir.exists()) {
                    dir.mkdirs()
                }

                inputStream.copyToFile(file)
            }

            // A copy that completes without creating the file gives null rather than a File
            // pointing at nothing.
            return if (!file.exists()) {
                null
            } else {
                file
            }
        } catch (error: IOException) {
            // Only IOException is wrapped; other exceptions from the deletion or the copy pass
            // through unchanged.
            throw AppException(error)
        }
    }
}
