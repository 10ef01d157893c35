/*
 * Keeps one license document in a folder under the app's cache directory. downloadLicenseDocument
 * fetches it from the DocumentInfo URL and stores its file name in preferences.
 * getLicenseDocumentFile later reads that name back to find the file, and copies in the bundled
 * asset when no such file exists. Both go through resolveLicenseFile, so a name that points
 * outside the folder fails with an IOException, and both rethrow any IOException wrapped in
 * AppException.
 */
package app.support

import android.content.Context
import app.content.DocumentInfo
import com.priveren.vc.common.extensions.copyToFile
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.exception.AppException
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Handles the caching/retrieval of license document files
 */
class AcknowledgementsFileManager(
    private val context: Context,
    private val preferenceManager: PreferenceManager,
) {
    companion object {
        private const val LICENSE_FOLDER = "licenseContent/"
        private const val licenseDefaultAssetName = "LillyTogether_Third_Party_Acknowledgements.pdf"
    }

    /**
     * Download the license document from the defined url
     */
    fun downloadLicenseDocument(documentInfo: DocumentInfo) {
        try {
            val url = documentInfo.url
            val httpUrlConnection = url.openConnection() as HttpURLConnection
            // Without an explicit name, the last segment of the URL path is used; for example, a
            // path of /docs/licenses.pdf gives licenses.pdf.
            val fileName = documentInfo.fileName ?: File(url.file).name
            val licenseDirectory = File(context.cacheDir, LICENSE_FOLDER)
            val licenseFile = resolveLicenseFile(licenseDirectory, fileName)
            // The name is saved before connecting, so it stays saved even if the download below
            // fails or returns no stream.
            preferenceManager.putValue("pref_key_acknowledgements_name", fileName)
            httpUrlConnection.doInput = true
            httpUrlConnection.connect()

            // A null stream ends the call without writing a file.
            val stream = httpUrlConnection.inputStream ?: return
            // use closes the stream after the copy, even if the copy throws.
            stream.use {
                if (!licenseDirectory.exists()) {
                    licenseDirectory.mkdirs()
                }
                it.copyToFile(licenseFile)
            }
        } catch (e: IOException) {
            throw AppException(exception = e)
        }
    }

    /**
     * Returns the cached license document, copying the bundled asset into the cache when it is missing
     */
    fun getLicenseDocumentFile(): File {
        try {
            // With no stored name, the bundled asset's name is used.
            val licenseFileName = preferenceManager.getString("pref_key_acknowledgements_name") ?: licenseDefaultAssetName

            val licenseDirectory = File(context.cacheDir, LICENSE_FOLDER)
            val licenseFile = resolveLicenseFile(licenseDirectory, licenseFileName)

            // An existing cached file is returned as it is and is never refreshed here.
            if (!licenseFile.exists()) {
                licenseDirectory.mkdirs()
                val assetsPath = "contentful/licenseContent/" + licenseDefaultAssetName
                // The copy source is always the bundled default asset, whatever name was resolved
                // above.
                context.assets.open(assetsPath).copyToFile(licenseFile)
            }

            return licenseFile
        } catch (e: IOException) {
            throw AppException(exception = e)
        }
    }

    private fun resolveLicenseFile(directory: File, name: String): File {
        val file = File(directory, name)
        // Comparing canonical paths rejects names such as ../x.pdf that leave the folder. The
        // added separator also rejects "." (the folder itself) and sibling folders whose names
        // merely start with the same text.
        if (!file.canonicalPath.startsWith(directory.canonicalPath + File.separator)) {
            throw IOException("Invalid license file name: $name")
        }
        return file
    }
}
