/*
 * Drives a support dashboard screen by wiring a support view model's LiveData streams to
 * navigation, phone dialling, PDF opening, URL loading and analytics logging. In onViewCreated,
 * the view model is bound, the header is refreshed from the summary banner view model, every
 * observer is registered, the article adapter is built and the header card clicks are attached.
 * The resources observer uses articlesAdapter, which setupArticles assigns right after
 * initObservers. That happens before the view lifecycle becomes active, so LiveData has not yet
 * delivered to it. Taps on articles come back through onPositionChanged. onDestroyView detaches
 * adapters and drops the held RecyclerView.
 */
package com.priveren.vc.ui.dashboard.support

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SupportDashboardBinding
import positions.PositionCallback
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.dialPhone
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.extensions.setDebouncedClickListener
import com.priveren.vc.nonsamd.enums.ProgramAdministrationType
import com.priveren.vc.nonsamd.enums.SupportServiceEnrollmentStatus
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportServiceAdapter
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServiceDetail
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity
import com.priveren.vc.ui.dashboard.support.savingsprogram.SavingsProgramActivity
import com.priveren.vc.ui.dashboard.support.sharpsdisposal.sharpsrequest.SharpDisposalRequestActivity
import com.priveren.vc.ui.faq.FaqActivity
import com.priveren.vc.ui.phototips.PhotoTipsActivity
import com.priveren.vc.ui.resource.player.PlayerActivity

@Suppress("TooManyFunctions")
class SupportFragment : Hilt_SupportBaseFragment<SupportDashboardBinding>(), PositionCallback {
    /**
     * Set only when renderSupportServices runs for an injectable program, and reset to null in
     * onDestroyView so the fragment does not keep a view beyond its view lifecycle.
     */
    private var supportServicesView: RecyclerView? = null
    /**
     * Assigned in setupArticles; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var articlesAdapter: SupportArticleAdapter

    /**
     * Without the renamed JVM getter, this property's getter would have the same JVM signature as
     * the getLayoutResId() override below and the class would not compile.
     */
    @get:JvmName("layoutResIdValue")
    val layoutResId: Int
        get() = R.layout.fragment_support

    override fun getLayoutResId(): Int = layoutResId

    /**
     * Injectable programs first have the services list's children and adapter removed. Every
     * program type then has the footer and article lists detached from their adapters, and the
     * field is cleared before super runs.
     */
    override fun onDestroyView() {
        when (supportViewModel.administrationType) {
            ProgramAdministrationType.INJECTABLE -> {
                supportServicesView?.run {
                    removeAllViews()
                    adapter = null
                    binding?.supportFooter?.mRecyclerView?.adapter = null
                }
            }
            else -> {
            }
        }
        // Repeated outside the when so oral and other program types also lose the footer adapter.
        binding?.supportFooter?.mRecyclerView?.setAdapter(null)
        binding?.supportList?.setAdapter(null)
        supportServicesView = null
        super.onDestroyView()
    }

    /**
     * Runs on every return to the screen, so a savings enrollment made in SavingsProgramActivity
     * is picked up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        supportViewModel.updateSavingsProgramStatus()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(supportViewModel)
        binding?.lifecycleOwner = viewLifecycleOwner
        updateHeader()
        initObservers()
        setupArticles()
        onTreatmentMapCardClick()
    }

    /**
     * The position indexes the current resources list, and a null list or null id skips the log.
     * The branches are checked in order, so a video resource plays even if its category is
     * "enrollment". A video with no id gets an empty string. The "enrollment" branch only requests
     * the URL, which the webEnrollmentUrl observer then loads. Other categories do nothing.
     */
    override fun onPositionChanged(position: Int) {
        runWhenConnected {
            supportViewModel.resources.value?.get(position)?.id?.let {
                logConstructedEvent(ScreenType.SUPPORT_TAP.value + "_" + it)
            }
            when {
                supportViewModel.resources.value?.get(position)?.isVideo == true ->
                    supportViewModel.resources.value?.get(position)?.let {
                        startActivity(PlayerActivity.createIntent(requireContext(), it.videoId ?: "", it.isHighPriority))
                    }
                supportViewModel.resources.value?.get(position)?.category == "enrollment" -> supportViewModel.getWebEnrollmentURL()
                supportViewModel.resources.value?.get(position)?.category == "default" -> {
                    supportViewModel.resources.value?.get(position)?.externalURL?.let {
                        baseUtilityProvider.createUrlLoader().invoke(it)
                    }
                }
            }
        }
    }

    companion object {
        const val MAX_SUPPORT_ITEMS = 8
    }

    override fun isBackConsumed() = true

    /**
     * Both view models are scoped to this fragment and are created lazily on first access, which
     * happens in onViewCreated.
     */
    private val supportViewModel by viewModels<SupportVM>()
    private val summaryBannerViewModel by viewModels<SummaryBannerVM>()

