/*
 * Exposes the configurator's title, subtitle and button texts, dialog config, color models and
 * tour slider items to the first-time tour screen. It narrows the slider items to the configured
 * tour ids and signals leaving the tour through a one-shot exit event.
 */
package com.priveren.vc.nonsamd.ui.firsttimeuser

import com.priveren.vc.common.base.BaseViewModel
import ftue.FirstTimeUserConfigurator
import app.data.SingleLiveEvent
import onboarding.slider.FirstTimeUserSliderItem

class FirstTimeUserExperienceVM(private val configurator: FirstTimeUserConfigurator) :BaseViewModel(){


    val sliderIndex = SingleLiveEvent<Int>()
    val exitEvent = SingleLiveEvent<Void?>()
    val titleText= configurator.titleText
    val subtitleText = configurator.subtitleText
    val buttonText = configurator.buttonText

    /**
     * Scans the ids in order and stops at the first exact match with the item's id; an empty id
     * list gives false.
     */
    fun containsFtueId(sliderItem: FirstTimeUserSliderItem, ftueIdsFromCondtion:List<String>):Boolean{
        for(filerId in ftueIdsFromCondtion)
        {
            if(sliderItem.id==filerId){
                return true
            }
        }
        return false
    }


    fun getFtueConfig() = configurator.getDialog()

    fun getFtueColorModel(ftueId:String)= configurator.colorModel(ftueId)

    /**
     * Turns a null id list from the configurator into an empty list, so callers never receive
     * null.
     */
    fun getFtueIds() = configurator.getFtueIds() ?: mutableListOf()

    // An empty id list keeps every slider item
    fun getFilteredSliderItems(): List<FirstTimeUserSliderItem>? =
        configurator.getSliderItems()?.filter { item ->
            getFtueIds().isNullOrEmpty() || containsFtueId(item, getFtueIds())
        }

    fun emitExit(){
        exitEvent.call()
    }



    /** Stores a flag of the tour (e.g. that it was taken). */
    fun setPreference(key: String, value: Boolean) {
        preferenceManager.putBoolean(key, value)
    }
}
