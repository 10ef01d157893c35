/*
 * Fills the framework-level fields of each app screen by hand, drawing every value from one
 * application graph. ActivityComponentImpl holds that graph as appComponent. For each activity
 * type it handles, one inject method looks up six providers through static accessors on
 * AppComponentImpl, calls get() on each, and passes the results to BaseActivityInjector setters.
 * It then adds two compose values built by createComposeComponents and createComposeBinding.
 * InformationActivity also receives two further fields through InformationActivityFieldInjector,
 * and every inject method returns the object it was given.
 */
package app.injection;

import com.priveren.vc.base.BaseActivityInjector;
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator;
import com.priveren.vc.ui.common.InformationActivity;
import com.priveren.vc.ui.common.InformationActivityFieldInjector;
import com.priveren.vc.ui.communicationalerts.medicationreminder.MedicationReminderActivity;
import com.priveren.vc.ui.dashboard.DashboardActivity;
import com.priveren.vc.ui.dashboard.injectionsupport.InjectionSupportActivity;
import com.priveren.vc.ui.dashboard.instructionsOfUse.InstructionsOfUseActivity;
import com.priveren.vc.ui.dashboard.watchinstructionvideo.WatchInstructionVideoActivity;
import com.priveren.vc.ui.faq.FaqActivity;
import com.priveren.vc.ui.firsttimeuser.FirstTimeUserExperienceActivity;
import com.priveren.vc.ui.flare.FlareActivity;
import com.priveren.vc.ui.forgotpassword.ForgotPasswordActivity;
import com.priveren.vc.ui.legal.LegalContentDetailsActivity;
import com.priveren.vc.ui.logbookreport.LogbookReportActivity;
import com.priveren.vc.ui.logdose.cai.LogInjectionActivity;
import com.priveren.vc.ui.loginfusion.LogInfusionActivity;
import com.priveren.vc.ui.mysymptom.layout.verticalstack.VerticalStackSymptomActivity;
import com.priveren.vc.ui.notifications.NotificationsActivity;
import com.priveren.vc.ui.onboarding.hipaa.HipaaSigningActivity;
import com.priveren.vc.ui.onboarding.moreInformation.MoreInformationActivity;
import com.priveren.vc.ui.onboarding.webenrollment.WebEnrollmentActivity;
import com.priveren.vc.ui.profile.deleteaccount.DeleteAccountActivity;
import com.priveren.vc.ui.profile.email.EmailUpdateActivity;
import com.priveren.vc.ui.whatsnew.WhatsNewActivity;

public final class AppComponent {

    // Injects the shared base activity dependencies and the compose pieces into each activity.
    private static final class ActivityComponentImpl extends BaseActivityBindings {
        private final ActivityComponentImpl self = this;
        /**
         * The application graph that every provider lookup goes through. It is final and assigned
         * once in the constructor, so every activity injected by one instance draws its values
         * from the same graph.
         */
        private final AppComponentImpl appComponent;
        private final ActivityComponent activityComponent;

