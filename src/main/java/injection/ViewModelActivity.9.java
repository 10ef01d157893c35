/*
 * Builds and fills in screen view-models and configurators for one activity scope, taking most
 * dependencies from an application-wide component and keeping an activity component alongside it.
 * The nested component exposes static accessors that take a component instance and forward to its
 * private create, provide and inject methods, so code outside the nested class reaches that wiring
 * through those accessors. Each inject method takes a view-model the caller has already
 * constructed, sets the same shared base dependencies on it one at a time through static setter
 * helpers, and returns that same object. Each create method builds a new configurator on every
 * call, using a configuration manager looked up through the application component.
 */
package injection;

import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logbookreport.LogbookReportVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.legal.ReConsentVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM;
import com.priveren.vc.nonsamd.ui.profile.ProfileVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoConfigurator;
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseConfigurator;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleConfigurator;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeConfigurator;
import com.priveren.vc.samd.ui.timezone.TimezoneVM;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM;
import config.ScreenConfigurator;
import app.di.IoDispatcherProvider;
import loader.ConfigLoader;
import provider.Provider;

/**
 * Final holder class for the activity-scoped view-model component. It declares no members of its
 * own, and all of its wiring lives in the private nested type below.
 */
public final class ViewModelActivity {

    /**
     * Per-activity component that pairs the application-wide component with an activity component.
     * It extends a shared base component and keeps its factory and injection logic in private
     * methods, which the static accessors below forward to.
     */
    private static final class ViewModelComponent extends BaseComponent {

        /**
         * Always refers to the same object as this; the field is final and is set when the
         * instance is created, so it can never point at another component.
         */
        private final ViewModelComponent self = this;

        /**
         * None of these provider fields is final, and the constructor assigns none of them, so
         * each holds null until some later assignment. Code that reads one must not assume it has
         * already been set.
         */
        private  Provider<DeleteAccountVM> deleteAccountProvider;
        private  Provider<EmailUpdateVM> emailUpdateProvider;
        private  Provider<SettingsMenuItemVM> settingsMenuItemProvider;
        private  Provider<FlareVM> flareProvider;
        private  Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryProvider;
        private  Provider<GovtEnrollmentVM> govtEnrollmentProvider;
        private  Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledProvider;
        private  Provider<InstructionsOfUseVM> instructionsOfUseProvider;
        private  Provider<LegalVM> legalProvider;
        private  Provider<LogInfusionVM> logInfusionProvider;
        private  Provider<LogInjectionVM> logInjectionProvider;
        private  Provider<AboutLorriDexVM> aboutLorriDexProvider;
        private  Provider<AboutVM> aboutProvider;
        private  Provider<AccidentVM> accidentProvider;
        private  Provider<AddPhotosVM> addPhotosProvider;
        private  Provider<AddressVerificationVM> addressVerificationProvider;
        private  Provider<AdjustInfusionVM> adjustInfusionProvider;
        private  Provider<AepcVM> aepcProvider;
        private  Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoProvider;
        private  Provider<AgeAttestationVM> ageAttestationProvider;
        private  Provider<AppGatewayVM> appGatewayProvider;
        private  Provider<PersonalVM> personalProvider;
        private  Provider<AutoLoggingSettingsVM> autoLoggingSettingsProvider;
        private  Provider<BaseAddressVM> baseAddressProvider;
        private  Provider<BaseConfirmEntryVM> baseConfirmEntryProvider;
        private  Provider<BirthdayVM> birthdayProvider;
        private  Provider<CAIOfflineVM> caiOfflineProvider;
        private  Provider<CAISuccessVM> caiSuccessProvider;
        private  Provider<PlanVM> planProvider;
        private  Provider<CarouselSymptomVM> carouselSymptomProvider;
        private  Provider<PlayerVM> playerProvider;
        private  Provider<ComingSoonVM> comingSoonProvider;
        private  Provider<ProfileAddressVM> profileAddressProvider;
        private  Provider<CommunicationAlertsVM> communicationAlertsProvider;
        private  Provider<ProfileVM> profileVM;
        private  Provider<ConditionVM> conditionProvider;
        private  Provider<ReConsentVM> reConsentVM;
        private  Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryProvider;

