/*
 * Runs the forgot-password flow as a Compose activity. onCreate registers observers on the view
 * model, then sets content whose navigation host switches between the "forgotPassword" and
 * "resetEmailSuccessScreen" routes. The navController field is shared between composition and the
 * observers, so analytics events can be tagged with the screen currently shown. View-model events
 * lead out of the screen: a sync trigger runs back navigation, and a refresh trigger clears the
 * task and opens AppGatewayActivity. Resend results and errors open dialogs.
 */
package com.priveren.vc.ui.forgotpassword

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.Observer
import debounce.Debouncer
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.extensions.buildActivityNavigatorExtras
import com.priveren.vc.common.extensions.buildNavOptions
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM
import com.priveren.vc.ui.appgateway.AppGatewayActivity
import com.priveren.vc.ui.forgotpassword.compose.ForgotPasswordScreen
import com.priveren.vc.ui.forgotpassword.compose.ResetEmailSuccessScreen
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.handleTagLink

@AndroidEntryPoint
class ForgotPasswordActivity : ForgotPasswordActivityBase<ForgotPasswordVM>() {

  /**
   * The viewModels() delegate creates the instance lazily and scopes it to this activity.
   * createViewModel returns this same instance, so the base class and both screens share one view
   * model.
   */
  private val viewModel: ForgotPasswordVM by viewModels()

  /**
   * Set only when ForgotPasswordNavigation composes. Reading it earlier, for example through
   * currentScreenType, throws UninitializedPropertyAccessException.
   */
  lateinit var navController: NavController

  companion object {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.window.statusBarColor = getColor(R.color.card_border)
    // Observers are attached before setContent. Because the activity is their lifecycle owner,
    // LiveData delivers to them only while the activity is started.
    initObservers()

    setContent {
      BackHandler(onBack = ForgotPasswordBackHandler(this))
      DefaultTheme(content = { ForgotPasswordContent(this@ForgotPasswordActivity).invoke() })
    }
  }


  /**
   * Any route other than "forgotPassword" maps to EMAIL_VERIFICATION_SENT, and so does a null
   * destination. For example, "resetEmailSuccessScreen" gives EMAIL_VERIFICATION_SENT.
   */
  private fun currentScreenType() =
    if (navController.currentDestination?.route == "forgotPassword") {
      ScreenType.FORGOT_PASSWORD
    } else {
      ScreenType.EMAIL_VERIFICATION_SENT
    }


  private fun initObservers() {
    with(viewModel) {
      // The emitted value is ignored. Each emission behaves like a back press, including its
      // TAP_BACK event.
      syncTrigger.observe(this@ForgotPasswordActivity) { onBackNavigation() }
      refreshTrigger.observe(this@ForgotPasswordActivity) {
        // The close event is logged before navigating, so the screen type still reflects the route
        // being left.
        trackEvent(currentScreenType(), EventType.TAP_CLOSE)
        navigateToAppGateway()
      }
      resetSuccess.observe(
        this@ForgotPasswordActivity,
        Observer(ForgotPasswordEmailSentObserver(this, this@ForgotPasswordActivity)),
      )
      resendSuccessEvent.observe(this@ForgotPasswordActivity) {
        // Null emissions are skipped, so no empty dialog opens.
        if (it != null) {
          showEventDialog(
            it, requestCode = 0
          )
        }
      }
      // A request that the backend refused or that failed shows the configured error.
      errorEvent.observe(this@ForgotPasswordActivity) { error ->
        error?.let { showServiceError(it, requestCode = 0) }
      }
      // Offline failures go through the same service-error dialog, also with request code 0.
      offlineErrorEvent.observe(this@ForgotPasswordActivity) { error ->
        error?.let { showServiceError(it, requestCode = 0) }
      }

    }
  }

  private fun navigateToAppGateway() {
    // NEW_TASK together with CLEAR_TASK removes the current task. AppGatewayActivity becomes its
    // root, and back cannot return to this flow.
    val activityNavigatorExtras =
      buildActivityNavigatorExtras(
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
      )
    val navOptions = buildNavOptions()
    val navigator = ActivityNavigator(this)
    navigator.navigate(
      navigator.createDestination()
        .setIntent(Intent(this@ForgotPasswordActivity, AppGatewayActivity::class.java)),
      null,
      navOptions,
      activityNavigatorExtras,
    )
  }

  @Composable
  fun ForgotPasswordNavigation() {
    val screenWidth = getScreenWidth(LocalContext.current)
    // rememberNavController returns the same controller across recompositions. The field is
    // reassigned on each composition but keeps pointing at that one instance.
    navController = rememberNavController()
    composeComponents.customAnimatedNavHost(
      navController = navController as NavHostController,
      startDestination = "forgotPassword",
      screenWidth = screenWidth,
      300,
    ) {

      composable("forgotPassword") {
        ForgotPasswordScreen(
          viewModel,
          supportFragmentManager,
          composeBinding,
          composeComponents
        ) {
          baseUtilityProvider.logAnalyticsEvent(ScreenType.FORGOT_PASSWORD, EventType.TAP_SEND_EMAIL)
          // The analytics event is logged on every tap. onSubmit itself runs only through
          // Debouncer's debounceClick.
          Debouncer.getInstance().debounceClick { baseViewModel.onSubmit() }
        }
      }
      composable("resetEmailSuccessScreen") {
        // The primary button finishes this activity. The secondary button sets the loading flag
        // before calling resendEmail. Both log their tap under EMAIL_VERIFICATION_SENT.
        ResetEmailSuccessScreen(
          viewModel = viewModel,
          composeBinding = composeBinding,
          composeComponents = composeComponents,
          baseUtilityProvider = baseUtilityProvider,
          customLinkFunction = { tagKey, displayText ->
            baseUtilityProvider.logAnalyticsEvent(
              ScreenType.EMAIL_VERIFICATION_SENT,
              EventType.TAP_CALL_SUPPORT,
            )
            this@ForgotPasswordActivity.handleTagLink(tagKey, displayText, baseUtilityProvider)
          },
          primaryButtonOnClickListener = {
            trackEvent(ScreenType.EMAIL_VERIFICATION_SENT, EventType.TAP_RETURN_TO_LOGIN)
            finish()
          },
          secondaryButtonOnClickListener = {
            trackEvent(ScreenType.EMAIL_VERIFICATION_SENT, EventType.TAP_RESEND_EMAIL)
            viewModel.loading.set(true)
            baseViewModel.resendEmail()
          }
        )
      }
    }
  }

  @Composable
  fun ForgotPasswordParentContainer() {
    MaterialTheme {
      ForgotPasswordNavigation()
    }
  }

  override fun onBackNavigation() {
    super.onBackNavigation()
    // currentScreenType is read after super.onBackNavigation returns, so it reflects whatever
    // route is current at that point.
    trackEvent(currentScreenType(), EventType.TAP_BACK)
    // This call replaces the default transition for leaving the activity with the enter_from_left
    // and exit_to_right animations.
    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
  }

  override fun createViewModel(): ForgotPasswordVM = viewModel

  fun getBinding(): Nothing? = null

}
