/*
 * Fills view models with shared base dependencies and builds screen configurators, all drawn from
 * an application-wide component. The nested ViewModelComponent keeps the singleton component and
 * the activity component it was created with. Each inject method takes a view model that already
 * exists, pushes 23 base dependencies into it through BaseViewModelInjector setters, and returns
 * that same instance. Almost every value is read from a singleton provider with get() at injection
 * time; only the coroutine dispatcher comes from a static call. Static forwarders at the end take
 * a component as an argument and call its instance methods.
 */
package app.injection;

import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.notifications.NotificationsVM;
import com.priveren.vc.common.ui.resource.player.PlayerConfigurator;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder.SymptomsLoggingReminderVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalVM;
import com.priveren.vc.nonsamd.ui.flare.FlareConfigurator;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.SymptomVerticalStackVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.signin.SignInConfigurator;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsConfigurator;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.SetupPlanAndPhasesConfigurator;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessConfigurator;
import com.priveren.vc.samd.ui.timezone.TimezoneVM;
import com.priveren.vc.ui.onboarding.notificationoptin.NotificationOptInVM;
import config.ConfigLoader;
import configurator.ScreenConfigurator;
import device.BuildDeviceInfo;
import app.di.IoDispatcherProvider;
import app.support.DeviceSecurityChecker;

/**
 * Declared final and holds only the nested component, so it works as a namespace for that class.
 */
public final class AppComponent {
    // Holds the view model providers and fills the base view model dependencies of each view model.
    private static final class ViewModelComponent extends BaseComponent {
        /**
         * Source of every provider that the inject and create methods read. It is assigned once in
         * the constructor and never replaced, so every injection done by this component draws on
         * the same singleton graph.
         */
        private final AppComponentImpl singletonComponent;

        /**
         * The activity-level component this view model component was created under, kept for the
         * component's whole lifetime.
         */
        private final ActivityComponent activityComponent;

        /**
         * Neither argument is checked for null. A null singleton component is only noticed later,
         * when the first inject or create call dereferences it and throws NullPointerException.
         */
        ViewModelComponent(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
          this.singletonComponent = singletonComponent;
          this.activityComponent = activityComponent;
        }

        /**
         * Field initializers run before the constructor body, so self refers to this component
         * even before the two component fields are assigned.
         */
        private final ViewModelComponent self = this;

        /**
         * Each field below is a vg.a_2 typed over one view model. None has an initializer, so each
         * stays null until something assigns it.
         */
        private vg.a_2<DeleteAccountVM> deleteAccountProvider;

        private vg.a_2<EmailUpdateVM> emailUpdateProvider;

        private vg.a_2<SettingsMenuItemVM> settingsMenuItemProvider;

        private vg.a_2<FlareVM> flareProvider;

        private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryProvider;

        private vg.a_2<GovtEnrollmentVM> govtEnrollmentProvider;

        private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledProvider;

        private vg.a_2<InstructionsOfUseVM> instructionsOfUseProvider;

        private vg.a_2<LegalVM> legalProvider;

        /**
         * Provider for the same LogInfusionVM type that injectLogInfusion fills. The provider
         * yields instances, and the inject method only sets base dependencies on an instance it is
         * given.
         */
        private vg.a_2<LogInfusionVM> logInfusionProvider;

        /**
         * Provider for the view model type that injectLogInjection fills with base dependencies.
         */
        private vg.a_2<LogInjectionVM> logInjectionProvider;

        private vg.a_2<AboutLorriDexVM> aboutLorriDexProvider;

        private vg.a_2<AboutVM> aboutProvider;

        private vg.a_2<AccidentVM> accidentProvider;

        private vg.a_2<AddPhotosVM> addPhotosProvider;

        private vg.a_2<AddressVerificationVM> addressVerificationProvider;

        private vg.a_2<NotificationOptInVM> notificationOptInVmProvider;

        private vg.a_2<UpdateLoggedDoseVM> updateLoggedDoseProvider;

        private vg.a_2<AdjustInfusionVM> adjustInfusionProvider;

        private vg.a_2<NotificationsVM> notificationsVmProvider;

        private vg.a_2<UpdateUserNameVM> updateUserNameProvider;