        /**
         * Application-wide component passed to every static provider lookup on AppComponentImpl
         * below. It is fixed at construction, so every view-model this instance fills in draws its
         * base dependencies through the same parent.
         */
        private final AppComponentImpl singletonComponent;
        /**
         * Activity-level parent component, stored at construction and never reassigned.
         */
        private final ActivityComponent activityComponent;

        /**
         * Stores both parent components exactly as given, with no checks. No provider field is
         * touched here, so after construction all of them are still null.
         */
        ViewModelComponent(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
          this.singletonComponent = singletonComponent;
          this.activityComponent = activityComponent;
        }

        // Static accessors that forward to the private factory and injection methods.
        static FirstTimeConfigurator accessFirstTimeConfigurator(ViewModelComponent component) {
          // The component argument decides which application component the returned configurator
          // is wired from, because the instance method reads that component's own parent fields.
          return component.createFirstTimeConfigurator();
        }

        /**
         * The caller constructs the log-injection view-model, and this call completes its
         * dependencies through the given component. The result is whatever the inject method
         * returns, so callers can use the return value directly.
         */
        static LogInjectionVM accessLogInjection(ViewModelComponent component, LogInjectionVM vm) {
          return component.injectLogInjection(vm);
        }

        /**
         * Follows the same forwarding pattern for the timezone view-model: construction happens
         * elsewhere, and the component only fills in the fields.
         */
        static TimezoneVM accessTimezone(ViewModelComponent component, TimezoneVM vm) {
          return component.injectTimezone(vm);
        }

        /**
         * Forwards to the component's screen configurator factory. This wrapper adds no logic, so
         * any caching or reuse depends entirely on that factory.
         */
        static ScreenConfigurator accessScreenConfigurator(ViewModelComponent component) {
          return component.createScreenConfigurator();
        }

        /**
         * Forwards to the config loader factory on the given component, in the same way as the
         * configurator accessors.
         */
        static ConfigLoader accessConfigLoader(ViewModelComponent component) {
          return component.createConfigLoader();
        }

        /**
         * Forwards the logbook report view-model to its inject method on the given component and
         * returns that method's result.
         */
        static LogbookReportVM accessLogbookReport(ViewModelComponent component, LogbookReportVM vm) {
          return component.injectLogbookReportVm(vm);
        }

        static TopicalLoggingReminderVM accessTopicalLoggingReminder(ViewModelComponent component,
                TopicalLoggingReminderVM vm) {
          // Its parameter list is wrapped across two lines, but it forwards exactly like the other
          // inject accessors.
          return component.injectTopicalLoggingReminderVm(vm);
        }

        static StudyInfoConfigurator accessStudyInfoConfigurator(ViewModelComponent component) {
          // Calls a provide method rather than a create or inject method. The static wrapper
          // passes the call through unchanged.
          return component.provideStudyInfoConfigurator();
        }

        /**
         * Builds a new dose-update configurator on every call, so separate callers never share an
         * instance from this method. Only the config manager inside comes from the application
         * component.
         */
        private UpdateDoseConfigurator createUpdateDoseConfigurator() {
          // The config manager provider is resolved and its get() called each time this runs, so
          // each configurator receives whatever that provider hands out at that moment.
          return new UpdateDoseConfigurator(AppComponentImpl.configManagerProvider(singletonComponent).get());
        }

