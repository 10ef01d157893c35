/*
 * Gives the dashboard screen its instruction video resources. The configured videos are read once,
 * when the view model is created. On a background dispatcher, each one is matched by videoId
 * against the stored resources, and the result is posted as a single event.
 */
package com.priveren.vc.samd.ui.dashboard.watchinstructionvideo

import androidx.lifecycle.viewModelScope
import com.priveren.vc.common.base.BaseViewModel
import app.content.VideoAndArticle
import app.dao.ResourceDao
import app.data.SingleLiveEvent
import kotlinx.coroutines.launch

class WatchInstructionVideoVM(
        private val videoAndArticleDao: ResourceDao,
        private val configurator: InstructionVideoConfigurator) : BaseViewModel() {

    val resources = SingleLiveEvent<List<VideoAndArticle?>>()
    val completion = SingleLiveEvent<Void?>()

    var instructionVideos: List<InstructionVideoItems>? = configurator.readInstructionVideos()
        private set

    // Pairs each configured video with its stored resource, titled from the configuration.
    fun getAllResources() {
        viewModelScope.launch(dispatcher) {
            val videoAndArticle = arrayListOf<VideoAndArticle?>()
            instructionVideos?.forEach { item ->
                videoAndArticleDao.getResourcesForPage().find { it.videoId == item.videoId}.also {
                    it?.title = item.videoTitle ?: ""
                    videoAndArticle.add(it) }

            }
            // With no configured videos, an empty list is still posted.
            resources.postValue(videoAndArticle)
        }
    }

    fun signalCompletion() = completion.clear()
}
