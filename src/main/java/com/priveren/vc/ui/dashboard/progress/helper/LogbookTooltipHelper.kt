/*
 * Runs the Logbook screen's tooltips as one sequence on a background coroutine: symptom baseline,
 * then dosing indicator, then chart-view toggle, then share report. Each tooltip is shown only if
 * the view model says it is due and its anchor is fully visible. Each step either shows its
 * tooltip through the utility provider or falls through to the next step and completes its own
 * deferred. The launched job waits on all four deferreds before removing a touch-blocking overlay.
 * The deferreds are created by showTooltips, so the show methods must not run before it, and
 * prepareClose and endTooltipSequence complete them all to end the wait early.
 */
package com.priveren.vc.ui.dashboard.progress.helper

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.enums.TooltipType
import com.priveren.vc.ui.dashboard.progress.LogbookFragment
import com.priveren.vc.ui.dashboard.progress.LogbookVM
import com.priveren.vc.ui.dashboard.progress.viewholder.ProgressGraphViewHolder
import app.databinding2.BarChartBaseBinding
import extensions.appendOrCreateContainer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.Logger
import symptoms.SymptomsViewHolder

/*
 * This class is responsible for Tooltips shown on Logbook Fragment.
 */
class LogbookTooltipHelper(
    private val parentFragment: LogbookFragment?,
    val logbookViewModel: LogbookVM,
    val baseUtilityProvider: BaseUtilityProvider,
    private val hcpReportTooltipAnchor: Button?
) {
    /**
     * The running sequence coroutine; showTooltip checks that it is still active before showing
     * anything, so cancelling it stops further tooltips.
     */
    var tooltipJob: Job? = null
        private set
    var overlayView: View? = null
        private set
    var overlayContainer: ViewGroup? = null
        private set
    /**
     * One gate per step, replaced with fresh instances on every showTooltips call; the sequence
     * coroutine awaits each of them in turn, and reading them before that first call throws.
     */
    internal lateinit var hcpReportTooltipDeferred: CompletableDeferred<Unit>
    internal lateinit var baselineTooltipDeferred: CompletableDeferred<Unit>
    internal lateinit var toggleChartViewTooltipDeferred: CompletableDeferred<Unit>
    internal lateinit var dosingIndicatorTooltipDeferred: CompletableDeferred<Unit>
    /**
     * Last step of the chain, so the skip path has no further tooltip to start and only completes
     * its own deferred.
     */
    internal suspend fun showShareLogbookReportTooltip() {
        if (logbookViewModel.shouldShowHcpReportTooltip() && baseUtilityProvider.isViewFullyVisible(
                hcpReportTooltipAnchor
            )
        ) {
            showTooltip(
                hcpReportTooltipAnchor,
                logbookViewModel.titleText,
                logbookViewModel.subtitleText,
                logbookViewModel.symptomIcon,
                Gravity.BOTTOM,
                TooltipType.LOGBOOK_SHARE_LOGBOOK_REPORT,
                LogbookShareReportTooltipDismiss(this)
            )
        } else {
            // When the tooltip is shown instead, this deferred is left open here, so the handler
            // passed as onDismiss, endTooltipSequence or prepareClose must complete it.
            hcpReportTooltipDeferred.complete(Unit)
        }
    }

    internal suspend fun showSymptomBaselineTooltip() {
        val symptomsViewHolder = symptomsViewHolder()
        // The graph row is read at adapter position 1; if that row is not laid out, view is null
        // and showTooltip ends the whole sequence.
        val view = progressGraphBinding()?.baselineAnchor

        if (logbookViewModel.shouldShowSymptomBaselineTooltip() && baseUtilityProvider.isViewFullyVisible(
                symptomsViewHolder?.itemView
            )
        ) {
            // The baseline anchor is made visible on the main thread before the tooltip is posted
            // to it.
            setViewVisibility(view, true)
            showTooltip(
                view,
                logbookViewModel.descriptionText,
                logbookViewModel.infoText,
                logbookViewModel.accidentIcon,
                Gravity.BOTTOM,
                TooltipType.LOGBOOK_SYMPTOM_BASELINE,
                LogbookSymptomBaselineTooltipDismiss(this, view)
            )
        } else {
            // The next step runs first, and its own fall-through calls recurse further down the
            // chain; only then is this gate released.
            showDosingIndicatorTooltip()
            baselineTooltipDeferred.complete(Unit)
        }
    }

    internal suspend fun showToggleChartViewTooltip() {
        val symptomsViewHolder = symptomsViewHolder()
        val view = progressGraphBinding()?.dateCard

        if (logbookViewModel.shouldShowToggleChartViewTooltip() && baseUtilityProvider.isViewFullyVisible(
                symptomsViewHolder?.itemView
            )
        ) {
            showTooltip(
                view,
                logbookViewModel.topicalTitle,
                logbookViewModel.topicalSubtitle,
                logbookViewModel.infusionIcon,
                Gravity.TOP,
                TooltipType.LOGBOOK_TOGGLE_CHART_VIEW,
                LogbookToggleChartTooltipDismiss(this)
            )
        } else {
            showShareLogbookReportTooltip()
            toggleChartViewTooltipDeferred.complete(Unit)
        }
    }

    /**
     * Only shows when the sequence job is still active and a non-null arrow drawable exists;
     * otherwise it returns without completing any deferred.
     */
    private fun showTooltip(
        anchorView: View?,
        title: String,
        message: String,
        tooltipIcon: Drawable?,
        tooltipGravity: Int,
        tooltipType: TooltipType,
        onDismiss: (() -> Unit)?
    ) {
        val context = parentFragment?.context
        if (context == null) {
            Logger.warn("LogbookTooltipHelper::showTooltip: context was null, tooltip not shown: $tooltipType")
            return
        }
        // Arrow choice follows gravity: TOP uses doseIcon and any other gravity uses flareIcon, so
        // BOTTOM tooltips get flareIcon.
        val tooltipArrow = if (tooltipGravity == Gravity.TOP) {
            logbookViewModel.doseIcon
        } else {
            logbookViewModel.flareIcon
        }

        if (tooltipArrow != null) {
            if (tooltipJob != null && tooltipJob?.isActive == true) {
                if (anchorView == null) {
                    Logger.info("LogbookTooltipHelper::showTooltip: anchor view was null, return $tooltipType.")
                    // Completes every gate so the sequence coroutine stops waiting; the post below
                    // is skipped because the anchor is null.
                    endTooltipSequence()
                }
                // Posting defers the work to the UI thread, since this can be reached from the
                // Default dispatcher.
                anchorView?.post {
                    if (verifyTopFragment()) {
                        // Any tooltip still on screen is dismissed before the new one is shown.
                        baseUtilityProvider.dismissTooltip()

                        Logger.info("LogbookTooltipHelper::showTooltip: $tooltipType")
                        // Stores true under the enum name, such as "LOGBOOK_DOSING_INDICATOR",
                        // before the tooltip appears.
                        logbookViewModel.putPreference(tooltipType.name, true)
                        baseUtilityProvider.showTooltip(
                            anchorView,
                            title,
                            tooltipIcon,
                            message,
                            context,
                            tooltipArrow,
                            tooltipGravity,
                            tooltipType,
                            { LogbookTooltipDismiss(onDismiss, this).invoke() },
                            LogbookTooltipHiddenAnchorCheck(this, anchorView, tooltipType)
                        )
                    } else {
                        Logger.info("LogbookTooltipHelper::showTooltip:activity or fragment is not visible")
                        endTooltipSequence()
                    }
                }
            } else {
                Logger.info("LogbookTooltipHelper::showTooltip: tooltipJob was cancelled, return $tooltipType.")
            }
        }
    }

    /**
     * Covers the fragment's view with a full-size child that swallows touches, so the user cannot
     * interact underneath while tooltips are chained.
     */
    internal fun addOverlayView() {
        val view = parentFragment?.view
        if (view == null) {
            Logger.info("LogbookTooltipHelper::addOverlayView:view is null")
            return
        }
        // Any earlier overlay is detached first, so repeated calls do not stack overlays.
        removeOverlayView()

        overlayContainer = view.appendOrCreateContainer()
        overlayView = View(parentFragment.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Consumes all touches while the tooltips are shown.
        overlayView?.setOnTouchListener { _, _ -> true }

        // Called from the Default dispatcher in showTooltips, so the view change is moved to the
        // main thread.
        CoroutineScope(Dispatchers.Main).launch {
            overlayContainer?.addView(overlayView)
        }
    }

    /**
     * Calling complete on an already-completed deferred has no effect, so this is harmless
     * whichever gates are already done.
     */
    private fun endTooltipSequence() {
        baselineTooltipDeferred.complete(Unit)
        dosingIndicatorTooltipDeferred.complete(Unit)
        toggleChartViewTooltipDeferred.complete(Unit)
        hcpReportTooltipDeferred.complete(Unit)
    }

    companion object

    /**
     * Counts due tooltips to decide whether the overlay is needed. For example, share report and
     * baseline both due gives 2 and returns true, while only baseline due gives 1 and returns
     * false.
     */
    internal suspend fun isMoreThanOneTooltipsToShow(): Boolean {
        val symptomsViewHolder = symptomsViewHolder()
        var numberOfFallsToShow = 0

        if (logbookViewModel.shouldShowHcpReportTooltip() && baseUtilityProvider.isViewFullyVisible(
                hcpReportTooltipAnchor
            )
        ) {
            numberOfFallsToShow++
        }
        // The other three tooltips all anchor in the symptoms row, so if it is not fully visible
        // only the share report can count.
        if (!baseUtilityProvider.isViewFullyVisible(symptomsViewHolder?.itemView)) return numberOfFallsToShow > 1

        if (logbookViewModel.shouldShowSymptomBaselineTooltip()) {
            numberOfFallsToShow++
        }

        if (logbookViewModel.shouldShowToggleChartViewTooltip()) {
            numberOfFallsToShow++
        }

        if (logbookViewModel.shouldShowDosingIndicatorTooltip()) {
            numberOfFallsToShow++
        }
        return numberOfFallsToShow > 1
    }

    internal fun removeOverlayView() {
        // Nothing is done when no overlay was created or it is no longer attached.
        if (overlayView == null || overlayContainer == null) return
        if (overlayContainer?.indexOfChild(overlayView) == -1) return

        // The current views are copied to locals so the later main-thread removal acts on these
        // instances even if addOverlayView replaces the fields first.
        val container = overlayContainer
        val overlay = overlayView
        CoroutineScope(Dispatchers.Main).launch {
            container?.removeView(overlay)
        }
    }

    internal fun setViewVisibility(view: View?, isVisible: Boolean) {
        // Runs the visibility block on the main thread without waiting for it.
        CoroutineScope(Dispatchers.Main).launch(block = LogbookTooltipSetVisibility(view, isVisible))
    }

    internal suspend fun showDosingIndicatorTooltip() {
        val symptomsViewHolder = symptomsViewHolder()
        val view = progressGraphBinding()?.dosingIndicatorAnchor
        if (logbookViewModel.shouldShowDosingIndicatorTooltip() && baseUtilityProvider.isViewFullyVisible(
                symptomsViewHolder?.itemView
            )
        ) {
            setViewVisibility(view, true)
            showTooltip(
                view,
                logbookViewModel.flareSubtitle,
                logbookViewModel.flareLabel,
                logbookViewModel.infoIcon,
                Gravity.TOP,
                TooltipType.LOGBOOK_DOSING_INDICATOR,
                LogbookDosingIndicatorTooltipDismiss(this, view)
            )
        } else {
            showToggleChartViewTooltip()
            dosingIndicatorTooltipDeferred.complete(Unit)
        }
    }

    /**
     * Does nothing while another tooltip is active; otherwise it resets the gates and starts the
     * sequence job.
     */
    fun showTooltips() {
        if (baseUtilityProvider.hasActiveTooltip()) {
            Logger.info("LogbookTooltipHelper::showTooltips: tooltip already showing")
            return
        }
        hcpReportTooltipDeferred = CompletableDeferred()
        baselineTooltipDeferred = CompletableDeferred()
        toggleChartViewTooltipDeferred = CompletableDeferred()
        dosingIndicatorTooltipDeferred = CompletableDeferred()

        tooltipJob = CoroutineScope(Dispatchers.Default).launch {
            // After the delay, a job cancelled by prepareClose stops here before any tooltip or
            // overlay is added.
            delay(logbookViewModel.lastSyncMillis)
            if (!isActive) return@launch
            if (isMoreThanOneTooltipsToShow()) {
                addOverlayView()
            }
            showSymptomBaselineTooltip()
            // Gates are awaited in chain order, so the overlay is removed only after every step
            // has finished or been forced complete.
            baselineTooltipDeferred.await()
            dosingIndicatorTooltipDeferred.await()
            toggleChartViewTooltipDeferred.await()
            hcpReportTooltipDeferred.await()

            removeOverlayView()
        }
    }

    /**
     * Returns true only when the activity is at least RESUMED and the last fragment is
     * parentFragment. Inside a NavHostFragment, the last fragment is taken from its child manager
     * instead.
     */
    fun verifyTopFragment(): Boolean {
        val activity = parentFragment?.activity
        val navHostFragment = activity?.supportFragmentManager?.fragments?.last()
        val topFragment = when (navHostFragment) {
            is NavHostFragment ->
                navHostFragment.childFragmentManager.fragments.last()

            else ->
                navHostFragment
        }
        val isResumed = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
        val isSameFragment = topFragment == parentFragment
        Logger.info("LogbookTooltipHelper::verifyTopFragment:$isResumed:$isSameFragment")
        return isResumed == true && topFragment == parentFragment
    }

    /**
     * The isInitialized checks are needed because showTooltips may never have run, and reading an
     * unset lateinit property throws.
     */
    fun prepareClose() {
        Logger.info("LogbookTooltipHelper::prepareClose")
        if (::baselineTooltipDeferred.isInitialized) {
            baselineTooltipDeferred.complete(Unit)
        }
        if (::dosingIndicatorTooltipDeferred.isInitialized) {
            dosingIndicatorTooltipDeferred.complete(Unit)
        }
        if (::toggleChartViewTooltipDeferred.isInitialized) {
            toggleChartViewTooltipDeferred.complete(Unit)
        }
        if (::hcpReportTooltipDeferred.isInitialized) {
            hcpReportTooltipDeferred.complete(Unit)
        }
        tooltipJob?.cancel()
        baseUtilityProvider.dismissTooltip()
    }

    private fun recyclerView(): RecyclerView? {
        return parentFragment?.binding?.recyclerView
    }

    private fun symptomsViewHolder(): SymptomsViewHolder? {
        // Position 0 must hold a SymptomsViewHolder. The result is null when that row is not laid
        // out or holds another holder type.
        return recyclerView()?.findViewHolderForAdapterPosition(0) as? SymptomsViewHolder
    }

    private fun progressGraphBinding(): BarChartBaseBinding? {
        val viewHolder = (recyclerView()?.findViewHolderForAdapterPosition(1) as? ProgressGraphViewHolder)
        return viewHolder?.binding
    }
}