    private fun initObservers() {
        supportViewModel.run {
            // Injectable programs get a horizontal list built from the emitted services. Oral
            // programs only reveal the footer card, and the list contents are ignored.
            servicesLiveData.observe(viewLifecycleOwner) {
                when (supportViewModel.administrationType) {
                    ProgramAdministrationType.INJECTABLE -> renderSupportServices(it)
                    ProgramAdministrationType.ORAL -> showSupportSection()
                    else -> {}
                }
            }
            helpUrl.observe(
                viewLifecycleOwner,
            ) {
                // The observed value is dialled once, through the context.
                context?.dialPhone(it)
                logScreenEvent(ScreenType.SUPPORT, EventType.TAP_CALL_SUPPORT)
            }

            // The emitted value is unused; any emission opens the FAQ screen with the pop-up nav
            // options. The TAP_FAQ event is logged even when the fragment has no activity.
            navigationEvent2.observe(
                viewLifecycleOwner,
            ) {
                activity?.let {
                    val navOptions = buildNavOptionsWithPopUp()
                    val navigator = ActivityNavigator(it)
                    navigator.navigate(
                        navigator.createDestination().setIntent(
                            Intent(
                                it,
                                FaqActivity::class.java,
                            ),
                        ),
                        null,
                        navOptions,
                        null,
                    )
                }
                logScreenEvent(ScreenType.SUPPORT, EventType.TAP_FAQ)
            }

            // The tap is logged before the null check, so it is recorded either way.
            treatmentMapFile.observe(
                viewLifecycleOwner,
            ) { file ->
                logScreenEvent(ScreenType.SUPPORT, EventType.TAP_VIEW_TREATMENT_MAP)
                val currentContext = context
                // A missing file or a detached fragment goes to the error handler through
                // runWhenConnected instead of opening a PDF.
                if (file == null || currentContext == null) {
                    runWhenConnected(SupportFragmentShowError(this@SupportFragment))
                } else {
                    baseUtilityProvider.openPdf(file, context = currentContext)
                }
            }

            injectionStatus.observe(viewLifecycleOwner) { status ->
                logScreenEvent(ScreenType.SUPPORT_INJECTABLE, EventType.TAP_INJECTION_SUP)
                // Only NOT_ENROLLED opens the not-enrolled screen; ENROLLED and every other status
                // open the enrolled screen.
                when (status) {
                    SupportServiceEnrollmentStatus.NOT_ENROLLED -> {
                        startActivity(
                            InjectionSupportActivity.createIntent(
                                context = requireContext(),
                                shouldShowWhichScreen = "show_injection_not_enrolled_screen",
                            ),
                        )
                    }
                    else -> {
                        startActivity(
                            InjectionSupportActivity.createIntent(
                                context = requireContext(),
                                shouldShowWhichScreen = "show_injection_enrolled_screen",
                            ),
                        )
                    }
                }
                // Called after startActivity so the slide-up animation applies to the activity
                // just launched.
                requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
            }

            // The injectable and oral branches differ only in the screen type they log.
            // NOT_ENROLLED sets shouldNavigate and navigates with pop-up options. ENROLLED clears
            // shouldNavigate and opens the enrolled screen directly. Any other status only logs.
            savingsStatus.observe(viewLifecycleOwner) { status ->
                when (supportViewModel.administrationType) {
                    ProgramAdministrationType.INJECTABLE -> {
                        logScreenEvent(ScreenType.SUPPORT_INJECTABLE, EventType.TAP_SAVINGS)
                        when (status) {
                            SupportServiceEnrollmentStatus.NOT_ENROLLED -> {
                                // Read later by the appSettingsLiveData observer to decide whether
                                // to rebuild the header.
                                supportViewModel.shouldNavigate = true
                                requireActivity().let {
                                    val navOptions = buildNavOptionsWithPopUp()
                                    val navigator = ActivityNavigator(it)
                                    navigator.navigate(
                                        navigator.createDestination().setIntent(
                                            Intent(
                                                it,
                                                SavingsProgramActivity::class.java,
                                            ),
                                        ),
                                        null,
                                        navOptions,
                                        null,
                                    )
                                }
                            }
                            SupportServiceEnrollmentStatus.ENROLLED -> {
                                supportViewModel.shouldNavigate = false
                                startActivity(
                                    SavingsProgramActivity.createIntent(
                                        context = requireContext(),
                                        navigateToScreen = "show_savings_program_enrolled_screen",
                                    ),
                                )
                            }
                            else -> {
                            }
                        }
                    }
                    ProgramAdministrationType.ORAL -> {
                        logScreenEvent(ScreenType.SUPPORT_ORAL, EventType.TAP_SAVINGS)
                        when (status) {
                            SupportServiceEnrollmentStatus.NOT_ENROLLED -> {
                                supportViewModel.shouldNavigate = true
                                requireActivity().let {
                                    val navOptions = buildNavOptionsWithPopUp()
                                    val navigator = ActivityNavigator(it)
                                    navigator.navigate(
                                        navigator.createDestination().setIntent(
                                            Intent(
                                                it,
                                                SavingsProgramActivity::class.java,
                                            ),
                                        ),
                                        null,
                                        navOptions,
                                        null,
                                    )
                                }
                            }
                            SupportServiceEnrollmentStatus.ENROLLED -> {
                                supportViewModel.shouldNavigate = false
                                startActivity(
                                    SavingsProgramActivity.createIntent(
                                        context = requireContext(),
                                        navigateToScreen = "show_savings_program_enrolled_screen",
                                    ),
                                )
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }

            // The status's value is passed on to the sharps request activity, and the slide-up
            // transition is applied after the launch.
            sharpsStatus.observe(viewLifecycleOwner) { status ->
                logScreenEvent(ScreenType.SUPPORT_INJECTABLE, EventType.TAP_SHARPS_SUPPORT)
                startActivity(
                    SharpDisposalRequestActivity.createIntent(
                        requireContext(),
                        status.value,
                    ),
                )
                requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
            }

            // Each emission of expiredStatus triggers the injection enrollment update; the emitted
            // value itself is ignored.
            expiredStatus.observe(viewLifecycleOwner) {
                supportViewModel.updateInjectionEnrollmentStatusAndNavigate()
            }

            // Each emission of enrollmentStatus triggers the sharps enrollment update, not an
            // injection one.
            enrollmentStatus.observe(viewLifecycleOwner) {
                supportViewModel.updateSharpsEnrollmentStatusAndNavigate()
            }

            appSettingsLiveData.observe(viewLifecycleOwner) {
                // The header is rebuilt only when settings report true and a savings NOT_ENROLLED
                // tap has set shouldNavigate. The flag stays true until an ENROLLED status clears
                // it.
                if (it == true && supportViewModel.shouldNavigate) {
                    updateHeader()
                }
            }

            // Each emission replaces the adapter's articles with the full list.
            resources.observe(viewLifecycleOwner) { resources ->
                articlesAdapter.setArticles(resources)
            }

            webEnrollmentUrl.observe(viewLifecycleOwner) {
                baseUtilityProvider.createUrlLoader().invoke(it)
            }
        }
    }

    /**
     * The order matters here: processingFlag is written before setUpSupportScreenDetails runs, and
     * configValue is read only after it. The footer text therefore shows whatever value that call
     * leaves.
     */
    private fun updateHeader() {
        supportViewModel.processingFlag.value = summaryBannerViewModel.getSafetyPurposeBannerVisibility()
        supportViewModel.setUpSupportScreenDetails()
        binding?.supportCard?.footerView?.text = supportViewModel.configValue
    }

    private fun onTreatmentMapCardClick() {
        // The debounced listener ignores rapid repeat taps. Connectivity at tap time decides which
        // view model call is made.
        binding?.supportHeader?.secondCard?.setDebouncedClickListener {
            if (requireActivity().hasInternetConnection()) {
                supportViewModel.fetchTreatmentMapURL()
            } else {
                supportViewModel.downloadTreatmentMap()
            }
        }

        // Logs the photo tips tap, then opens that screen with the pop-up nav options if an
        // activity is attached.
        binding?.supportHeader?.firstCard?.setDebouncedClickListener {
            logScreenEvent(ScreenType.SUPPORT_PHOTO_TIPS, EventType.TAP_PHOTO_TIPS)
            activity?.let {
                val navOptions = buildNavOptionsWithPopUp()
                val navigator = ActivityNavigator(it)
                navigator.navigate(
                    navigator.createDestination().setIntent(
                        Intent(
                            it,
                            PhotoTipsActivity::class.java,
                        ),
                    ),
                    null,
                    navOptions,
                    null,
                )
            }
        }
    }

    /**
     * Each emission builds a new layout manager and adapter on the footer's RecyclerView. The view
     * reference is stored so onDestroyView can detach it.
     */
    private fun renderSupportServices(supportServices: List<SupportServiceDetail>) {
        binding?.run {
            supportServicesView = supportFooter.mRecyclerView
            supportServicesView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            supportServicesView?.visibility = View.VISIBLE
            val adpServices = SupportServiceAdapter(supportServices)
            supportServicesView?.adapter = adpServices
            adpServices.notifyDataSetChanged()
        }
    }

    /**
     * Only changes visibility; no list is populated for this path.
     */
    private fun showSupportSection() {
        binding?.supportFooter?.mCard?.visibility = View.VISIBLE
    }

    /**
     * The resources fetch is started before the adapter exists. Its results arrive through the
     * resources observer, which fills the adapter once it is attached to the list.
     */
    private fun setupArticles() {
        supportViewModel.getAllResources()
        articlesAdapter =
            SupportArticleAdapter(
                requireActivity(),
                this,
                "supportScreen",
                supportViewModel.configurator,
            )
        binding?.supportList?.adapter = articlesAdapter
    }
}