        private vg.a_2<AepcVM> aepcProvider;

        private vg.a_2<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoProvider;

        private vg.a_2<AgeAttestationVM> ageAttestationProvider;

        private vg.a_2<AppGatewayVM> appGatewayProvider;

        private vg.a_2<PersonalVM> personalProvider;

        private vg.a_2<AutoLoggingSettingsVM> autoLoggingSettingsProvider;

        /**
         * Same vg.a_2 provider kind as its neighbours, only named without the Provider suffix.
         */
        private vg.a_2<PhoneNumberVM> phoneNumberVm;

        /**
         * BaseAddressVM and ProfileAddressVM each have their own field, so each address view model
         * type is obtained through a separate provider.
         */
        private vg.a_2<BaseAddressVM> baseAddressProvider;

        /**
         * Provider for BaseConfirmEntryVM, typed on that class itself rather than a subtype.
         */
        private vg.a_2<BaseConfirmEntryVM> baseConfirmEntryProvider;

        private vg.a_2<BirthdayVM> birthdayProvider;

        private vg.a_2<CAIOfflineVM> caiOfflineProvider;

        private vg.a_2<CAISuccessVM> caiSuccessProvider;

        private vg.a_2<PlanVM> planProvider;

        private vg.a_2<CarouselSymptomVM> carouselSymptomProvider;

        private vg.a_2<PlayerVM> playerProvider;

        private vg.a_2<ComingSoonVM> comingSoonProvider;

        private vg.a_2<ProfileAddressVM> profileAddressProvider;

        private vg.a_2<CommunicationAlertsVM> communicationAlertsProvider;

        private vg.a_2<ConditionVM> conditionProvider;

        private vg.a_2<ConfirmDuplicateEntryVM> confirmDuplicateEntryProvider;

