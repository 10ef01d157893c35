/*
 * Holds the edit-dose screen's view-state flags and passes the exit alert through from
 * UpdateDoseConfigurator; the injected dispatcher is handed to BaseViewModel at construction.
 */
package com.priveren.vc.samd.ui.logdose.updateDose

import androidx.lifecycle.MutableLiveData
import com.priveren.vc.common.base.BaseViewModel
import app.events2.EventDialog
import kotlinx.coroutines.CoroutineDispatcher
import app.data.SingleLiveEvent

class UpdateDoseVM(
    private val ioDispatcher: CoroutineDispatcher, private val updateDoseConfigurator: UpdateDoseConfigurator
) : BaseViewModel() {

    /**
     * Starts out not loading, and enabled below starts true, so observers see defined values
     * before any update.
     */
    val loading3 = SingleLiveEvent<Boolean>().apply { value = false }
    var hasChanges = false
    val enabled = SingleLiveEvent<Boolean>().apply { value = true }
    private val alertVisible = MutableLiveData<Boolean>()
    fun getExitAlert(): EventDialog? = updateDoseConfigurator.getExitAlert()

    init {
        this.dispatcher = ioDispatcher
    }
}
