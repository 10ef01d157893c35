/*
 * The activity shows either a name editor or a date-of-birth editor, chosen by a string in the
 * launching intent's "data_bundle", which is copied onto userInfoVm.buttonText and branched on for
 * analytics, for the drawn content and for the save that runs. onCreate reads the intent before
 * registering observers and composing, so every branch sees that value. A submit travels through
 * userInfoVm.submitEvent to the matching view model's save, and the activity finishes when that
 * view model reports success or when the back event fires. The shared update button's enabled
 * state comes from updateUserNameVm.updateEnabled or from updateBirthday.
 */
package com.priveren.vc.ui.profile.personal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.profile.userinformation.UpdateUserInfoBaseScreen
import app.layouts.AppLocales
import com.priveren.vc.ui.about.summaryText
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.ui.compose.ComposeComponents

/******************************************

 Activity that shows the update name or update birthday screen.
 Which one is shown depends on the screen type passed in the intent.

 */
class UpdatePersonalInfoActivity : PersonalInfoActivityBase<UserInformationUpdateVM>() {

    /**
     * All four view models are scoped to this activity by viewModels(), so the observers and the
     * composable content share the same instances and they outlive configuration changes.
     */
    private val updateUserNameVm: UpdateUserNameVM by viewModels()
    private val userInfoVm: UserInformationUpdateVM by viewModels()
    private val birthdayVm: BirthdayVM by viewModels()
    private val summaryBannerVm: SummaryBannerVM by viewModels()

    companion object {
        // builds the intent that opens the screen named by screenType,
        // either "show_update_firstname_screen" or "show_update_dob_screen"
        fun createIntent(context: Context, screenType: String): Intent = Bundle().apply { putString("show_which_screen", screenType) }.let {
            Intent(context, UpdatePersonalInfoActivity::class.java).putExtra("data_bundle", it)
        }

        /** The profile screen's name for [createIntent]. */
        fun newIntent(context: Context, screenType: String): Intent = createIntent(context, screenType)
    }

    /**
     * Recomputed on every read from buttonText; an empty or unknown string, such as when no bundle
     * was passed, maps to ScreenType.PERSONAL.
     */
    private val screenType: ScreenType
        get() = when (userInfoVm.buttonText) {
            "show_update_firstname_screen" -> ScreenType.UPDATE_USER_NAME
            "show_update_dob_screen" -> ScreenType.UPDATE_USER_DOB
            else -> ScreenType.PERSONAL
        }

    val viewModel: UserInformationUpdateVM
        get() = userInfoVm

    /**
     * Returns the same userInfoVm instance the activity itself uses, so the base class and this
     * class work on one object.
     */
    override fun createViewModel(): UserInformationUpdateVM = viewModel