        /**
         * Sets each base dependency on a SymptomVerticalStackVM and returns the argument itself,
         * not a copy. Every value comes from a get() call made during this injection, so two view
         * models injected one after the other each ask the provider again. Whether they receive
         * the same object depends on that provider.
         */
        private SymptomVerticalStackVM injectSymptomVerticalStack(SymptomVerticalStackVM instance) {
          // The setters run one after another with no checks between them. If any provider's get()
          // throws, the instance is left partly filled and nothing is returned.
          BaseViewModelInjector.setErrorConfigurator(instance, singletonComponent.errorConfigurator.get());
          BaseViewModelInjector.setNavigator(instance, singletonComponent.accountRepositoryProvider.get());
          BaseViewModelInjector.setEventBus(instance, singletonComponent.authRepositoryProvider.get());
          BaseViewModelInjector.setNetworkHelper(instance, singletonComponent.symptomRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsHandler(instance, singletonComponent.lorriDexRepositoryProvider.get());
          BaseViewModelInjector.setLoadingController(instance, singletonComponent.dosageRepositoryProvider.get());
          BaseViewModelInjector.setStateHelper(instance, singletonComponent.liveDataBusProvider.get());
          BaseViewModelInjector.setNavigationController(instance, singletonComponent.observableStatesProvider.get());
          // The only dependency not taken from the singleton component. It comes from a static
          // factory call on each injection.
          BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setCommandHandler(instance, singletonComponent.syncGateProvider.get());
          BaseViewModelInjector.setSyncService(instance, singletonComponent.syncServiceProvider.get());
          BaseViewModelInjector.setUserEventsRepository(instance, singletonComponent.userEventRepositoryProvider.get());
          BaseViewModelInjector.setSettingsRepository(instance, singletonComponent.appSettingsRepositoryProvider.get());
          BaseViewModelInjector.setPreferenceManager(instance, singletonComponent.preferenceManagerProvider.get());
          BaseViewModelInjector.setCaiManager(instance, singletonComponent.caiManagerProvider.get());
          // Whatever the bluetooth permission helper provider yields is stored through
          // setSharedState. Each setter receives exactly the value named on its line, whatever the
          // setter is called.
          BaseViewModelInjector.setSharedState(instance, singletonComponent.bluetoothPermissionHelperProvider.get());
          BaseViewModelInjector.setDataSource(instance, singletonComponent.dataSourceProvider.get());
          BaseViewModelInjector.setUtilityProvider(instance, singletonComponent.baseUtilityProviderProvider.get());
          BaseViewModelInjector.setWorkManager(instance, singletonComponent.workManagerProvider.get());
          BaseViewModelInjector.setLaiReceiver(instance, singletonComponent.lAIReceiverProvider.get());
          BaseViewModelInjector.setCoroutineHelper(instance, singletonComponent.appSettingsDaoProvider.get());
          BaseViewModelInjector.setDbProvider(instance, singletonComponent.flareRepositoryProvider.get());
          // Last of the 23 setters. The other four inject methods repeat the same list in the same
          // order, so a new base dependency has to be added to each of them separately.
          BaseViewModelInjector.setSessionManager(instance, singletonComponent.featureAvailabilityCheckerProvider.get());
          // Returning the same reference lets a caller chain on the result or ignore it; either
          // way the object it passed in is the one that was filled.
          return instance;
        }

        /**
         * Builds a new SetupPlanAndPhasesConfigurator on every call. It passes in the config
         * manager currently yielded by the singleton provider, so the configurators built here all
         * work from that provider's value.
         */
        private SetupPlanAndPhasesConfigurator createSetupPlanAndPhasesConfigurator() {
          return new SetupPlanAndPhasesConfigurator(singletonComponent.configManagerProvider.get());
        }

        /**
         * Builds a new ConfigLoader on each call from two singleton values, the config manager and
         * the Gson instance. They are passed in that order, matching the constructor's parameter
         * order.
         */
        private ConfigLoader createConfigLoader() {
          return new ConfigLoader(singletonComponent.configManagerProvider.get(), singletonComponent.gsonProvider.get());
        }

        /**
         * Same 23-step base injection as the other inject methods, applied to a LogInfusionVM. The
         * argument is returned once every setter has run.
         */
        private LogInfusionVM injectLogInfusion(LogInfusionVM instance) {
          BaseViewModelInjector.setErrorConfigurator(instance, singletonComponent.errorConfigurator.get());
          BaseViewModelInjector.setNavigator(instance, singletonComponent.accountRepositoryProvider.get());
          BaseViewModelInjector.setEventBus(instance, singletonComponent.authRepositoryProvider.get());
          BaseViewModelInjector.setNetworkHelper(instance, singletonComponent.symptomRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsHandler(instance, singletonComponent.lorriDexRepositoryProvider.get());
          BaseViewModelInjector.setLoadingController(instance, singletonComponent.dosageRepositoryProvider.get());
          BaseViewModelInjector.setStateHelper(instance, singletonComponent.liveDataBusProvider.get());
          BaseViewModelInjector.setNavigationController(instance, singletonComponent.observableStatesProvider.get());
          // Dispatcher comes from the static factory here as well, not from a singleton field.
          BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setCommandHandler(instance, singletonComponent.syncGateProvider.get());
          BaseViewModelInjector.setSyncService(instance, singletonComponent.syncServiceProvider.get());
          BaseViewModelInjector.setUserEventsRepository(instance, singletonComponent.userEventRepositoryProvider.get());
          BaseViewModelInjector.setSettingsRepository(instance, singletonComponent.appSettingsRepositoryProvider.get());
          BaseViewModelInjector.setPreferenceManager(instance, singletonComponent.preferenceManagerProvider.get());
          BaseViewModelInjector.setCaiManager(instance, singletonComponent.caiManagerProvider.get());
          BaseViewModelInjector.setSharedState(instance, singletonComponent.bluetoothPermissionHelperProvider.get());
          BaseViewModelInjector.setDataSource(instance, singletonComponent.dataSourceProvider.get());
          BaseViewModelInjector.setUtilityProvider(instance, singletonComponent.baseUtilityProviderProvider.get());
          BaseViewModelInjector.setWorkManager(instance, singletonComponent.workManagerProvider.get());
          BaseViewModelInjector.setLaiReceiver(instance, singletonComponent.lAIReceiverProvider.get());
          BaseViewModelInjector.setCoroutineHelper(instance, singletonComponent.appSettingsDaoProvider.get());
          BaseViewModelInjector.setDbProvider(instance, singletonComponent.flareRepositoryProvider.get());
          // Final setter, after which the LogInfusionVM holds all base dependencies this component
          // supplies.
          BaseViewModelInjector.setSessionManager(instance, singletonComponent.featureAvailabilityCheckerProvider.get());
          return instance;
        }

        /**
         * Fills a SymptomsLoggingReminderVM with the same base dependencies as the other inject
         * methods and returns the argument.
         */
        private SymptomsLoggingReminderVM injectSymptomsLoggingReminder(
                SymptomsLoggingReminderVM instance) {
          BaseViewModelInjector.setErrorConfigurator(instance, singletonComponent.errorConfigurator.get());
          BaseViewModelInjector.setNavigator(instance, singletonComponent.accountRepositoryProvider.get());
          BaseViewModelInjector.setEventBus(instance, singletonComponent.authRepositoryProvider.get());
          BaseViewModelInjector.setNetworkHelper(instance, singletonComponent.symptomRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsHandler(instance, singletonComponent.lorriDexRepositoryProvider.get());
          BaseViewModelInjector.setLoadingController(instance, singletonComponent.dosageRepositoryProvider.get());
          BaseViewModelInjector.setStateHelper(instance, singletonComponent.liveDataBusProvider.get());
          BaseViewModelInjector.setNavigationController(instance, singletonComponent.observableStatesProvider.get());
          // As in the other inject methods, the dispatcher is the one setter that skips the
          // singleton component.
          BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setCommandHandler(instance, singletonComponent.syncGateProvider.get());
          BaseViewModelInjector.setSyncService(instance, singletonComponent.syncServiceProvider.get());
          BaseViewModelInjector.setUserEventsRepository(instance, singletonComponent.userEventRepositoryProvider.get());
          BaseViewModelInjector.setSettingsRepository(instance, singletonComponent.appSettingsRepositoryProvider.get());
          BaseViewModelInjector.setPreferenceManager(instance, singletonComponent.preferenceManagerProvider.get());
          BaseViewModelInjector.setCaiManager(instance, singletonComponent.caiManagerProvider.get());
          BaseViewModelInjector.setSharedState(instance, singletonComponent.bluetoothPermissionHelperProvider.get());
          BaseViewModelInjector.setDataSource(instance, singletonComponent.dataSourceProvider.get());
          BaseViewModelInjector.setUtilityProvider(instance, singletonComponent.baseUtilityProviderProvider.get());
          BaseViewModelInjector.setWorkManager(instance, singletonComponent.workManagerProvider.get());
          BaseViewModelInjector.setLaiReceiver(instance, singletonComponent.lAIReceiverProvider.get());
          BaseViewModelInjector.setCoroutineHelper(instance, singletonComponent.appSettingsDaoProvider.get());
          BaseViewModelInjector.setDbProvider(instance, singletonComponent.flareRepositoryProvider.get());
          BaseViewModelInjector.setSessionManager(instance, singletonComponent.featureAvailabilityCheckerProvider.get());
          // Returned only after all 23 setters have completed.
          return instance;
        }

        /**
         * Returns a new SignInConfigurator, not a helper of another type, built from the
         * singleton's config manager.
         */
        private SignInConfigurator createSignInHelper() {
          return new SignInConfigurator(singletonComponent.configManagerProvider.get());
        }

        /**
         * Returns a new FlareConfigurator on each call, wired to the singleton's config manager.
         */
        private FlareConfigurator createFlareConfigurator() {
          return new FlareConfigurator(singletonComponent.configManagerProvider.get());
        }

        /**
         * Fills a LogInjectionVM with the base dependencies in the shared order and returns the
         * same instance.
         */
        private LogInjectionVM injectLogInjection(LogInjectionVM instance) {
          BaseViewModelInjector.setErrorConfigurator(instance, singletonComponent.errorConfigurator.get());
          BaseViewModelInjector.setNavigator(instance, singletonComponent.accountRepositoryProvider.get());
          BaseViewModelInjector.setEventBus(instance, singletonComponent.authRepositoryProvider.get());
          BaseViewModelInjector.setNetworkHelper(instance, singletonComponent.symptomRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsHandler(instance, singletonComponent.lorriDexRepositoryProvider.get());
          BaseViewModelInjector.setLoadingController(instance, singletonComponent.dosageRepositoryProvider.get());
          BaseViewModelInjector.setStateHelper(instance, singletonComponent.liveDataBusProvider.get());
          BaseViewModelInjector.setNavigationController(instance, singletonComponent.observableStatesProvider.get());
          // The dispatcher is fetched by a static call on each injection, not read from a provider
          // field.
          BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setCommandHandler(instance, singletonComponent.syncGateProvider.get());
          BaseViewModelInjector.setSyncService(instance, singletonComponent.syncServiceProvider.get());
          BaseViewModelInjector.setUserEventsRepository(instance, singletonComponent.userEventRepositoryProvider.get());
          BaseViewModelInjector.setSettingsRepository(instance, singletonComponent.appSettingsRepositoryProvider.get());
          BaseViewModelInjector.setPreferenceManager(instance, singletonComponent.preferenceManagerProvider.get());
          BaseViewModelInjector.setCaiManager(instance, singletonComponent.caiManagerProvider.get());
          BaseViewModelInjector.setSharedState(instance, singletonComponent.bluetoothPermissionHelperProvider.get());
          BaseViewModelInjector.setDataSource(instance, singletonComponent.dataSourceProvider.get());
          BaseViewModelInjector.setUtilityProvider(instance, singletonComponent.baseUtilityProviderProvider.get());
          BaseViewModelInjector.setWorkManager(instance, singletonComponent.workManagerProvider.get());
          BaseViewModelInjector.setLaiReceiver(instance, singletonComponent.lAIReceiverProvider.get());
          BaseViewModelInjector.setCoroutineHelper(instance, singletonComponent.appSettingsDaoProvider.get());
          BaseViewModelInjector.setDbProvider(instance, singletonComponent.flareRepositoryProvider.get());
          BaseViewModelInjector.setSessionManager(instance, singletonComponent.featureAvailabilityCheckerProvider.get());
          // Returning the argument lets the caller keep using its own reference.
          return instance;
        }

        /**
         * Fills a TimezoneVM with the shared base dependencies and returns it. The setter list
         * matches the other four inject methods line for line.
         */
        private TimezoneVM injectTimezone(TimezoneVM instance) {
          BaseViewModelInjector.setErrorConfigurator(instance, singletonComponent.errorConfigurator.get());
          BaseViewModelInjector.setNavigator(instance, singletonComponent.accountRepositoryProvider.get());
          BaseViewModelInjector.setEventBus(instance, singletonComponent.authRepositoryProvider.get());
          BaseViewModelInjector.setNetworkHelper(instance, singletonComponent.symptomRepositoryProvider.get());
          BaseViewModelInjector.setUserEventsHandler(instance, singletonComponent.lorriDexRepositoryProvider.get());
          BaseViewModelInjector.setLoadingController(instance, singletonComponent.dosageRepositoryProvider.get());
          BaseViewModelInjector.setStateHelper(instance, singletonComponent.liveDataBusProvider.get());
          BaseViewModelInjector.setNavigationController(instance, singletonComponent.observableStatesProvider.get());
          // Same static dispatcher source as in every inject method.
          BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
          BaseViewModelInjector.setCommandHandler(instance, singletonComponent.syncGateProvider.get());
          BaseViewModelInjector.setSyncService(instance, singletonComponent.syncServiceProvider.get());
          BaseViewModelInjector.setUserEventsRepository(instance, singletonComponent.userEventRepositoryProvider.get());
          BaseViewModelInjector.setSettingsRepository(instance, singletonComponent.appSettingsRepositoryProvider.get());
          BaseViewModelInjector.setPreferenceManager(instance, singletonComponent.preferenceManagerProvider.get());
          BaseViewModelInjector.setCaiManager(instance, singletonComponent.caiManagerProvider.get());
          BaseViewModelInjector.setSharedState(instance, singletonComponent.bluetoothPermissionHelperProvider.get());
          BaseViewModelInjector.setDataSource(instance, singletonComponent.dataSourceProvider.get());
          BaseViewModelInjector.setUtilityProvider(instance, singletonComponent.baseUtilityProviderProvider.get());
          BaseViewModelInjector.setWorkManager(instance, singletonComponent.workManagerProvider.get());
          BaseViewModelInjector.setLaiReceiver(instance, singletonComponent.lAIReceiverProvider.get());
          BaseViewModelInjector.setCoroutineHelper(instance, singletonComponent.appSettingsDaoProvider.get());
          BaseViewModelInjector.setDbProvider(instance, singletonComponent.flareRepositoryProvider.get());
          BaseViewModelInjector.setSessionManager(instance, singletonComponent.featureAvailabilityCheckerProvider.get());
          // Like its siblings, it returns the argument once every setter has run.
          return instance;
        }

        /**
         * Builds a fresh ScreenConfigurator from the singleton's config manager each time it is
         * called.
         */
        private ScreenConfigurator createScreenConfigurator() {
          return new ScreenConfigurator(singletonComponent.configManagerProvider.get());
        }

        // Static forwarders to the component's private factory and injection methods.
        static DeviceSecurityChecker provideDeviceSecurityChecker(ViewModelComponent viewModelComponent) {
          // Returns whatever the given component's createDoseHelper yields, typed as
          // DeviceSecurityChecker. Being static, it needs a component argument; a null one throws
          // NullPointerException before any work is done.
          return viewModelComponent.createDoseHelper();
        }

        /**
         * Returns the given component's createBuildDeviceInfo result unchanged.
         */
        static BuildDeviceInfo provideBuildDeviceInfo(ViewModelComponent viewModelComponent) {
          return viewModelComponent.createBuildDeviceInfo();
        }

        static ForgotPasswordVM injectForgotPassword(ViewModelComponent viewModelComponent,
                ForgotPasswordVM instance) {
          // Hands the ForgotPasswordVM to the component's injectForgotPasswordVm and returns what
          // that method returns.
          return viewModelComponent.injectForgotPasswordVm(instance);
        }

        static SharpsDisposalSummaryVM injectSharpsDisposalSummary(ViewModelComponent viewModelComponent,
                SharpsDisposalSummaryVM instance) {
          // Forwards to injectSharpsDisposalSummaryVm on the given component and returns its
          // result.
          return viewModelComponent.injectSharpsDisposalSummaryVm(instance);
        }

        static PlanSetUpSuccessConfigurator providePlanSetUpSuccessConfigurator(
                ViewModelComponent viewModelComponent) {
          // Returns the PlanSetUpSuccessConfigurator built by the given component's factory
          // method.
          return viewModelComponent.createPlanSetUpSuccessConfigurator();
        }

        static GovtEnrollmentVM injectGovtEnrollment(ViewModelComponent viewModelComponent,
                GovtEnrollmentVM instance) {
          // Passes the GovtEnrollmentVM through the component's injectGovtEnrollmentVm and returns
          // its result.
          return viewModelComponent.injectGovtEnrollmentVm(instance);
        }

        static SharpsDisposalVM injectSharpsDisposal(ViewModelComponent viewModelComponent,
                SharpsDisposalVM instance) {
          // Forwards the SharpsDisposalVM to injectSharpsDisposalVm on the given component.
          return viewModelComponent.injectSharpsDisposalVm(instance);
        }

        static AutoLoggingSettingsConfigurator provideAutoLoggingSettingsConfigurator(
                ViewModelComponent viewModelComponent) {
          // Returns the AutoLoggingSettingsConfigurator built by the given component.
          return viewModelComponent.createAutoLoggingSettingsConfigurator();
        }

        static HipaaSigningVM injectHipaaSigning(ViewModelComponent viewModelComponent,
                HipaaSigningVM instance) {
          // Forwards the HipaaSigningVM to the component's injectHipaaSigningVm and returns its
          // result.
          return viewModelComponent.injectHipaaSigningVm(instance);
        }

        static PlayerConfigurator providePlayerConfigurator(ViewModelComponent viewModelComponent) {
          // Returns the component's createPlayerConfigurator result unchanged. Like every
          // forwarder here, it adds no checks or state of its own.
          return viewModelComponent.createPlayerConfigurator();
        }
    }
}
