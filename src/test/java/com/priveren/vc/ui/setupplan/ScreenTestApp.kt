package com.priveren.vc.ui.setupplan

import analytics.AnalyticsTracker
import analytics.EventTracker
import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.LocalDate
import java.time.ZoneOffset
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.data.ObservableStates
import app.lc3.LillyCloudRepository
import app.medication.DosageRepository
import app.symptoms.SymptomRepository
import bus.LiveDataBus
import com.google.gson.Gson
import com.priveren.ddcs.lillycloud.LillyCloud
import com.priveren.vc.base.BaseActivity
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.base.NetworkConnectivityLiveData
import com.priveren.vc.common.error.LC3ErrorConfigurator
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ExternalLinkHandler
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.ImageAssetManager
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.notification.AppNotificationManager
import com.priveren.vc.common.notification.NotificationContent
import com.priveren.vc.common.notification.NotificationReceiver
import com.priveren.vc.common.notification.NotificationReceiverInjector
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import com.priveren.vc.common.ui.common.ExternalLinkConfigurator
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.db.AppDatabase
import com.priveren.vc.networking.models.AppConfiguration
import com.priveren.vc.networking.models.Observation
import com.priveren.vc.networking.models.SupportingInformation
import com.priveren.vc.samd.repository.lorridex.LorriDexRepoImpl
import com.priveren.vc.ui.compose.ComposeComponents
import com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivityInjector
import config.AppConfig
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * The Application of the set-up plan screen tests. The app's own Application and component are not in the
 * build yet, so Hilt's generated components stand here as proxies: they build each activity's component
 * and hand the activity, a Hilt fragment (or the notification receiver) to [injector], which sets what the component injects.
 */
class ScreenTestApp : Application(), GeneratedComponentManager<Any> {

    var injector: (Any) -> Unit = {}

    /**
     * A proxy of the named interfaces (under dagger.hilt.android unless named in full) that is a Hilt
     * component: [answer] gives a method's result by its name.
     */
    private fun component(vararg names: String, answer: (String, Array<Any?>) -> Any?): Any {
        lateinit var proxy: Any
        proxy = Proxy.newProxyInstance(classLoader, (names.toList() + "dagger.hilt.internal.GeneratedComponent")
            .map { Class.forName(if (it.startsWith("com.") || it.startsWith("dagger.")) it else "dagger.hilt.android.$it") }
            .toTypedArray()) { _, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> names.first()
                else -> answer(method.name, args ?: emptyArray())
            }
        }
        return proxy
    }

    private val factories: Any by lazy {
        Class.forName("dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories\$InternalFactoryFactory")
            .getDeclaredConstructor(Map::class.java, ViewModelComponentBuilder::class.java)
            .apply { isAccessible = true }
            .newInstance(emptyMap<Class<*>, Boolean>(), null)
    }

    /** The component of a Hilt fragment: it hands the fragment to [injector]. */
    private val fragmentComponent: Any by lazy {
        component("components.FragmentComponent", "internal.lifecycle.DefaultViewModelFactories\$FragmentEntryPoint",
            "com.priveren.vc.ui.dashboard.home.HomeInjector",
            "com.priveren.vc.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledFragmentInjector",
            "com.priveren.vc.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledFragmentInjector") { name, args ->
            if (name.startsWith("inject")) injector(args[0]!!) else factories
        }
    }

    private val fragmentBuilder: Any by lazy {
        lateinit var builder: Any
        builder = component("internal.builders.FragmentComponentBuilder") { name, _ -> if (name == "build") fragmentComponent else builder }
        builder
    }

    private val activityComponent: Any by lazy {
        component("components.ActivityComponent", "internal.lifecycle.DefaultViewModelFactories\$ActivityEntryPoint",
            "internal.managers.FragmentComponentManager\$FragmentComponentBuilderEntryPoint",
            SetupPlanAndPhasesActivityInjector::class.java.name, AdjustInfusionsActivityInjector::class.java.name,
            "com.priveren.vc.ui.communicationalerts.CommunicationAlertsActivityInjector",
            "com.priveren.vc.ui.communicationalerts.medicationreminder.MedicationReminderInjector",
            "com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivityInjector",
            "com.priveren.vc.ui.dashboard.DashboardInjector",
            "com.priveren.vc.ui.profile.contact.UpdateContactInfoInjector",
            "com.priveren.vc.ui.profile.ProfileInjector",
            "com.priveren.vc.ui.profile.personal.PersonalInfoInjector") { name, args ->
            when {
                name.startsWith("inject") -> injector(args[0]!!)
                name == "fragmentComponentBuilder" -> fragmentBuilder
                else -> factories
            }
        }
    }

    private val activityBuilder: Any by lazy {
        lateinit var builder: Any
        builder = component("internal.builders.ActivityComponentBuilder") { name, _ -> if (name == "build") activityComponent else builder }
        builder
    }

    private val retainedComponent: Any by lazy {
        val lifecycle = RetainedLifecycleImpl()
        component("components.ActivityRetainedComponent",
            "internal.managers.ActivityComponentManager\$ActivityComponentBuilderEntryPoint",
            "internal.managers.ActivityRetainedComponentManager\$ActivityRetainedLifecycleEntryPoint") { name, _ ->
            if (name == "activityComponentBuilder") activityBuilder else lifecycle
        }
    }

    private val appComponent: Any by lazy {
        lateinit var builder: Any
        builder = component("internal.builders.ActivityRetainedComponentBuilder") { name, _ -> if (name == "build") retainedComponent else builder }
        component("internal.managers.ActivityRetainedComponentManager\$ActivityRetainedComponentBuilderEntryPoint",
            "flags.FragmentGetContextFix\$FragmentGetContextFixEntryPoint", NotificationReceiverInjector::class.java.name) { name, args ->
            when (name) {
                "injectNotificationReceiver" -> injector(args[0]!!)
                "getDisableFragmentGetContextFix" -> emptySet<Boolean>()
                else -> builder
            }
        }
    }

    override fun generatedComponent(): Any = appComponent
}

