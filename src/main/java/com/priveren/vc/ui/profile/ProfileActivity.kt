/*
 * Hosts the profile area as one Compose screen: a toolbar whose title follows the view model's
 * nameState, above an animated nav host with the routes "profile", "personal", "contact" and
 * "security". The four route strings tie together the nav graph, navigateToTab, currentScreenType
 * and onResume, so all of them must change together. Observers set up in onCreate turn view-model
 * events into launches of other activities, dialogs and analytics events. The reset-password flow
 * goes through a dialog tagged with a request code, then onButtonClicked, then the security view
 * model, whose result starts another step. Back first pops the inner nav stack and only then falls
 * through to the base activity.
 */
package com.priveren.vc.ui.profile

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildNavOptionsWithPopUp
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.ui.compose.ComposeSpacing
import androidx.compose.runtime.livedata.observeAsState
import com.priveren.vc.enums.ProfileItem
import com.priveren.vc.nonsamd.enums.AddressFlowTypes
import com.priveren.vc.nonsamd.ui.profile.ProfileVM
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM
import com.priveren.vc.ui.profile.contact.UpdateContactInfoActivity
import com.priveren.vc.ui.profile.email.EmailUpdateActivity
import com.priveren.vc.ui.profile.personal.UpdatePersonalInfoActivity
import com.priveren.vc.ui.profile.personal.PersonalDetailsScreenLayout
import com.priveren.vc.ui.profile.contact.ContactDetailsScreenLayout
import com.priveren.vc.ui.profile.myprofile.ProfileScreenLayout
import com.priveren.vc.ui.profile.security.SecurityScreen
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.base.runWithFallback
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.ui.compose.ComposeComponents
import app.events2.EventDialog
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.common.BottomsheetActivity
import androidx.navigation.NavGraphBuilder

class ProfileActivity : ProfileActivityBase<ProfileVM>() {

    /**
     * Assigned during composition in ProfileNavigation, so it stays null until the first frame;
     * every use is a safe call and does nothing before then.
     */
    private var navController: NavController? = null

    val dialogRequestCode = null

    companion object {
        /**
         * Tags the reset-password confirmation dialog so that onButtonClicked can pick out its
         * answer from other dialogs.
         */
        private const val REQUEST_CODE_RESET_PASSWORD = 2001
    }

    /**
     * All four are scoped to this activity, so the tab screens built in ProfileNavigation share
     * these same instances.
     */
    internal val profileViewModel: ProfileVM by viewModels()
    internal val myProfileViewModel: MyProfileVM by viewModels()
    internal val contactViewModel: ContactVM by viewModels()
    internal val securityViewModel: SecurityVM by viewModels()

    /**
     * The base class gets its view model from here, so it receives the same instance as
     * profileViewModel.
     */
    override fun createViewModel() = profileViewModel

    /** The personal tab's view model (the profile view model, which holds the name and birthday). */
    internal val personalDetailsViewModel get() = profileViewModel

    /** The analytics screen of the tab on show. */
    internal val screenType get() = currentScreenType

    private val themeColors: ComposeBinding get() = composeBinding

    /**
     * A getter, so every read checks connectivity again instead of caching the value from creation
     * time.
     */
    private val hasInternetConnection get() = hasInternetConnection()

    /**
     * Observers are registered before setContent, so events can reach them before the nav host
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewsAndObservers()
        observeSignOut()
        setContent {
            BackHandler(onBack = ProfileOnBack(this@ProfileActivity))
            MaterialTheme { ParentContainer() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The enrollment check runs again only when the user comes back to the contact tab and is
        // already enrolled; any other tab or state skips it.
        if (navController?.currentDestination?.route == "contact") {
            if (contactViewModel.enrolled.value == true) {
                contactViewModel.checkCspEnrollment()
            }
        }
    }

    /**
     * Maps the visible route to its analytics screen. An unknown route, or a null controller
     * before the first composition, counts as MY_PROFILE.
     */
    private val currentScreenType: ScreenType
        get() =
            when (navController?.currentDestination?.route) {
                "profile" -> ScreenType.MY_PROFILE
                "personal" -> ScreenType.PERSONAL
                "security" -> ScreenType.SECURITY
                "contact" -> ScreenType.CONTACT
                else -> ScreenType.MY_PROFILE
            }