        // Member injection of the shared base view-model dependencies.
        private AepcVM injectAepcVm(AepcVM instance) {
          // The setters below run in one fixed order, and the four sibling inject methods repeat
          // that order and those sources exactly. A change to any one base dependency must be made
          // in every inject method, or view-models of different screens end up wired differently.
          BaseViewModelInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
          // Each get() call runs at injection time rather than at construction. Whether two
          // view-models receive the same object therefore depends on how the application
          // component's providers are scoped, not on anything in this method.
          BaseViewModelInjector.setNavigator(instance, AppComponentImpl.accountRepositoryImplProvider(singletonComponent).get());
          BaseViewModelInjector.setEventBus(instance, AppComponentImpl.authRepositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setNetworkHelper(instance, AppComponentImpl.symptomRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setUserEventsHandler(instance, AppComponentImpl.repositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setLoadingController(instance, AppComponentImpl.dosageRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setStateHelper(instance, AppComponentImpl.bindLiveDataBusProvider(singletonComponent).get());
          BaseViewModelInjector.setCoroutineHelper(instance, AppComponentImpl.bindObservableStatesProvider(singletonComponent).get());
          // The coroutine dispatcher is the only base dependency here not looked up through the
          // application component. It comes from a static call, so it does not vary with the
          // component instance used.
          BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setCommandHandler(instance, AppComponentImpl.flareRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setSyncService(instance, AppComponentImpl.syncServiceProvider(singletonComponent).get());
          BaseViewModelInjector.setUserEventsRepository(instance, AppComponentImpl.userEventRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setSettingsRepository(instance, AppComponentImpl.appSettingsRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setPreferenceManager(instance, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setCaiManager(instance, AppComponentImpl.caiManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setSharedState(instance, AppComponentImpl.bLSPermissionManagerProvider(singletonComponent).get());
          // Like its neighbours, the data source is fetched and set straight away. No setter
          // depends on a value set earlier in this method, so a failure in one lookup stops the
          // rest and leaves the instance partly filled.
          BaseViewModelInjector.setDataSource(instance, AppComponentImpl.dataSourceProvider(singletonComponent).get());
          BaseViewModelInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProvider(singletonComponent).get());
          BaseViewModelInjector.setWorkManager(instance, AppComponentImpl.workManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setLaiReceiver(instance, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
          BaseViewModelInjector.setDbProvider(instance, AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setSessionManager(instance, AppComponentImpl.sessionHelperProvider(singletonComponent).get());
          BaseViewModelInjector.setAppManager(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
          // Returns the same instance it received, now holding all twenty-three base dependencies.
          // Nothing checks the argument for null, so callers must pass a constructed view-model.
          return instance;
        }

        /**
         * Applies the same twenty-three setters, in the same order and from the same sources as
         * injectAepcVm, to the user-name update view-model. Any dependency added or changed there
         * must be mirrored here.
         */
        private UpdateUserNameVM injectUpdateUserNameVm(UpdateUserNameVM instance) {
          BaseViewModelInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
          BaseViewModelInjector.setNavigator(instance, AppComponentImpl.accountRepositoryImplProvider(singletonComponent).get());
          BaseViewModelInjector.setEventBus(instance, AppComponentImpl.authRepositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setNetworkHelper(instance, AppComponentImpl.symptomRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setUserEventsHandler(instance, AppComponentImpl.repositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setLoadingController(instance, AppComponentImpl.dosageRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setStateHelper(instance, AppComponentImpl.bindLiveDataBusProvider(singletonComponent).get());
          BaseViewModelInjector.setCoroutineHelper(instance, AppComponentImpl.bindObservableStatesProvider(singletonComponent).get());
          // The dispatcher again comes from the static call rather than from the application
          // component, matching the other inject methods.
          BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setCommandHandler(instance, AppComponentImpl.flareRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setSyncService(instance, AppComponentImpl.syncServiceProvider(singletonComponent).get());
          BaseViewModelInjector.setUserEventsRepository(instance, AppComponentImpl.userEventRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setSettingsRepository(instance, AppComponentImpl.appSettingsRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setPreferenceManager(instance, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setCaiManager(instance, AppComponentImpl.caiManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setSharedState(instance, AppComponentImpl.bLSPermissionManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setDataSource(instance, AppComponentImpl.dataSourceProvider(singletonComponent).get());
          BaseViewModelInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProvider(singletonComponent).get());
          BaseViewModelInjector.setWorkManager(instance, AppComponentImpl.workManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setLaiReceiver(instance, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
          BaseViewModelInjector.setDbProvider(instance, AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setSessionManager(instance, AppComponentImpl.sessionHelperProvider(singletonComponent).get());
          BaseViewModelInjector.setAppManager(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
          // Hands back the argument itself, now filled in, rather than a copy or a new object.
          return instance;
        }

        /**
         * Repeats the shared base wiring for the age attestation view-model. Apart from the
         * instance type, it has no steps that differ from the other inject methods.
         */
        private AgeAttestationVM injectAgeAttestationVm(AgeAttestationVM instance) {
          BaseViewModelInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
          BaseViewModelInjector.setNavigator(instance, AppComponentImpl.accountRepositoryImplProvider(singletonComponent).get());
          BaseViewModelInjector.setEventBus(instance, AppComponentImpl.authRepositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setNetworkHelper(instance, AppComponentImpl.symptomRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setUserEventsHandler(instance, AppComponentImpl.repositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setLoadingController(instance, AppComponentImpl.dosageRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setStateHelper(instance, AppComponentImpl.bindLiveDataBusProvider(singletonComponent).get());
          BaseViewModelInjector.setCoroutineHelper(instance, AppComponentImpl.bindObservableStatesProvider(singletonComponent).get());
          BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setCommandHandler(instance, AppComponentImpl.flareRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setSyncService(instance, AppComponentImpl.syncServiceProvider(singletonComponent).get());
          BaseViewModelInjector.setUserEventsRepository(instance, AppComponentImpl.userEventRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setSettingsRepository(instance, AppComponentImpl.appSettingsRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setPreferenceManager(instance, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setCaiManager(instance, AppComponentImpl.caiManagerProvider(singletonComponent).get());
          // Shared state is taken from the same application-component lookup used by every sibling
          // inject method, so all injected view-models read it from one source.
          BaseViewModelInjector.setSharedState(instance, AppComponentImpl.bLSPermissionManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setDataSource(instance, AppComponentImpl.dataSourceProvider(singletonComponent).get());
          BaseViewModelInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProvider(singletonComponent).get());
          BaseViewModelInjector.setWorkManager(instance, AppComponentImpl.workManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setLaiReceiver(instance, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
          BaseViewModelInjector.setDbProvider(instance, AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setSessionManager(instance, AppComponentImpl.sessionHelperProvider(singletonComponent).get());
          BaseViewModelInjector.setAppManager(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
          // Returns the filled-in argument so the caller can use it in one expression.
          return instance;
        }

        /**
         * Wires the off-label dose lockout info view-model with the identical base dependency set.
         * Any screen-specific fields it has are not set here.
         */
        private OffLabelDoseLockoutInfoVM injectOffLabelDoseLockoutInfoVm(OffLabelDoseLockoutInfoVM instance) {
          BaseViewModelInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
          BaseViewModelInjector.setNavigator(instance, AppComponentImpl.accountRepositoryImplProvider(singletonComponent).get());
          BaseViewModelInjector.setEventBus(instance, AppComponentImpl.authRepositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setNetworkHelper(instance, AppComponentImpl.symptomRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setUserEventsHandler(instance, AppComponentImpl.repositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setLoadingController(instance, AppComponentImpl.dosageRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setStateHelper(instance, AppComponentImpl.bindLiveDataBusProvider(singletonComponent).get());
          BaseViewModelInjector.setCoroutineHelper(instance, AppComponentImpl.bindObservableStatesProvider(singletonComponent).get());
          BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setCommandHandler(instance, AppComponentImpl.flareRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setSyncService(instance, AppComponentImpl.syncServiceProvider(singletonComponent).get());
          BaseViewModelInjector.setUserEventsRepository(instance, AppComponentImpl.userEventRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setSettingsRepository(instance, AppComponentImpl.appSettingsRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setPreferenceManager(instance, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setCaiManager(instance, AppComponentImpl.caiManagerProvider(singletonComponent).get());
          // The setter order here matches every sibling method line for line; keeping that match
          // makes differences between the methods easy to spot.
          BaseViewModelInjector.setSharedState(instance, AppComponentImpl.bLSPermissionManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setDataSource(instance, AppComponentImpl.dataSourceProvider(singletonComponent).get());
          BaseViewModelInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProvider(singletonComponent).get());
          BaseViewModelInjector.setWorkManager(instance, AppComponentImpl.workManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setLaiReceiver(instance, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
          BaseViewModelInjector.setDbProvider(instance, AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setSessionManager(instance, AppComponentImpl.sessionHelperProvider(singletonComponent).get());
          BaseViewModelInjector.setAppManager(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
          // Returns the instance it was given, after all twenty-three setters have run.
          return instance;
        }

        /**
         * Performs the same base wiring for the usage blocker view-model, using the same sources
         * and order as the methods above.
         */
        private UsageBlockerVM injectUsageBlockerVm(UsageBlockerVM instance) {
          BaseViewModelInjector.setErrorConfigurator(instance, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
          BaseViewModelInjector.setNavigator(instance, AppComponentImpl.accountRepositoryImplProvider(singletonComponent).get());
          BaseViewModelInjector.setEventBus(instance, AppComponentImpl.authRepositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setNetworkHelper(instance, AppComponentImpl.symptomRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setUserEventsHandler(instance, AppComponentImpl.repositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setLoadingController(instance, AppComponentImpl.dosageRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setStateHelper(instance, AppComponentImpl.bindLiveDataBusProvider(singletonComponent).get());
          BaseViewModelInjector.setCoroutineHelper(instance, AppComponentImpl.bindObservableStatesProvider(singletonComponent).get());
          // As in every inject method, the dispatcher comes from the static provider rather than
          // from the component's parent.
          BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setCommandHandler(instance, AppComponentImpl.flareRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setSyncService(instance, AppComponentImpl.syncServiceProvider(singletonComponent).get());
          BaseViewModelInjector.setUserEventsRepository(instance, AppComponentImpl.userEventRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setSettingsRepository(instance, AppComponentImpl.appSettingsRepoProvider(singletonComponent).get());
          BaseViewModelInjector.setPreferenceManager(instance, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setCaiManager(instance, AppComponentImpl.caiManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setSharedState(instance, AppComponentImpl.bLSPermissionManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setDataSource(instance, AppComponentImpl.dataSourceProvider(singletonComponent).get());
          BaseViewModelInjector.setUtilityProvider(instance, AppComponentImpl.baseUtilityProvider(singletonComponent).get());
          BaseViewModelInjector.setWorkManager(instance, AppComponentImpl.workManagerProvider(singletonComponent).get());
          BaseViewModelInjector.setLaiReceiver(instance, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
          BaseViewModelInjector.setDbProvider(instance, AppComponentImpl.flareRepositoryProvider(singletonComponent).get());
          BaseViewModelInjector.setSessionManager(instance, AppComponentImpl.sessionHelperProvider(singletonComponent).get());
          BaseViewModelInjector.setAppManager(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
          // Returns the same object it received; nothing is checked for null, so a null argument
          // reaches every setter unchanged.
          return instance;
        }

        /**
         * Builds a new dosing-schedule configurator on each call from the application component's
         * config manager, in the same way as the dose-update factory above; the two differ only in
         * the type they construct.
         */
        private UpdateDosingScheduleConfigurator createUpdateDosingScheduleConfigurator() {
          // The config manager lookup happens per call, so configurators built at different times
          // may hold different managers if that provider hands out new ones.
          return new UpdateDosingScheduleConfigurator(AppComponentImpl.configManagerProvider(singletonComponent).get());
        }
    }

}
