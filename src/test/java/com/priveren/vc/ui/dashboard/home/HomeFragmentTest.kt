package com.priveren.vc.ui.dashboard.home

import analytics.AnalyticsTracker
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.builders.ObservationBuilder
import app.data.ObservableStates
import app.design.ViewStyler
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import bus.LiveDataBus
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.digh.ltshared.enum_.PrimaryActionCards
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.base.BaseFragment
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.AppSettings
import com.priveren.vc.common.db.entity.UserEntity
import com.priveren.vc.common.manager.BluetoothPermissionHelper
import com.priveren.vc.common.manager.CAIManager
import com.priveren.vc.common.manager.ExternalLinkHandler
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.ui.common.ExternalLinkConfigurator
import com.priveren.vc.common.ui.dashboard.DashboardConfigurator
import com.priveren.vc.common.ui.dashboard.DashboardVM
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.nonsamd.repository.symtomRecord.SymptomRecordRepositoryImpl
import com.priveren.vc.nonsamd.repository.user.UserRepositoryImpl
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerConfigurator
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM
import com.priveren.vc.ui.dashboard.DashboardActivity
import com.priveren.vc.ui.setupplan.ScreenParts
import com.priveren.vc.ui.setupplan.ScreenTestApp
import com.priveren.vc.ui.setupplan.settle
import flare.OngoingFlareNotificationHelper
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import od.EnrollmentAndSymptomStyler
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home tab as the dashboard opens on it: it greets the signed-in user by first name and shows the
 * primary action card that the card rules chose, with its texts from the remote configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class HomeFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<ScreenTestApp>()

    private val config = """{"phone":{"module":{"global":{"icon":{"navBack":{"lightIcon":"ic_close_blue"}}},
        "dashboard":{"menuItems":[{"id":"home","title":"Home"}]},
        "home":{"others":{"text":{"lblGreeting":"Hello, {firstName}"}},
            "component":{"primaryCards":[{"id":"noSymptomsLogged","title":"How are you today?","btnOneTitle":"Log"}]}}}}}"""

    /** No dose, infusion, schedule or treatment phase is stored. */
    private val answers = mapOf<String, Any?>(
        "getDoseTimestampForDate" to null, "getInfusionSchedulesForDay" to emptyList<Any>(), "getInfusionScheduleForDate" to null,
        "getDosagesForDay" to emptyList<Any>(), "getDoseCountToday" to 0, "getInfusionsForDate" to emptyList<Any>(),
        "getInfusionsInRange" to emptyList<Any>(), "getSwitchPhaseEvent" to null, "getLatestDoseLog" to null,
        "getDosagesSinceLastVisit" to MutableLiveData(emptyList<Any>()),
    )
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DosageRepository::class.java)) { _, m, _ ->
        if (m.name in answers) answers[m.name] else throw UnsupportedOperationException(m.name)
    } as DosageRepository
    private val parts = ScreenParts(app, config, repository)

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @After
    fun tearDown() = parts.db.close()

    private fun put(owner: androidx.lifecycle.ViewModelStoreOwner, vm: BaseViewModel) {
        vm.medicationRepository = repository
        vm.preferenceManager = parts.preferences
        vm.appSettingsRepo = parts.settings
        vm.baseUtilityProvider = parts.utilityProvider
        vm.dispatcher = Dispatchers.Unconfined
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vm as T
        })[vm.javaClass]
    }

    @Test
    fun theHomeTabGreetsTheUserAndShowsThePrimaryCard() {
        DataBindingUtil.setDefaultComponent(object : DataBindingComponent {
            override fun getViewStyler() = ViewStyler(parts.configManager, ImageAssetManager(app),
                ExternalLinkHandler(ExternalLinkConfigurator(parts.configManager)))
            override fun getEnrollmentAndSymptomStyler() = EnrollmentAndSymptomStyler(parts.configManager)
        })
        runBlocking { parts.db.appSettingsDao().insertAppSettings(arrayOf(AppSettings())) }
        parts.db.userRepository().insertUser(UserEntity(lc3Id = "u1", firstName = "Ann", lastName = "Lee",
            email = "ann@example.com", birthDate = LocalDate.of(1990, 1, 1)))
        parts.preferences.put("pref_key_tour_taken", true)

        val features = FeatureAvailabilityChecker(parts.configManager)
        @Suppress("UNCHECKED_CAST")
        val cloud = LillyCloudRepository(answering<LillyCloud<*, *, *, *>> { throw UnsupportedOperationException(it) }
            as LillyCloud<Observation, SupportingInformation, AppConfiguration, Any>, app, ObservableStates())
        val dashboardVm = DashboardVM(parts.configManager, DashboardConfigurator(parts.configManager, parts.preferences),
            ImageAssetManager(app), OngoingFlareNotificationHelper(), parts.settings, Dispatchers.Unconfined, features)
        val bannerVm = SummaryBannerVM(SummaryBannerConfigurator(parts.configManager, parts.preferences, features))
        val homeVm = HomeVM(HomeConfigurator(Gson(), parts.configManager, parts.preferences, features),
            UserRepositoryImpl(cloud, parts.db.userRepository(), answering { throw UnsupportedOperationException(it) },
                AnalyticsTracker(app)),
            SymptomRecordRepositoryImpl(parts.db.symptomRepository(), parts.configManager,
                ObservationBuilder(app, parts.configManager), cloud, parts.settings, features),
            parts.settings, answering { if (it == "getPrimaryActionCard") PrimaryActionCards.NO_SYMPTOMS_LOGGED else null },
            Dispatchers.Unconfined, answering { null }, answering { emptyList<Any>() })
        val symptoms = SymptomRecordRepositoryImpl(parts.db.symptomRepository(), parts.configManager,
            ObservationBuilder(app, parts.configManager), cloud, parts.settings, features)
        // What the app's component sets on every view model, beyond what ScreenParts sets.
        for (vm in listOf(dashboardVm, bannerVm, homeVm)) {
            vm.dispatcher = Dispatchers.Unconfined
            vm.featureFlag = features
            vm.commonDao = parts.db.appSettingsDao()
            vm.caiManager = CAIManager(features, BluetoothPermissionHelper(app), repository)
            vm.liveDataBus = LiveDataBus()
            vm.symptomRepository = symptoms
        }

        app.injector = { target ->
            when (target) {
                is BaseActivity<*> -> {
                    parts.inject(target, bannerVm)
                    parts.inject(target, dashboardVm)
                }
                is BaseFragment -> {
                    target.baseUtilityProvider = parts.utilityProvider
                    if (target is HomeFragment) put(target, homeVm)
                }
            }
        }
        val activity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        activity.settle()

        fun texts(view: View): List<String> = (if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Hello, Ann", "How are you today?")))
    }
}