    private fun initViewsAndObservers() {
        myProfileViewModel.checkCspEnrollment()
        // Each enrollment status change rebuilds the accessibility labels, because the contact
        // label depends on that status.
        myProfileViewModel.enrollmentStatus.observe(
            this,
        ) {
            updateAccessibilityLabels()
        }
        with(contactViewModel) {
            // Online, the address is fetched whatever the enrollment value is. Offline and
            // enrolled, it falls back to the address in the cached user data. Offline and not
            // enrolled, nothing changes.
            enrolled.observe(this@ProfileActivity) { csp ->
                if (hasInternetConnection) {
                    fetchCspAddress()
                } else if (csp) {
                    addressResult.value = baseViewModel.userLiveData.value?.address
                }
            }
        }
        with(baseViewModel) {
            // Seeds the toolbar title with the top-level label before the user picks any tab.
            nameState.value = profileLabel

            // On a logoutEvent, this records TAP_EDIT_NAME on the personal screen and opens the
            // first-name update screen, sliding up from the bottom.
            logoutEvent.observe(
                this@ProfileActivity,
            ) { _: Void? ->
                trackEvent(ScreenType.PERSONAL, EventType.TAP_EDIT_NAME)
                startActivity(
                    UpdatePersonalInfoActivity.newIntent(
                        this@ProfileActivity,
                        "show_update_firstname_screen",
                    ),
                )
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
            }

            // On a deleteAccountEvent, this records TAP_EDIT_DOB and opens the date-of-birth
            // update screen with the same bottom slide-in.
            deleteAccountEvent.observe(
                this@ProfileActivity,
            ) { _: Void? ->
                trackEvent(ScreenType.PERSONAL, EventType.TAP_EDIT_DOB)
                startActivity(
                    UpdatePersonalInfoActivity.newIntent(
                        this@ProfileActivity,
                        "show_update_dob_screen",
                    ),
                )
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
            }
        }

        // Each of these three events hands a step built on this activity to runAfterDialog instead
        // of running it directly.
        myProfileViewModel.refreshEvent.observe(
            this@ProfileActivity,
        ) { runAfterDialog(ProfileOpenDeleteAccount(this@ProfileActivity)) }

        securityViewModel.resetPasswordEvent.observe(
            this@ProfileActivity,
        ) { runAfterDialog(ProfileResetPasswordPrompt(this@ProfileActivity)) }

        // A reset result moves the flow on to the notice step, which closes the chain started by
        // showConfirmationDialog.
        securityViewModel.resetPasswordResult.observe(
            this@ProfileActivity,
        ) { runAfterDialog(ProfileResetEmailSentNotice(this@ProfileActivity)) }
    }

