/*
 * Shows the success screen at the end of logging or editing symptoms, using the activity-scoped
 * SymptomVerticalStackVM that it shares with the other steps of the flow. When the view is
 * created, it binds that view model, passes the symptom names from the arguments to
 * updateSymptomsMessage and wires the Done button. Done and back follow the same path: each logs
 * its own analytics event, then closes the activity with RESULT_OK and returns the selected date
 * as epoch milliseconds under "symptom_record_time".
 */
package com.priveren.vc.ui.mysymptom.layout.verticalstack.success

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM
import app.databinding.FragmentSymptomVerticalStackSuccessBinding
import java.time.Instant

class SymptomVerticalStackSuccessFragment :
    HiltSymptomVerticalStackSuccessFragment<FragmentSymptomVerticalStackSuccessBinding>() {
    private val viewModel: SymptomVerticalStackVM by activityViewModels()

    private fun finishWithRecordTime() {
        val data = Intent()
        // When selectedDateLive holds no value, the safe call gives null, so the extra carries
        // null instead of a timestamp.
        data.putExtra("symptom_record_time", (viewModel.selectedDateLive.value as Instant?)?.toEpochMilli())

        requireActivity().run {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun setupDoneButton() {
        binding?.btnPrimary?.setOnClickListener {
            logScreenEvent(screenType, EventType.TAP_DONE)
            finishWithRecordTime()
        }
    }

    /**
     * Handles action after click on back button.
     *
     * @return true if back click is intercepted and will not be processed further
     */
    override fun isNavigationBackAllowed(): Boolean {
        logScreenEvent(screenType, EventType.TAP_BACK)
        finishWithRecordTime()
        // Returning true consumes the back press, so this result and finish take the place of the
        // default back handling.
        return true
    }

    /**
     * The lazy block reads editMode once, on first access, so later changes to editMode do not
     * change the screen type reported to analytics.
     */
    override val screenType: ScreenType by lazy {
        if (viewModel.editMode.value == true) {
            ScreenType.EDIT_SYMPTOMS_SUCCESS
        } else {
            ScreenType.LOG_SYMPTOMS_SUCCESS
        }
    }
    override fun getLayoutResId(): Int = R.layout.fragment_symptom_vertical_stack_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        viewModel.updateSymptomsMessage(arguments?.getStringArrayList("symptoms_name_id"))
        setupDoneButton()
    }
}
