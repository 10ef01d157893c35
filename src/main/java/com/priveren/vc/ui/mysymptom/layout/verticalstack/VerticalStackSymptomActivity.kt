/*
 * Builds the navigation for the vertical-stack symptom flow in code. onCreate finds or creates a
 * NavHostFragment in the layout's container and gives it a three-destination graph. The launch
 * intent's extras become the start screen's arguments.
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavAction
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FragmentBindingBase
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM

/**
 * Hosts the vertical-stack symptom flow (log or edit, success, view photo). The fragments share
 * this activity's view model; the intent extras (logSymptom, logbookKey, logbookDateTimeKey,
 * offset) become the arguments of the first screen.
 */
class VerticalStackSymptomActivity :
    HiltVerticalStackSymptomActivity<FragmentBindingBase, SymptomVerticalStackVM>() {

    /**
     * Activity-scoped, so fragments using activityViewModels get this same instance.
     */
    private val symptomViewModel: SymptomVerticalStackVM by viewModels()

    override fun createViewModel(): SymptomVerticalStackVM = symptomViewModel

    override fun getLayoutId(): Int = R.layout.activity_mysymptom

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val containerId = binding.fragmentContainer.id
        // After a recreation the fragment manager has restored the host; setting the graph again
        // restores its back stack.
        val navHost = supportFragmentManager.findFragmentById(containerId) as NavHostFragment?
            ?: NavHostFragment().also {
                // commitNow attaches the host synchronously, so its navController can be read
                // right below; setPrimaryNavigationFragment lets it take system back presses
                // first.
                supportFragmentManager.beginTransaction()
                    .replace(containerId, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val navController = navHost.navController
        // intent.extras, which may be null, become the start destination's arguments.
        navController.setGraph(createGraph(navController.navigatorProvider), intent.extras)
    }

    /** Log or edit -> success (which replaces it), log or edit -> view photo. */
    private fun createGraph(provider: NavigatorProvider): NavGraph {
        // Each destination is instantiated by class name, so the names in the companion must match
        // the fragment classes exactly.
        fun fragment(id: Int, className: String) =
            FragmentNavigator.Destination(provider).apply {
                this.id = id
                setClassName(className)
            }

        val symptoms = fragment(R.id.symptomVerticalStackFragment, SYMPTOMS_FRAGMENT)
        // popUpTo the symptoms destination, inclusive, removes it when the success screen opens,
        // so back from success does not return to the form.
        symptoms.putAction(
            R.id.action_symptomVerticalStackFragment_to_symptomVerStackSuccessFragment,
            NavAction(
                R.id.symptomVerStackSuccessFragment,
                NavOptions.Builder().setPopUpTo(R.id.symptomVerticalStackFragment, true).build(),
                null
            )
        )
        // No pop options, so the symptoms screen stays under the photo view and back returns to
        // it.
        symptoms.putAction(
            R.id.action_symptomVerticalStackFragment_to_viewPhotoFragment,
            NavAction(R.id.viewPhotoFragment, null, null)
        )
        return NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
            id = R.id.symptom_vertical_stack_navigation
            addDestination(symptoms)
            addDestination(fragment(R.id.symptomVerStackSuccessFragment, SUCCESS_FRAGMENT))
            addDestination(fragment(R.id.viewPhotoFragment, VIEW_PHOTO_FRAGMENT))
            setStartDestination(R.id.symptomVerticalStackFragment)
        }
    }

    private companion object {
        /**
         * Plain strings rather than class references, so renaming or moving a fragment class needs
         * this string updated too; a mismatch fails only at runtime, when the destination is
         * created.
         */
        const val SYMPTOMS_FRAGMENT = "com.priveren.vc.ui.mysymptom.layout.verticalstack.SymptomVerticalStackFragment"
        const val SUCCESS_FRAGMENT =
            "com.priveren.vc.ui.mysymptom.layout.verticalstack.success.SymptomVerticalStackSuccessFragment"
        const val VIEW_PHOTO_FRAGMENT = "com.priveren.vc.ui.mysymptom.layout.verticalstack.ViewPhotoFragment"
    }
}