/**
 * What the app's component gives the set-up plan screens, built on an in-memory database holding the
 * remote configuration [configJson] (program "taltz"), with [repository] as the medication repository.
 */
class ScreenParts(val context: Context, configJson: String, val repository: DosageRepository) {

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as T

    val db: AppDatabase = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    val preferences = PreferenceManager(context.getSharedPreferences("test", Context.MODE_PRIVATE))
    val configManager: ConfigManager
    val settings: AppSettingsRepository
    val utilityProvider: BaseUtilityProvider
    private val notifications: AppNotificationManager
    private val imageAssetManager = ImageAssetManager(context)
    private val composeBinding: ComposeBinding
    private val lorriDex: LorriDexRepoImpl

    init {
        db.appSettingsDao().insertConfigs(AppConfig(json = configJson))
        preferences.putString("selected_program", "taltz")
        configManager = ConfigManager(Gson(), db.appSettingsDao(), preferences)
        @Suppress("UNCHECKED_CAST")
        val cloud = LillyCloudRepository(proxy<LillyCloud<*, *, *, *>>() as LillyCloud<Observation, SupportingInformation,
            AppConfiguration, Any>, context, ObservableStates())
        settings = AppSettingsRepository(cloud, db.appSettingsDao(), Gson())
        lorriDex = LorriDexRepoImpl(db.lorriDexDao(), cloud)
        notifications = AppNotificationManager(context, NotificationContent(configManager, preferences),
            AnalyticsTracker(context), settings, preferences, repository, proxy<SymptomRepository>(), LiveDataBus())
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventTracker::class.java)) { _, _, _ -> null } as EventTracker
        utilityProvider = BaseUtilityProvider(configManager, notifications, tracker, repository,
            ExternalLinkHandler(ExternalLinkConfigurator(configManager)))
        composeBinding = ComposeBinding(configManager, imageAssetManager)
    }

    /** What the component injects: into the notification receiver, and into a screen with its [viewModel]. */
    fun injector(viewModel: BaseViewModel): (Any) -> Unit = { target ->
        if (target is NotificationReceiver) target.appNotificationManager = notifications else inject(target as BaseActivity<*>, viewModel)
    }

    /** Sets [activity]'s injected members and puts [viewModel], with its own injected members, in its store. */
    fun inject(activity: BaseActivity<*>, viewModel: BaseViewModel) {
        activity.baseUtilityProvider = utilityProvider
        activity.composeBinding = composeBinding
        activity.composeComponents = ComposeComponents(composeBinding, imageAssetManager, configManager)
        activity.uiEventHandler = NetworkConnectivityLiveData(context)
        activity.sessionManager = FeatureAvailabilityChecker(configManager)
        activity.navigationController = ObservableStates()
        activity.errorConfigurator = LC3ErrorConfigurator(configManager)
        activity.stateHelper = LiveDataBus()
        viewModel.medicationRepository = repository
        viewModel.preferenceManager = preferences
        viewModel.appSettingsRepo = settings
        viewModel.baseUtilityProvider = utilityProvider
        viewModel.lC3ErrorConfigurator = LC3ErrorConfigurator(configManager)
        viewModel.liveDataBus = LiveDataBus()
        viewModel.lorriDexRepository = lorriDex
        ViewModelProvider(activity.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
        })[viewModel.javaClass]
    }
}

