/*
 * Lets the user pick a birth date, either during onboarding or when updating a profile. It ties a
 * date-picker text field to the fragment-scoped BirthdayVM and passes validity, submit and close
 * events through view models shared with the activity. Observers are registered before initViews
 * posts texts and restores a stored date. A chosen date is kept in milliseconds in two places: on
 * the shared onboarding state and in selectedDateMillis, whose observer refills the field.
 */
package com.priveren.vc.ui.onboarding.birthday

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.BirthdayBinding
import app.layouts.AppLocales
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.transformIntoDatePicker
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM
import java.time.LocalDate

class BirthdayFragment : BirthdayHiltFragment<BirthdayBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_birthday
    }

    /**
     * These two are activity-scoped, so they are shared with the host activity; birthdayViewModel
     * is scoped to this fragment alone.
     */
    private val onboardingViewModel by activityViewModels<OnboardingActivityVM>()
    private val userInfoUpdateViewModel by activityViewModels<UserInformationUpdateVM>()

    private val birthdayViewModel by viewModels<BirthdayVM>()

    override fun isBackConsumed(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(birthdayViewModel)
        initObservers()
        initViews()
    }

    private fun initObservers() {
        // Every stageLiveData emission advances onboarding, whatever value it carries.
        onboardingViewModel.stageLiveData.observe(viewLifecycleOwner) { onboardingViewModel.proceedToNextStage() }
        // The date's validity enables or disables the shared continue control.
        birthdayViewModel.dateValid.observe(viewLifecycleOwner) { isValid ->
            onboardingViewModel.continueEnabled.postValue(isValid)
        }
        birthdayViewModel.titleText.observe(viewLifecycleOwner) { title -> binding?.titleText?.text = title }
        birthdayViewModel.descriptionText.observe(viewLifecycleOwner) { description ->
            binding?.captionText?.text = description
        }
        userInfoUpdateViewModel.submitEvent.observe(viewLifecycleOwner) {
            logScreenEvent(ScreenType.UPDATE_USER_DOB, EventType.TAP_UPDATE)
            // The cast throws if birthDate is null, so a submit expects a date to be set already.
            birthdayViewModel.updateDOB(birthdayViewModel.birthDate.value as LocalDate)
        }
        // A successful save closes the whole host activity, not just this fragment.
        birthdayViewModel.saveSuccess.observe(viewLifecycleOwner) { activity?.finish() }
        userInfoUpdateViewModel.backEvent.observe(viewLifecycleOwner, Observer {
            logScreenEvent(ScreenType.UPDATE_USER_DOB, EventType.TAP_CLOSE)
            activity?.finish()
        })

        birthdayViewModel.selectedDateMillis.observe(viewLifecycleOwner) { millis ->
            if (millis != null) {
                binding?.inputLayout?.etData?.setText(
                    DateUtils.formatMillisLocalized(
                        millis,
                        birthdayViewModel.dateFormat,
                        AppLocales.LOCALE
                    )
                )
            }
        }
    }

    private fun initViews() {
        // postValue delivers these texts asynchronously, through the observers registered in
        // initObservers.
        birthdayViewModel.titleText.postValue(birthdayViewModel.buttonLabel)
        birthdayViewModel.descriptionText.postValue(birthdayViewModel.dateHint)
        onboardingViewModel.screenBackButton.value = isNavigationBackAllowed()
        onboardingViewModel.onboardingState.value?.let {
            it.date?.let { date ->
                val formattedDate = DateUtils.formatMillisLocalized(
                    date,
                    birthdayViewModel.dateFormat,
                    AppLocales.LOCALE
                )
                binding?.inputLayout?.etData?.setText(formattedDate)
                // The field shows the localized text, but validation receives the same millis
                // formatted with dateFormat and no locale.
                birthdayViewModel.validateDate(
                    DateUtils.formatMillis(
                        date,
                        birthdayViewModel.dateFormat
                    )
                )
            }
        }

        binding?.inputLayout?.etData?.apply {
            // The picker is limited by a date parsed from placeholder and maxDateString, and by
            // dateConstraints.
            transformIntoDatePicker(
                parentFragmentManager,
                DateUtils.parseLocalDate(
                    birthdayViewModel.placeholder,
                    birthdayViewModel.maxDateString
                ),
                birthdayViewModel.dateConstraints,
                birthdayViewModel.placeholder
            ) { millis ->
                val formattedDate = DateUtils.formatMillisLocalized(
                    millis,
                    birthdayViewModel.dateFormat,
                    AppLocales.LOCALE
                )
                setText(formattedDate)
                // This changes the state object in place and emits nothing, so selectedDateMillis
                // is set afterwards to notify observers.
                onboardingViewModel.onboardingState.value?.date = millis
                birthdayViewModel.selectedDateMillis.value = millis
            }
        }
    }

    companion object
}