    override fun getTitleResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = getColor(R.color.card_border)
        // Must run before initObservers and setContent, because the submit observer, screenType
        // and the composable branches all read buttonText.
        parseScreenFromIntent()
        initObservers()
        setContent {
            // Routes the system back gesture to handleBackPress instead of the default finish, so
            // back is logged and handled through backEvent.
            BackHandler {
                handleBackPress()
            }
            MaterialTheme {
                ParentContainer()
            }
        }
    }

    @Composable
    fun ParentContainer() {
        val components = composeComponents()
        UpdateUserInfoBaseScreen(
            composeBinding(),
            components,
            userInfoVm.buttonTextEvent,
            userInfoVm.updateButtonEnabledEvent,
            summaryBannerVm,
            {
                // The first lambda clears backEvent and the third clears submitEvent; which
                // callbacks these are is fixed by UpdateUserInfoBaseScreen's parameter order.
                userInfoVm.backEvent.clear()
            },
            { },
            {
                userInfoVm.submitEvent.clear()
            },
            {
                // Logs TAP_SAFETY under the current screenType, then opens summaryText only when
                // it is non-null.
                baseUtilityProvider.logAnalyticsEvent(screenType, EventType.TAP_SAFETY)
                summaryBannerVm.summaryText?.let {
                    baseUtilityProvider.urlClickManager.handleUrl(it)
                }
            },
            {
                // Handle the updation of the name or date of birth
                when (userInfoVm.buttonText) {
                    "show_update_firstname_screen" -> {
                        // This runs during composition, so it is set again on every recomposition
                        // of this branch.
                        userInfoVm.buttonAction.set("UPDATE")
                        // a flag to monitor the user name updation
                        updateUserNameVm.updateMode = true
                        // LaunchedEffect(Unit) runs once when this branch enters composition, not
                        // on recompositions. The userEntity observer in initObservers copies a
                        // loaded user into the fields.
                        LaunchedEffect(Unit) {
                            updateUserNameVm.loadUserProfileDetails()
                        }
                        UserNameScreen(updateUserNameVm, composeComponents())
                    }

                    "show_update_dob_screen" -> {
                        userInfoVm.buttonAction.set("UPDATE")
                        // make sure all the old values are cleared
                        LaunchedEffect(Unit) {
                            // Runs once per entry into composition, so recompositions do not wipe
                            // a date already picked.
                            birthdayVm.resetTexts()
                        }
                        // The picker reports the chosen date as a Long in milliseconds, which
                        // updateBirthday converts.
                        DateOfBirthScreen(birthdayVm, composeComponents(), supportFragmentManager) {
                            updateBirthday(it)
                        }
                    }

                    else -> { }
                }
            },
        )
    }

    /**
     * Stores the pick as a date and as a localized display string. The update button is enabled
     * only when that string differs from birthdayVm.formattedDob, so re-picking the stored date
     * disables it.
     */
    private fun updateBirthday(selectedDate: Long) {
        birthdayVm.birthDate.postValue(DateUtils.toLocalDate2(selectedDate))
        val localizedNew = DateUtils.formatMillisLocalized(selectedDate, birthdayVm.dateFormat, AppLocales.LOCALE)
        birthdayVm.displayedDob.set(localizedNew)
        userInfoVm.updateButtonEnabledEvent.postValue(birthdayVm.formattedDob != localizedNew)
    }

    private fun parseScreenFromIntent() {
        // Without a bundle, buttonText is left as it was. A missing key yields "", which shows no
        // editor, and a submit then does nothing.
        intent?.getBundleExtra("data_bundle")?.let { bundle ->
            val buttonText = bundle.getString("show_which_screen", "")
            userInfoVm.buttonText = buttonText
        }
    }

    private fun initObservers() {
        // Each emission overwrites both fields and the initial values; a null user sets them to
        // null.
        updateUserNameVm.userEntity.observe(this) { user ->
            updateUserNameVm.apply {
                firstNameField.set(user?.firstName)
                lastNameField.set(user?.lastName)
                setInitialValues(true, user?.firstName, user?.lastName)
            }
        }
        updateUserNameVm.updateEnabled.observe(this) {
            userInfoVm.updateButtonEnabledEvent.postValue(it)
        }
        // Names are trimmed and null becomes "", so " Ann " is sent as "Ann". The birthday save
        // gets whatever birthDate holds, which may be null if no date was picked.
        userInfoVm.submitEvent.observe(this) {
            trackEvent(screenType, EventType.TAP_CLOSE)
            when (userInfoVm.buttonText) {
                "show_update_firstname_screen" -> {
                    updateUserNameVm.updateFirstNameLastName(
                        updateUserNameVm.firstNameField.get()?.trim().orEmpty(),
                        updateUserNameVm.lastNameField.get()?.trim().orEmpty(),
                    )
                }
                "show_update_dob_screen" -> {
                    birthdayVm.updateDob(birthdayVm.birthDate.value)
                }
            }
        }
        updateUserNameVm.successEvent.observe(this) {
            finish()
        }
        birthdayVm.saveSuccess.observe(this) {
            finish()
        }
        // Back is logged with TAP_CLOSE, the same event as submit, before the activity finishes.
        userInfoVm.backEvent.observe(this) {
            trackEvent(screenType, EventType.TAP_CLOSE)
            finish()
        }
    }

    /** Back (the system's or the close icon's) leaves through the view model's back event. */
    private fun handleBackPress() = userInfoVm.onBackClicked()
}
