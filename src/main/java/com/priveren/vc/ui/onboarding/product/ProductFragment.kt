/*
 * Shows the onboarding product-selection step as a Compose view whose navigation graph comes from
 * OnBoardingNavController, using the activity-scoped OnboardingActivityVM shared with the hosting
 * activity. onCreateView loads the product configs and, when the content composes, marks the
 * config matching the onboarding program as selected. onViewCreated then attaches observers,
 * reloads the configs and resets the footer, back-button and auto-select flags. The observers log
 * analytics, branch to the program when app state changes, and keep footer visibility in step with
 * whether a program is set.
 */
package com.priveren.vc.ui.onboarding.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.repository.entity.ProductConfig
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.onboarding.navigation.OnBoardingNavController
import com.priveren.vc.ui.onboarding.screens.OnboardingScreen
import javax.inject.Inject

class ProductFragment :
    HiltBaseProductFragment() {

    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with other
     * users of the same view model.
     */
    private val viewModel: OnboardingActivityVM by activityViewModels()

    override val screenType = ScreenType.PRODUCT_SELECTION

    /**
     * Returns true in every case.
     */
    override fun isBackConsumed(): Boolean {
        return true
    }

    /**
     * Assigned only inside setContent, so reading it before the first composition throws.
     */
    lateinit var navController: NavHostController

    @Inject
    lateinit var composeComponents: ComposeComponents

    @Inject
    lateinit var composeBinding: ComposeBinding

    /**
     * Null until onCreateView assigns it; onViewCreated assigns it again.
     */
    private var productConfigs: List<ProductConfig>? = null

    /**
     * Resets the product selection state and marks the product already chosen in the onboarding state as selected.
     */
    private fun preSelectProductForDirectLogin() {
        viewModel.showProductFooter().value = false
        viewModel.setSavedStateValue("selected_condition", null)
        // The back button is shown exactly when navigation back is not allowed.
        viewModel.displayBackButton().value = !isNavigationBackAllowed()
        // Only the first matching config is marked; flags on other configs are not cleared.
        productConfigs?.firstOrNull { item ->
            item.id == viewModel.getOnboardingLiveData().value?.program
        }?.selected = true
        // For example, a program of "" or "  " hides the footer, while "X" shows it.
        viewModel.showProductFooter().value =
            !viewModel.getOnboardingLiveData().value?.program.isNullOrBlank()
        viewModel.autoSelectProduct().value = true
    }

    @OptIn(ExperimentalAnimationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Loaded before setContent so the composition can mark the chosen config.
        productConfigs = viewModel.getAppLaunchAndConfigurationProductConfigs()
        return ComposeView(requireActivity()).apply {
            setContent {
                // The remembered controller survives recomposition, so the field keeps the same
                // instance.
                navController = rememberAnimatedNavController()
                productConfigs?.firstOrNull { item ->
                    item.id == viewModel.getOnboardingLiveData().value?.program
                }?.selected = true
                OnBoardingNavController(
                    navController = navController,
                    onBoardingViewModel = viewModel,
                    composeBinding = composeBinding,
                    composeComponents = composeComponents,
                    baseUtilityProvider = baseUtilityProvider,
                    productSelectionScreen = OnboardingScreen.ProductSelection.route
                )
            }
        }
    }

    override fun onResume() {
        // Publishes the current onboarding screen before the base class resumes.
        viewModel.selectedScreen().value = viewModel.getOnboardingScreen()
        super.onResume()
    }

    override fun getLayoutResId(): Int {
        // Zero because the view is built in code by onCreateView.
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        // Reloaded after observers are attached and before the preselection runs.
        productConfigs = viewModel.getAppLaunchAndConfigurationProductConfigs()
        preSelectProductForDirectLogin()
    }

    private fun initObservers() {
        // Each emission logs the continue tap, but branches only through runWhenConnected.
        viewModel.observeAppStateLiveData().observe(viewLifecycleOwner) {
            logScreenEvent(
                ScreenType.PRODUCT_SELECTION,
                EventType.TAP_CONTINUE
            )
            runWhenConnected {
                viewModel.branchToProgram()
            }
        }

        viewModel.getOnboardingLiveData().observe(viewLifecycleOwner) {
            // Only null or empty counts as no program here, so a whitespace-only program shows the
            // footer.
            if (it.program.isNullOrEmpty()) {
                viewModel.showProductFooter().value = false
            } else {
                viewModel.showProductFooter().value = true
            }
        }

        viewModel.alertObserver().observe(viewLifecycleOwner) {
            val alert = it
            // The event name is the screen type's value and the alert joined by an underscore.
            logConstructedEvent("${getScreenType().value}_$alert")
        }
    }
}

/** The fragment's screen type, as its analytics events name it. */
private fun ProductFragment.getScreenType(): ScreenType = screenType

/** Whether the product is the one chosen ([ProductConfig.isSelected]). */
private var ProductConfig.selected: Boolean
    get() = isSelected
    set(chosen) {
        // Writes through to isSelected.
        isSelected = chosen
    }
