/*
 * Copies each observed list of SymptomRecord into the activity's symptomList value, so the
 * activity always holds the latest list that was emitted.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import androidx.lifecycle.Observer

import com.priveren.vc.common.db.entity.SymptomRecord

internal class SymptomListObserver(private val activity: UpdateCarouselSymptomsActivity) : Observer<List<SymptomRecord>> {
    override fun onChanged(value: List<SymptomRecord>) {
        setSymptomList(value)
    }

    private fun setSymptomList(list: List<SymptomRecord>) {
        activity.symptomList.value = list
    }
}
