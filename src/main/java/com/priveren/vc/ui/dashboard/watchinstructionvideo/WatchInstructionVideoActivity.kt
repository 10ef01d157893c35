/*
 * Shows the view model's resource list and reacts when the user picks an entry. onCreate binds the
 * view model, registers the observers and then loads resources and attaches the adapter. Each
 * resources update goes to the adapter, and a completion event closes the screen. A selection logs
 * an analytics event, then opens the player for a video or passes the external URL to a loader.
 */
package com.priveren.vc.ui.dashboard.watchinstructionvideo

import android.os.Bundle
import androidx.activity.viewModels
import ui.binding.WatchInstructionVideoBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM
import com.priveren.vc.ui.dashboard.support.SupportArticleAdapter
import com.priveren.vc.ui.resource.player.PlayerActivity
import positions.PositionCallback

class WatchInstructionVideoActivity :
    WatchInstructionVideoActivityBase<WatchInstructionVideoBinding, WatchInstructionVideoVM>(),
    PositionCallback {
    private val watchInstructionVideoVM by viewModels<WatchInstructionVideoVM>()
    private lateinit var articlesAdapter: SupportArticleAdapter

    override fun createViewModel() = watchInstructionVideoVM

    override fun getLayoutId(): Int? = R.layout.activity_watch_instruction_video

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(createViewModel())
        initObservers()
        setupArticlesList()
    }

    override fun onDestroy() {
        // The adapter was built with this Activity, so detaching it removes the list's link to the
        // Activity before teardown.
        binding.recyclerView.adapter = null
        super.onDestroy()
    }

    override fun onPositionChanged(position: Int) {
        executeAction {
            // Analytics event carries the event type of the matching instruction video
            watchInstructionVideoVM.resources.value?.get(position)?.let { resource ->
                val injectionDrug =
                    watchInstructionVideoVM.instructionVideos?.find { it.videoId == resource.videoId }?.eventType
                // The event name is the screen type value, an underscore and the event type. If no
                // instruction video matches, the event type is null and the name ends in "_null".
                baseUtilityProvider.logConstructedEvent("${ScreenType.INJECTION_VIDEO_SELECT.value}_$injectionDrug")
            }

            watchInstructionVideoVM.resources.value?.get(position)?.run {
                // Video entries open the player. Any other entry opens its external URL, or does
                // nothing if that URL is null.
                if (isVideo) {
                    watchInstructionVideoVM.resources.value?.get(position)?.let { video ->
                        startActivity(
                            PlayerActivity.createIntent(
                                this@WatchInstructionVideoActivity,
                                video.videoId.orEmpty(),
                                video.isHighPriority
                            )
                        )
                        // Closing after the launch keeps this list from staying behind the player.
                        finish()
                    }
                } else {
                    externalURL?.let { url -> baseUtilityProvider.createUrlLoader().invoke(url) }
                }
            }
        }
    }

    private fun setupArticlesList() {
        watchInstructionVideoVM.getAllResources()
        articlesAdapter = SupportArticleAdapter(this, this, "todayScreen", null)
        binding.recyclerView.apply {
            adapter = articlesAdapter
        }
    }

    private fun initObservers() {
        watchInstructionVideoVM.completion.observe(this) {
            finish()
        }
        watchInstructionVideoVM.resources.observe(this) {
            // Null entries are dropped, so the adapter only receives non-null resources.
            articlesAdapter.setArticles(it.filterNotNull())
        }
    }
}