/** A DosageRepository whose methods answer from [answers] by name (suspend ones too); any other call fails. */
fun repositoryAnswering(answers: Map<String, (Array<Any?>) -> Any?>): DosageRepository =
    Proxy.newProxyInstance(DosageRepository::class.java.classLoader, arrayOf(DosageRepository::class.java)) { _, m, args ->
        answers[m.name]?.invoke(args ?: emptyArray()) ?: throw UnsupportedOperationException(m.name)
    } as DosageRepository

/** The compose roots of the activity's window. */
private fun Activity.composeRoots(): List<ViewRootForTest> {
    fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList())
    return roots(window.decorView)
}

/**
 * Runs the main looper (posted values, compose frames, screen transitions) for a second. Compose measures
 * new content when the view draws, which Robolectric does not do, so each step measures and lays out the
 * compose roots as Compose's own test rule does.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Activity.settle() = repeat(10) {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    composeRoots().forEach { it.measureAndLayoutForTest() }
}

/** The unmerged semantics nodes of the activity's compose content, depth first. */
fun Activity.semanticsNodes(): List<SemanticsNode> {
    fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
    return composeRoots().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts the activity shows. */
fun Activity.texts(): List<String> =
    semanticsNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The clickable node that holds [text] (itself or its nearest clickable parent). */
fun Activity.clickableWithText(text: String): SemanticsNode {
    var node: SemanticsNode? = semanticsNodes().first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return checkNotNull(node) { "nothing clickable holds \"$text\"" }
}

/** Whether the control is enabled. */
val SemanticsNode.isEnabled: Boolean
    get() = !config.contains(SemanticsProperties.Disabled)

/** Taps the control that holds [text] once it is enabled (up to half a minute), as a user does, and lets the screen settle. */
fun Activity.tap(text: String) {
    var node = clickableWithText(text)
    repeat(30) { if (!node.isEnabled) { settle(); node = clickableWithText(text) } }
    check(node.isEnabled) { "\"$text\" is disabled" }
    node.config[SemanticsActions.OnClick].action?.invoke()
    settle()
}

/**
 * Picks [day] in the date picker that the screen has opened and confirms it, as a user taps the day in the
 * month shown and then OK.
 */
fun FragmentActivity.pickDay(day: LocalDate) {
    val picker = allFragments().filterIsInstance<MaterialDatePicker<*>>().last { it.isAdded }
    val root = picker.requireDialog().window!!.decorView
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
    val utcDay = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    val (grid, position) = views(root).filterIsInstance<GridView>().firstNotNullOf { grid ->
        (0 until grid.adapter.count).firstOrNull { grid.adapter.getItem(it) == utcDay }?.let { grid to it }
    }
    grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
    root.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
    settle()
}

/**
 * Sets the time picker to [hour]:[minute] as a user does: on a 12-hour clock the hour alone keeps the half of the day
 * the picker opened on (its own time, or now), so the AM or PM toggle is tapped as well.
 */
fun MaterialTimePicker.pickTime(hour: Int, minute: Int) {
    this.hour = hour
    this.minute = minute
    if (this.hour != hour) requireDialog().findViewById<View>(if (hour >= 12) com.google.android.material.R.id.material_clock_period_pm_button
        else com.google.android.material.R.id.material_clock_period_am_button).performClick()
    check(this.hour == hour && this.minute == minute) { "the time picker shows ${this.hour}:${this.minute}, not $hour:$minute" }
}

/** The fragments the activity holds, with those their own fragment managers hold (a screen's dialogs). */
fun FragmentActivity.allFragments(): List<Fragment> {
    fun walk(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
    return walk(supportFragmentManager.fragments)
}
