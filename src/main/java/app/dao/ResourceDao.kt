/*
 * Saves, lists and deletes VideoAndArticle resources; listing defaults to the Pages.SUPPORT page
 * value.
 */
package app.dao

import com.priveren.vc.common.enums.Pages
import app.content.VideoAndArticle

interface ResourceDao {

    suspend fun getResourcesForPage(page: String = Pages.SUPPORT.value): List<VideoAndArticle>

    suspend fun saveResource(resource: VideoAndArticle)

    fun deleteResourceRecords(recordList:List<String>)
}
