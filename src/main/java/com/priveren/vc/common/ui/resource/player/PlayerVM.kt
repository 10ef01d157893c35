/*
 * Gives the player view its icon drawables and the partner id and base URL from
 * PlayerConfigurator, and holds single-delivery events for the view to observe. The drawables and
 * config values are fixed when the view model is built. The events carry nothing until something
 * posts to them. A dose check runs in a coroutine and reports either through a flag or through an
 * error-dose lookup.
 */
package com.priveren.vc.common.ui.resource.player

import android.graphics.drawable.Drawable
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.manager.ImageAssetManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent

class PlayerVM(
    private val playerConfigurator: PlayerConfigurator,
    private val imageAssetManager: ImageAssetManager,
) : BaseViewModel() {
    companion object

    /**
     * Each icon name is turned into a drawable once, at construction.
     */
    val playDrawable = imageAssetManager.getDrawable(playerConfigurator.playIcon)
    val pauseDrawable = imageAssetManager.getDrawable(playerConfigurator.pauseIcon)
    val replayDrawable = imageAssetManager.getDrawable(playerConfigurator.replayIcon)
    val partnerId = playerConfigurator.partnerId
    val baseUrl = playerConfigurator.baseUrl

    val drawableData = SingleLiveEvent<Drawable?>()

    val elapsedTimeData = SingleLiveEvent<Long>()
    val totalTimeData = SingleLiveEvent<Long>()

    val countData = SingleLiveEvent<Int>()
    val indexData = SingleLiveEvent<Int>()

    val flagData = SingleLiveEvent<Boolean?>()

    fun checkUnconfirmedOrErrorDosesReceived() {
        // A new CoroutineScope is not tied to the view model's lifecycle, so clearing the view
        // model does not cancel this job.
        CoroutineScope(dispatcher).launch {
            val doses = medicationRepository.getAllDosages()
            // Any non-empty list of dosages posts true.
            if(!doses.isNullOrEmpty() && doses.size>0) {
                unconfirmedDosesFlag.postValue(true)
            }else {
                // A null or empty list goes to the error-dose path with false.
                getErrorDosesToDisplay(false)
            }
        }
    }
}
