/*
 * Hosts the infusion-logging flow as a Compose activity whose animated navigation host holds two
 * routes, "logInfusion" and "successScreen". onCreate registers the view model observers, then
 * seeds selectedDateMillis from the launching intent, so the date observer formats dateField and
 * fetches the details for that date. Results go back to the caller in two ways: code 100 with the
 * logged time when closeEvent fires, and code 101 when leaving from the success screen.
 * navController is assigned during composition and read later by onBackNavigation.
 */
package com.priveren.vc.ui.loginfusion

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.priveren.lillytogether.R
import com.priveren.vc.common.enums.StayingOnScheduleState
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM
import com.priveren.vc.ui.loginfusion.compose.LogInfusionScreen
import com.priveren.vc.ui.logdose.stayingOnSchedule.StayingOnScheduleActivity
import java.io.Serializable
import androidx.compose.ui.platform.LocalConfiguration

class LogInfusionActivity : LogInfusionBaseActivity<LogInfusionVM>() {

    private val viewModel: LogInfusionVM by viewModels()
    /**
     * Assigned only when LogInfusionNavigation composes, so it must be set before onBackNavigation
     * reads it.
     */
    lateinit var navController: NavController

    override fun createViewModel(): LogInfusionVM? = viewModel

    /**
     * Returns the same lazily created instance that createViewModel hands to the base class.
     */
    fun currentViewModel(): LogInfusionVM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = this.getColor(R.color.card_border)
        initObservers()
        applyLogDoseDateTime()
        setContent {
            BackHandler(onBack = LogInfusionBackHandler(this@LogInfusionActivity))
            DefaultTheme(content = { LogInfusionContent(this@LogInfusionActivity).invoke() })
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun LogInfusionParentContainer() {
        MaterialTheme {
            LogInfusionNavigation()
        }
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun LogInfusionNavigation() {
        // The full width is the slide distance: with a width of 1080, an entering screen starts at
        // x = 1080 and a leaving screen ends at x = -1080.
        val screenWidth = getScreenWidth(this)
        navController = rememberAnimatedNavController()

        // Screens slide in from the right and leave to the left while fading
        AnimatedNavHost(navController as NavHostController, "logInfusion",
            enterTransition = {
                slideInHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    initialOffsetX = { screenWidth }
                ) + fadeIn(
                    tween(
                        300
                    )
                )
            },
            exitTransition = {
                slideOutHorizontally(
                    tween(300, easing = FastOutSlowInEasing),
                    targetOffsetX = { -screenWidth }) + fadeOut(
                    tween(
                        300
                    )
                )
            }
        ) {
            // This route string must match the start destination given to AnimatedNavHost above.
            composable("logInfusion") {
                // The two trailing lambdas let the screen close this activity or open the
                // staying-on-schedule flow without holding the activity itself.
                LogInfusionScreen(
                    viewModel,
                    supportFragmentManager,
                    composeBinding,
                    composeComponents,
                    navController,
                    baseUtilityProvider,
                    { finish() },
                    { startStayingOnScheduleActivity() }
                )
            }

            composable(
                "successScreen",
                content = { entry -> LogInfusionSuccessDestination(this@LogInfusionActivity).invoke(this, entry) }
            )
        }
    }

    /**
     * The result is set before delegating to the base behaviour. For any other route, or a null
     * destination, no result is set here.
     */
    override fun onBackNavigation() {
        // Leaving from the success screen reports result code 101 to the caller
        if (navController.currentDestination?.route == "successScreen") {
            val intent = Intent()
            setResult(101, intent)
        }
        super.onBackNavigation()
    }

    override fun getTitleResId() = null

    /**
     * getLongExtra falls back to the current time only when the intent has no "log_dose_date_time"
     * extra.
     */
    private fun applyLogDoseDateTime() {
        val viewModel = currentViewModel()
        viewModel.selectedDateMillis.value = intent.getLongExtra(
            "log_dose_date_time",
            DateUtils.nowMillis()
        )
    }

    /**
     * Opens the staying-on-schedule flow in its companion mode. This activity is not finished, so
     * it stays on the back stack.
     */
    private fun startStayingOnScheduleActivity() {
        startActivity(
            StayingOnScheduleActivity.newIntent(
                this,
                StayingOnScheduleState.COMPANION.type
            )
        )
    }

    private fun initObservers() {
        // For each new date, dateField is refreshed from the view model's formatting first, and
        // then the details for that date are fetched.
        currentViewModel().selectedDateMillis.observe(this, LiveDataObserverAdapter { dateMillis: Long ->
            val viewModel = currentViewModel()
            viewModel.dateField.set(viewModel.getFormattedSelectedDate())
            viewModel.fetchDetailsForSelectedInfusionDate(dateMillis)
        })

        currentViewModel().closeEvent.observe(this, LiveDataObserverAdapter { _: Unit? ->
            val intent = Intent()
            // The value may be null. A non-null Long is boxed, and the boxed Long is Serializable,
            // so it is stored with the Serializable overload of putExtra.
            intent.putExtra("infusion_logged_time", viewModel.selectedDateMillis.value as Serializable?)
            // Code 100 marks a completed log, unlike the 101 sent when leaving from the success
            // screen.
            setResult(100, intent)
            finish()
        })
    }

    companion object
}
