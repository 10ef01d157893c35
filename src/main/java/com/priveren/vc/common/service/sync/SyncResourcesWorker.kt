/*
 * Keeps the locally stored video and article resources in step with the entries fetched for the
 * current condition, and downloads each entry's image. doWork loads the stored records into
 * contentfulAssets, fetches the entries, deletes stored records whose id is absent from the
 * response, reloads the list, then downloads the image for each entry and saves it if new or
 * newer. saveAssetIfNewer reads contentfulAssets, so the reload must come before the save loop. A
 * failure on one entry is logged and skipped, and the worker returns success regardless.
 */
package com.priveren.vc.common.service.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.priveren.vc.common.db.entity.ContentfulETag
import com.priveren.vc.common.db.entity.ImageAsset
import com.priveren.vc.common.extensions.toResourceContent
import com.priveren.vc.common.manager.ContentChangeChecker
import com.priveren.vc.common.manager.ImageAssetManager
import repository.ConditionsRepository
import app.content.VideoAndArticle
import app.dao.AppSettingsDao
import app.dao.ResourceDao
import com.contentful.java.cda.image.ImageOption
import logging.Logger2
import contentful.ContentfulRepository
import java.net.HttpURLConnection
import java.net.URL

class SyncResourcesWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val repository: ContentfulRepository,
    private val commonDao: AppSettingsDao,
    private var contentfulManager: ContentChangeChecker,
    private var imageAssetManager: ImageAssetManager,
    private val conditionsRepository: ConditionsRepository,
    private val videoAndArticleDao: ResourceDao
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Snapshot of stored resources that saveAssetIfNewer compares fetched entries against.
     */
    private var contentfulAssets: MutableList<VideoAndArticle> = mutableListOf()
    private var imageAssets: ArrayList<ImageAsset> = arrayListOf()

    override suspend fun doWork(): Result {
        Logger2.d("SyncResourcesWorker inside doWork")

        contentfulAssets.addAll(videoAndArticleDao.getResourcesForPage())

        val conditionsId = conditionsRepository.getConditionId()
        val response = repository.getVideosAndArticlesByCondition(conditionsId)

        // If dataItems is null, each filter check is null == true, which is false, so nothing is
        // deleted and the save loop is skipped.
        val dataItems = response.resource.data
        // Records that no longer exist in the fetched entries are removed
        val recordsToDelete = contentfulAssets.filter { item ->
            dataItems?.none { cdaEntry ->
                cdaEntry.toResourceContent().id == item.id
            } == true
        }.map { record -> record.id }
        videoAndArticleDao.deleteResourceRecords(recordsToDelete)
        // Reload after deletion so the comparisons below see the trimmed set.
        contentfulAssets.clear()
        contentfulAssets.addAll(videoAndArticleDao.getResourcesForPage())
        dataItems?.forEach {
            try {
                downloadEntryImage(it, response.etag)
                saveAssetIfNewer(it.toResourceContent())
            } catch (e: Exception) {
                e.localizedMessage
                Logger2.d("Error in downloading:" + it.toResourceContent().title)
            }
        }

        return Result.success()
    }

    private suspend fun saveAssetIfNewer(cdaAsset: VideoAndArticle) {
        val cdaAssetExisting = contentfulAssets.find {
            it.id == cdaAsset.id
        }
        // Example: a stored updatedAt earlier than the fetched one leads to a save; equal
        // timestamps skip it.
        val needsToBeSaved = cdaAssetExisting == null || cdaAsset.updatedAt.isAfter(cdaAssetExisting.updatedAt)
        if (needsToBeSaved) {
            saveToVideoAndArticleDao(cdaAsset)
        }
    }

    private fun downloadEntryImage(cdaEntry: CDAEntry, eTag: ContentfulETag?) {
        // The asset in the "imageType" field is downloaded only when isModifiedSince reports a
        // change for "resourceContent" against the response eTag.
        val asset = cdaEntry.getField<CDAAsset>("imageType")
        // Stored image assets are appended on every call, so the list grows with each entry
        // processed.
        imageAssets.addAll(commonDao.getImageAssets())
        try {
            if (contentfulManager.isModifiedSince("resourceContent", eTag)) {
                prepareAndDownload(asset, ".svg")
            }
        } catch (e: Exception) {
            Logger2.d("Error in downloading:" + asset.title())
        }
    }

    private fun downloadImage(imageAsset: ImageAsset) {
        // A connection that is not HTTP returns without downloading or recording anything.
        val connection = URL(imageAsset.url).openConnection() as? HttpURLConnection ?: return
        connection.doInput = true
        connection.connect()
        connection.inputStream?.use { input ->
            Logger2.d("File Downloaded:${imageAsset.title}")
            imageAssetManager.saveImage(imageAsset.title, input)
            // The asset is marked with downloadStatus 1 only after saveImage returns; an insert
            // failure is logged, not rethrown.
            imageAsset.downloadStatus = 1
            try {
                commonDao.insertImageAssets(imageAsset)
            } catch (e: Exception) {
                Logger2.d("Error in downloading:" + imageAsset.title)
            }
        }
    }

    private suspend fun saveToVideoAndArticleDao(cdaAsset: VideoAndArticle) {
        videoAndArticleDao.saveResource(cdaAsset)
    }

    private fun prepareAndDownload(cdaAsset: CDAAsset, extension: String) {
        val asset = ImageAsset()
        // Splitting on "$" keeps the second piece: "a$logo$x" becomes "logo", while a title
        // without "$" is used whole.
        val title = cdaAsset.title().split("$")
        asset.title = if (title.size > 1) title[1] else cdaAsset.title()
        asset.title = asset.title + extension
        // SVG assets take the image URL with the https option; other extensions prefix "https:" to
        // the asset URL.
        asset.url = if (extension == ".svg") cdaAsset.urlForImageWith(ImageOption.https())
        else "https:" + cdaAsset.url()
        val downloadIsInProgress = imageAssets.find { it.title == asset.title }

        if (downloadIsInProgress != null) downloadImage(asset) else {
            downloadImage(asset)
        }
    }
}