    /**
     * Once signed out (after the password-reset mail went out) the reset-sent screen shows; any other sign-out
     * returns to the app's gateway.
     */
    private fun observeSignOut() {
        // event.first chooses the target. RESET_EMAIL_SENT opens the reset-sent sheet, and
        // anything else, including a null event, goes to AppGatewayActivity.
        profileViewModel.navigationEvent.observe(this) { event ->
            val next = if (event?.first == ScreenType.RESET_EMAIL_SENT) {
                BottomsheetActivity.resetPasswordSentIntent(this)
            } else {
                Intent(this, AppGatewayActivity::class.java)
            }
            // NEW_TASK with CLEAR_TASK drops this activity's whole task, so back cannot return to
            // the profile after sign-out. finish() then closes this activity too.
            startActivity(next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }

    /**
     * If passwordResetAlert is null, no dialog is shown and the reset flow never starts.
     */
    internal fun showConfirmationDialog() {
        securityViewModel.passwordResetAlert?.let {
            bluetoothPermissionReceiver(it, requestCode = REQUEST_CODE_RESET_PASSWORD)
        }
    }

    /**
     * Column layout: the toolbar row sits on top and the nav host fills the rest beneath it.
     */
    @Composable
    fun ParentContainer() {
        Column(
            modifier =
                Modifier
                    .semantics(mergeDescendants = false, properties = ProfileTestTagSemantics)
                    .background(themeColors.getColor(ColorSheet.WHITE)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = ComposeSpacing.horizontalPadding),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                with(composeComponents) {
                    // The title watches nameState with "" as its first value, so the title changes
                    // whenever navigateToTab or onBackNavigation writes to it.
                    customAppToolBar(
                        title = profileViewModel.nameState.observeAsState("").value,
                        onBackClick = { onBackNavigation() },
                        titleFont = Typography.TITLE1,
                        titleWeight = Weight.LIGHT,
                        titleColor = ColorSheet.BLACK,
                        semantic = "title")
                }
            }
            ProfileNavigation()
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun ProfileNavigation() {
        // The remembered controller survives recomposition, so this assignment keeps the same
        // instance. It is a NavHostController, which the cast below relies on.
        navController = rememberAnimatedNavController()

        with(composeComponents) {
            // The slide distance is the screen width, giving a full-width transition between tabs.
            customAnimatedNavHost(
                navController = navController as NavHostController,
                startDestination = "profile",
                navDrawerWidth = getScreenWidth(this@ProfileActivity),
                animationDuration = 300,
            ) {
                // The overview screen reports the chosen item id back through navigateToTab, and
                // the contact screen receives the three edit launchers as callbacks.
                composable("profile") { ProfileScreenLayout(composeComponents, composeBinding, myProfileViewModel) { navigateToTab(it) } }
                composable("personal") { PersonalDetailsScreenLayout(personalDetailsViewModel, composeBinding, composeComponents) }
                composable("contact") { ContactDetailsScreenLayout(contactViewModel, composeBinding, composeComponents, { navigateToEmailUpdate() }, { navigateToAddressUpdate() }, { navigateToPhoneUpdate() }) }
                composable("security") { SecurityScreen(composeComponents, securityViewModel) }
            }
        }
    }

    /**
     * The title is set before navigating, from getProfileItemText of the same id. For example,
     * "security" sets its text, records TAP_SECURITY and then pushes the "security" route.
     */
    internal fun navigateToTab(selectedId: String) {
        baseViewModel.nameState.value = baseViewModel.getProfileItemText(selectedId)
        when (selectedId) {
            "personal" -> {
                trackEvent(ScreenType.PERSONAL, EventType.TAP_PERSONAL)
                navController?.navigate("personal")
            }

            "security" -> {
                trackEvent(ScreenType.SECURITY, EventType.TAP_SECURITY)
                navController?.navigate("security")
            }

            "contact" -> {
                trackEvent(ScreenType.CONTACT, EventType.TAP_CONTACT)
                with(contactViewModel) {
                    // Checking enrollment before navigating lets the enrolled observer refresh the
                    // address while the contact tab opens.
                    checkCspEnrollment()
                }
                navController?.navigate("contact")
            }

            else -> {
                // Any other id goes back to the overview route without recording an analytics
                // event.
                navController?.navigate("profile")
            }
        }
    }

    /**
     * Only the reset-password dialog's request code is handled, and any other code is ignored. The
     * loading flag is set before resetPassword, and the result comes back through the
     * resetPasswordResult observer.
     */
    override fun onButtonClicked(requestCode: Int?) {
        when (requestCode) {
            REQUEST_CODE_RESET_PASSWORD -> {
                runAfterDialog {
                    with(profileViewModel) {
                        loading.set(true)
                        securityViewModel.resetPassword()
                    }
                }
            }
        }
    }

    /**
     * Rewrites each item's accessibility label in place, then republishes the list so the screen
     * picks up the changes.
     */
    internal fun updateAccessibilityLabels() {
        myProfileViewModel.profileItemsState.forEach { profileItem ->
            when (profileItem.key) {
                ProfileItem.KEY_CONTACT.type -> {
                    // The display text is copied from the label text only when the user is
                    // enrolled and that text is non-empty. Otherwise the shown text stays as it
                    // was.
                    if (myProfileViewModel.enrollmentStatus.value == true &&
                        !profileItem.label?.text.isNullOrEmpty()
                    ) {
                        profileItem.label?.let { it.displayText = it.text }
                    }
                    // The label is built as the edit prefix, then the item's key type, then the
                    // information suffix. The personal and security items use the details suffix
                    // instead.
                    profileItem.accessibilityLabel =
                        getString(R.string.accessibility_edit) +
                        ProfileItem.KEY_CONTACT.type +
                                getString(R.string.accessibility_information)
                }

                ProfileItem.KEY_PERSONAL.type -> {
                    profileItem.accessibilityLabel =
                        getString(R.string.accessibility_edit) +
                        ProfileItem.KEY_PERSONAL.type +
                                getString(R.string.accessibility_details)
                }

                ProfileItem.KEY_SECURITY.type -> {
                    profileItem.accessibilityLabel =
                        getString(R.string.accessibility_edit) +
                        ProfileItem.KEY_SECURITY.type + getString(R.string.accessibility_details)
                }

                else -> {
                    profileItem.accessibilityLabel =
                        getString(R.string.accessibility_edit) +
                        profileItem.label + getString(R.string.accessibility_details)
                }
            }
        }
        // Assigns the edited list back so observers of profileItems are notified of the new
        // labels.
        myProfileViewModel.profileItems.value = myProfileViewModel.profileItemsState
    }

    internal fun navigateToPhoneUpdate() {
        trackEvent(ScreenType.CONTACT, EventType.TAP_EDIT_PHONE)
        startActivity(
            UpdateContactInfoActivity.newIntent(
                this,
                "show_update_phone_number_screen",
            ),
        )
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
    }

    internal fun navigateToEmailUpdate() {
        trackEvent(ScreenType.CONTACT, EventType.TAP_EDIT_EMAIL)
        // Unlike the phone and address launches, this one goes through an ActivityNavigator, so
        // the pop-up nav options from buildNavOptionsWithPopUp take effect.
        val navOptions = buildNavOptionsWithPopUp()
        val activityNavigator = ActivityNavigator(this)
        activityNavigator.navigate(
            activityNavigator
                .createDestination()
                .setIntent(
                    Intent(this, EmailUpdateActivity::class.java),
                ),
            null,
            navOptions,
            null,
        )
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
    }

    internal fun navigateToAddressUpdate() {
        trackEvent(ScreenType.CONTACT, EventType.TAP_EDIT_ADDRESS)
        // Passes the account-update address flow type so the shared contact screen knows which
        // address flow to run.
        startActivity(
            UpdateContactInfoActivity.newIntent(
                this,
                "show_update_address_screen",
                AddressFlowTypes.ACCOUNT_UPDATE_ADDRESS_TYPE.type,
            ),
        )
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_stay)
    }

    override fun onBackNavigation() {
        // The back tap is recorded against the tab being left, before any pop, and the title is
        // reset to the top-level label.
        trackEvent(currentScreenType, EventType.TAP_BACK)
        baseViewModel.nameState.value = baseViewModel.profileLabel
        // With no previous entry the run block is skipped and the result is null, so the base back
        // handling runs. A null controller also falls through. Otherwise the result of
        // popBackStack is non-null and the inner stack pops instead.
        if (navController?.previousBackStackEntry?.run { navController?.popBackStack() } == null) {
            super.onBackNavigation()
        }
    }
}

/** Runs [action] when online; offline the no-internet alert is shown instead. */
private fun BaseActivity<*>.runAfterDialog(action: () -> Unit) = runWithFallback(action)

/** Shows [dialog] under [requestCode] (the positive answer comes back through onButtonClicked). */
private fun BaseActivity<*>.bluetoothPermissionReceiver(dialog: EventDialog, requestCode: Int) =
    showEventDialog(dialog, requestCode = requestCode)

/**
 * Turns a sheet color into a Compose color through the binding.
 */
private fun ComposeBinding.getColor(colorSheet: ColorSheet) = toComposeColor(colorSheet)

/** The profile toolbar: back at the start and the section title. */
@Composable
private fun ComposeComponents.customAppToolBar(
    title: String,
    onBackClick: () -> Unit,
    titleFont: Typography,
    titleWeight: Weight,
    titleColor: ColorSheet,
    semantic: String,
) = customAppToolBar(
    text = title, onIconClick = onBackClick, typography = titleFont, fontWeight = titleWeight, colorSheet = titleColor,
    tag = semantic
)

/** The animated navigation host, sliding by [navDrawerWidth]. */
@Composable
private fun ComposeComponents.customAnimatedNavHost(
    navController: NavHostController,
    startDestination: String,
    navDrawerWidth: Int,
    animationDuration: Int,
    builder: NavGraphBuilder.() -> Unit,
) = customAnimatedNavHost(navController, startDestination, navDrawerWidth, animationDuration, builder)