        /**
         * Private, so only code inside AppComponent can create an instance. Both references are
         * stored unchanged, and no injection work happens until an inject method is called.
         */
        private ActivityComponentImpl(AppComponentImpl appComponent, ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Receives an activity that already exists and writes its base fields instead of creating
         * it. The six shared values are resolved through provider get() calls each time this runs.
         * Whether two dashboards end up sharing one object therefore depends on how the graph
         * scopes each provider, not on anything in this class.
         */
        private DashboardActivity injectDashboardActivity(DashboardActivity activity) {
            // Each accessor is static on AppComponentImpl and takes the graph as an argument, so
            // this nested class keeps no provider fields of its own. An instance built with a
            // different appComponent hands every activity that graph's values instead.
            BaseActivityInjector.setUtilityProvider(activity, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            // Setter names and accessor names do not match across these pairs. What a field
            // actually holds is decided only by which accessor sits beside which setter, so keep
            // each pair together when editing.
            BaseActivityInjector.setSessionManager(activity, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(activity, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(activity, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(activity, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(activity, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            // The compose values come from a call made at injection time rather than from a field
            // cached here, so each activity receives the result of its own call.
            BaseActivityInjector.setComposeComponents(activity, createComposeComponents());
            // Each of the eight setters writes its own field, and none reads a value set by an
            // earlier step. The order among them therefore carries no data dependency within this
            // class.
            BaseActivityInjector.setComposeBinding(activity, createComposeBinding());
            // Returning the argument unchanged lets a caller use the injection as an expression.
            // No copy or wrapper is made.
            return activity;
        }

        /**
         * Runs the same eight setters in the same order as the dashboard path. None of the inject
         * methods delegates to a shared helper, so any change to the base injection has to be
         * repeated in every one of them.
         */
        private VerticalStackSymptomActivity injectVerticalStackSymptomActivity(VerticalStackSymptomActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * No screen-specific fields are set here. Its state helper comes from
         * deleteAccountProvider, the same accessor every activity in this class uses for that
         * setter.
         */
        private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Receives its error configurator from playerProvider, as every activity here does. No
         * activity in this class gets a per-screen variant of any shared value.
         */
        private WatchInstructionVideoActivity injectWatchInstructionVideoActivity(WatchInstructionVideoActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Receives only the shared base fields. If this screen needs a dependency of its own, the
         * InformationActivity method shows the pattern used here: base setters first, then
         * type-specific injector calls.
         */
        private EmailUpdateActivity injectEmailUpdateActivity(EmailUpdateActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * The six get() calls happen inside this call, in setter order. If any provider's get()
         * throws, the later setters are skipped and the activity is left partly injected, because
         * nothing here catches the failure or undoes earlier writes.
         */
        private WebEnrollmentActivity injectWebEnrollmentActivity(WebEnrollmentActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * The parameter is modified in place. Because the method is private, only code inside
         * AppComponent can invoke it, so the enclosing class decides when this screen is injected.
         */
        private FaqActivity injectFaqActivity(FaqActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Does no null check of its own. A null argument is passed straight to the first
         * BaseActivityInjector setter, and what happens then is up to that setter.
         */
        private WhatsNewActivity injectWhatsNewActivity(WhatsNewActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Each method takes its own activity class, so the identical eight-step sequence appears
         * once per type in this class rather than once for a common supertype.
         */
        private FirstTimeUserExperienceActivity injectFirstTimeUserExperienceActivity(FirstTimeUserExperienceActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Builds a new MySymptomConfigurator on each call from the graph's config manager. Being a
         * factory method rather than a field, it never hands two callers the same configurator
         * object.
         */
        private MySymptomConfigurator provideMySymptomConfigurator() {
            // configManagerProvider is the same accessor InformationActivity uses for its config
            // manager field. Whether both receive one shared object depends on that provider's
            // scope.
            return new MySymptomConfigurator(AppComponentImpl.configManagerProvider(appComponent).get());
        }

        /**
         * The compose values are built after the six provider-backed fields are set. A failure
         * inside createComposeComponents therefore leaves those six fields already written on the
         * activity.
         */
        private FlareActivity injectFlareActivity(FlareActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * No setter is skipped or swapped for this screen. Its session manager comes from
         * appNotificationManagerProvider exactly as it does for every other activity in this
         * class.
         */
        private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity activity) {
            BaseActivityInjector.setUtilityProvider(activity, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(activity, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(activity, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(activity, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(activity, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(activity, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(activity, createComposeComponents());
            BaseActivityInjector.setComposeBinding(activity, createComposeBinding());
            return activity;
        }

        /**
         * Each of the six accessor calls passes appComponent, so this screen's values all come
         * from the single graph held by this instance, never from a second one.
         */
        private HipaaSigningActivity injectHipaaSigningActivity(HipaaSigningActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * The only activity here with fields beyond the shared eight. Those extra fields are
         * written after the base setters, so the base fields are already in place by the time the
         * two type-specific injectors run.
         */
        private InformationActivity injectInformationActivity(InformationActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            // The config manager is taken from the same accessor provideMySymptomConfigurator
            // uses. A change to that provider affects both this screen and every configurator
            // built here.
            InformationActivityFieldInjector.injectConfigManager(instance, AppComponentImpl.configManagerProvider(appComponent).get());
            // The image asset manager is the last field written. A failure in its provider's get()
            // leaves every earlier field on the activity already set, the config manager included.
            InformationActivityFieldInjector.injectImageAssetManager(instance, AppComponentImpl.imageAssetManagerProvider(appComponent).get());
            return instance;
        }

        /**
         * Screens in the dashboard subpackages are injected exactly like the others. Where an
         * activity class lives changes nothing about how its fields are filled.
         */
        private InjectionSupportActivity injectInjectionSupportActivity(InjectionSupportActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * The compose components and the compose binding come from two separate calls. Neither
         * result is passed to the other, so each is produced independently for this activity.
         */
        private InstructionsOfUseActivity injectInstructionsOfUseActivity(InstructionsOfUseActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Returns exactly the reference it was given after the eight setters have run. Nothing
         * about the activity's own state is read or checked first.
         */
        private LegalContentDetailsActivity injectLegalContentDetailsActivity(LegalContentDetailsActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Injected identically to LogInjectionActivity. The two screens share an object through
         * this method only where the graph's providers themselves return the same one.
         */
        private LogInfusionActivity injectLogInfusionActivity(LogInfusionActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Uses the same six accessors and two compose calls as every other screen here. Adding a
         * base field means adding a matching setter call to this method too.
         */
        private LogInjectionActivity injectLogInjectionActivity(LogInjectionActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Six get() calls run on every injection, and nothing is stored in ActivityComponentImpl
         * between calls. Injecting this screen again repeats every lookup against the graph.
         */
        private LogbookReportActivity injectLogbookReportActivity(LogbookReportActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * The UI event handler is the last provider-backed field written, just before the two
         * compose values. Keep that split in place if setters are added.
         */
        private MedicationReminderActivity injectMedicationReminderActivity(MedicationReminderActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Receives only the shared base fields. It takes no config manager or image asset manager
         * here, unlike InformationActivity, even though the graph offers both accessors.
         */
        private MoreInformationActivity injectMoreInformationActivity(MoreInformationActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }

        /**
         * Like every method here except the InformationActivity one, it writes exactly eight
         * fields through BaseActivityInjector and then returns its argument.
         */
        private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
            BaseActivityInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProviderProvider(appComponent).get());
            BaseActivityInjector.setSessionManager(instance, AppComponentImpl.appNotificationManagerProvider(appComponent).get());
            BaseActivityInjector.setStateHelper(instance, AppComponentImpl.deleteAccountProvider(appComponent).get());
            BaseActivityInjector.setNavigationController(instance, AppComponentImpl.baseAddressProvider(appComponent).get());
            BaseActivityInjector.setErrorConfigurator(instance, AppComponentImpl.playerProvider(appComponent).get());
            BaseActivityInjector.setUiEventHandler(instance, AppComponentImpl.uiEventHandlerProvider(appComponent).get());
            BaseActivityInjector.setComposeComponents(instance, createComposeComponents());
            BaseActivityInjector.setComposeBinding(instance, createComposeBinding());
            return instance;
        }
    }
}
