/*
 * Hosts the update-dose flow: onCreate binds the view model, attaches the navigation graph and
 * wires the first and second buttons. Each button logs an analytics event, then calls
 * confirmClose, which finishes at once if nothing changed, else shows the view model's exit alert.
 * That alert is shown with request code 130, and onButtonClicked finishes the activity for that
 * code. Other codes go to the base class handler.
 */
package com.priveren.vc.ui.logdose.updateDose

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM
import ui.binding.UpdateDoseBinding
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

class UpdateDoseActivity : UpdateDoseBaseActivity<UpdateDoseBinding, UpdateDoseVM>() {

    /**
     * Hands the base class the activity-scoped view model created lazily by viewModels.
     */
    override fun createViewModel(): UpdateDoseVM {
        return viewModel
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_update_dose
    }

    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            // 130 is the request code of the exit alert shown by confirmClose()
            130 -> {
                finish()
            }
            else -> {
                super.onButtonClicked(requestCode)
            }
        }
    }

    fun confirmClose() {
        if (viewModel.hasChanges) {
            // If the view model returns no alert, nothing happens and the activity stays open.
            viewModel.getExitAlert()?.let {
                showEventDialog(
                    eventDialog = it,
                    requestCode = 130,
                )
            }
        } else {
            finish()
        }
    }

    @SuppressLint("VisibleForTests")
    fun setupNavHost() {
        baseViewModel.enabled.value = true
        baseViewModel.loading3.value = false
        // The cast throws if the layout has no NavHostFragment with this id.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.update_dose_nav_host_fragment) as NavHostFragment
        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.update_dose_navigation)
        // Passing the intent extras gives the graph's start destination the arguments this
        // activity was launched with.
        navHostFragment.navController.setGraph(graph, intent.extras)
    }

    /**
     * Assigned in setupNavHost; reading it earlier throws.
     */
    private lateinit var navHostFragment: NavHostFragment
    private val viewModel: UpdateDoseVM by viewModels()

    private fun bindClickListeners() {
        InstrumentationCallbacks.setOnClickListenerCalled(binding.secondButton) { onCloseClicked() }
        InstrumentationCallbacks.setOnClickListenerCalled(binding.firstButton) { onBackClicked() }
    }

    private fun onCloseClicked() {
        trackEvent(ScreenType.REVIEW_ENTRY, EventType.TAP_CLOSE)
        confirmClose()
    }

    private fun onBackClicked() {
        trackEvent(ScreenType.REVIEW_ENTRY, EventType.TAP_BACK)
        confirmClose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = this.getColor(R.color.card_border)

        binding.setViewModel(viewModel)
        setupNavHost()
        bindClickListeners()
    }

    companion object
}
