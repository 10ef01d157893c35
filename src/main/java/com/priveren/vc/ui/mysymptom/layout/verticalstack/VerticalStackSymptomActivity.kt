package com.priveren.vc.ui.mysymptom.layout.verticalstack

import android.os.Bundle
import androidx.activity.viewModels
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

    private val symptomViewModel: SymptomVerticalStackVM by viewModels()

    override fun createViewModel(): SymptomVerticalStackVM = symptomViewModel

    override fun getLayoutId(): Int = R.layout.activity_mysymptom

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the host and its back stack itself.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.navigation.symptom_vertical_stack_navigation, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commit()
        }
    }
}
