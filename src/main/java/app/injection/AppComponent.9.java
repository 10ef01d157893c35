/*
 * Builds view models and configurators for a view-model-level injection component from
 * dependencies held by a singleton-level component. The nested component is created with a
 * SingletonComponentImpl and an ActivityRetainedComponentImpl. Each private factory or inject
 * method defined here reads its dependencies from the singleton component through its static
 * provider accessors, calling get() and casting the result. Inject methods take a view model that
 * already exists, set its shared base dependencies through BaseViewModelInjector in a fixed order,
 * add type-specific ones where needed, and return that same object. Configurator methods instead
 * construct a new object on every call.
 */
package app.injection;

import app.account.AccountRepository;
import app.auth.AuthRepository;
import app.lorridex.LorriDexRepository;
import app.cai.CaiConfigurator;
import app.dao.AppSettingsDao;
import app.data.ObservableStates;
import app.datasource.DataSource;
import app.di.IoDispatcherProvider;
import app.inject.Provider;
import app.livedata.LiveDataBus;
import app.medication.DosageRepository;
import app.evveza.EvveZaRepository;
import app.medicationplan.MedicationPlanRepository;
import app.symptoms.SymptomRepository;
import app.sync.SyncGate;
import com.google.gson.Gson;
import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.BluetoothPermissionHelper;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.repository.userEvents.UserEventRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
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
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordConfigurator;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaOnboarding;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessConfigurator;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoConfigurator;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerConfigurator;
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM;
import com.priveren.vc.repository.progress.LogbookRepository;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.success.SuccessConfigurator;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.topical.TopicalVM;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM;
import com.priveren.vc.ui.dashboard.home.HomeConfigurator;
import com.priveren.vc.ui.dashboard.home.HomeVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVMFieldInjectors;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM;
import flare.FlareRepository;

/**
 * Final holder for the nested component type below; nothing can subclass it to swap in other
 * wiring.
 */
public final class AppComponent {
	/**
	 * Private and static, so only code inside AppComponent can name this type, and it holds no
	 * hidden reference to an AppComponent instance. It reaches shared dependencies only through
	 * the two parent components passed to its constructor.
	 */
	private static final class ViewModelComponent extends BaseComponent {
		/**
		 * One Provider field per view-model type. These are instance fields, so two
		 * ViewModelComponent objects never share these references.
		 */
		private Provider<DeleteAccountVM> deleteAccountProvider;

		private Provider<EmailUpdateVM> emailUpdateProvider;

		private Provider<SecurityVM> securityProvider;

		private Provider<SettingsMenuItemVM> settingsMenuItemProvider;

		private Provider<FlareVM> flareProvider;

		private Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryProvider;

		private Provider<GovtEnrollmentVM> govtEnrollmentProvider;

		private Provider<HipaaVM> hipaaProvider;

		private Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledProvider;

		private Provider<InstructionsOfUseVM> instructionsOfUseProvider;

		private Provider<LegalVM> legalProvider;

		private Provider<LogInfusionVM> logInfusionProvider;

		private Provider<LogInjectionVM> logInjectionProvider;

		private Provider<AboutLorriDexVM> aboutLorriDexProvider;

		private Provider<AboutVM> aboutProvider;

		private Provider<AccidentVM> accidentProvider;

		private Provider<AddPhotosVM> addPhotosProvider;

		private Provider<AddressVerificationVM> addressVerificationProvider;

		private Provider<AdjustInfusionVM> adjustInfusionProvider;

		private Provider<AepcVM> aepcProvider;

		private Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoProvider;

		private Provider<UsageBlockerVM> usageBlockerProvider;

		private Provider<AgeAttestationVM> ageAttestationProvider;

		private Provider<OnboardingActivityVM> onboardingActivityProvider;

		private Provider<UserInformationUpdateVM> userInformationUpdateProvider;

		private Provider<AppGatewayVM> appGatewayProvider;

		private Provider<PersonalVM> personalProvider;

		private Provider<WaitingRoomErrorVM> waitingRoomErrorProvider;

		private Provider<AutoLoggingSettingsVM> autoLoggingSettingsProvider;

		private Provider<PhoneNumberVM> phoneNumberProvider;

		private Provider<BaseAddressVM> baseAddressProvider;

		private Provider<BaseConfirmEntryVM> baseConfirmEntryProvider;

		private Provider<BirthdayVM> birthdayProvider;

		private Provider<CAIOfflineVM> caiOfflineProvider;

		private Provider<CAISuccessVM> caiSuccessProvider;

		private Provider<PlanVM> planProvider;

		private Provider<CarouselSymptomVM> carouselSymptomProvider;

		private Provider<PlayerVM> playerProvider;

		private Provider<ComingSoonVM> comingSoonProvider;

		private Provider<ProfileAddressVM> profileAddressProvider;

		private Provider<CommunicationAlertsVM> communicationAlertsProvider;

		private Provider<ConditionVM> conditionProvider;

		private Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryProvider;

		/**
		 * Last of the per-type provider fields; any new view-model provider is declared the same
		 * way, as a Provider typed to that view model.
		 */
		private Provider<ReviewEntryMedicationVM> reviewEntryMedicationProvider;

		/**
		 * Points at this same instance. Java runs field initializers before the constructor body,
		 * so the reference is set before either parent component is stored.
		 */
		private final ViewModelComponent viewModelComponent = this;

		/**
		 * Source of every dependency that the inject and configurator methods below read. Each use
		 * passes this object to a static accessor on SingletonComponentImpl and then calls get()
		 * on the provider it returns.
		 */
		private final SingletonComponentImpl singletonComponent;

		/**
		 * Stored once by the constructor and final afterwards, so this component stays tied to one
		 * activity-retained parent for its whole life.
		 */
		private final ActivityRetainedComponentImpl activityRetainedComponent;

		/**
		 * Only stores the two parent references; it creates no providers and does no injection.
		 * Nothing is checked for null here, so a null parent is accepted at construction and is
		 * only used once a method reads from it.
		 */
		ViewModelComponent(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
			this.singletonComponent = singletonComponent;
			this.activityRetainedComponent = activityRetainedComponent;
		}

		// Static accessors below let the provider classes reach the private members.
		static SignInVM accessInjectSignInVM(ViewModelComponent component, SignInVM vm) {
			// Forwards to the private injectSignInVM on the given component, so the caller needs a
			// ViewModelComponent reference instead of running inside one.
			return component.injectSignInVM(vm);
		}

		/**
		 * Same forwarding pattern as above, but for a factory that takes no input view model: the
		 * component builds the configurator itself.
		 */
		static ProfileConfigurator accessProfileConfigurator(ViewModelComponent component) {
			return component.profileConfigurator();
		}

		/**
		 * Builds a new ForgotPasswordConfigurator on every call, so two calls give two objects
		 * that share whatever ConfigManager the provider hands back.
		 */
		private ForgotPasswordConfigurator forgotPasswordConfigurator() {
			// The cast checks the provider's result at run time; if the provider handed back
			// anything other than a ConfigManager, construction would stop with a
			// ClassCastException.
			return new ForgotPasswordConfigurator((ConfigManager)SingletonComponentImpl.configManagerProvider(singletonComponent).get());
		}

		/**
		 * Fills in the base dependencies of a LogbookReportVM that already exists and returns the
		 * same object, so callers can write vm = injectLogbookReportVM(vm). The 23 setters run in
		 * a fixed order, each reading from the singleton component when the call is made.
		 */
		private LogbookReportVM injectLogbookReportVM(LogbookReportVM vm) {
			// Each line follows one pattern: look up a provider on singletonComponent, call get(),
			// cast to the type the setter expects, then pass it to BaseViewModelInjector with the
			// target view model.
			BaseViewModelInjector.setErrorConfigurator(vm, (LC3ErrorConfigurator)SingletonComponentImpl.provideErrorConfiguratorProvider(singletonComponent).get());
			BaseViewModelInjector.setNavigator(vm, (AccountRepository)SingletonComponentImpl.provideAccountRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setEventBus(vm, (AuthRepository)SingletonComponentImpl.authRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setNetworkHelper(vm, (SymptomRepository)SingletonComponentImpl.symptomRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setUserEventsHandler(vm, (LorriDexRepository)SingletonComponentImpl.provideLorriDexRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setLoadingController(vm, (DosageRepository)SingletonComponentImpl.provideDosageRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setStateHelper(vm, (LiveDataBus)SingletonComponentImpl.liveDataBusProvider(singletonComponent).get());
			BaseViewModelInjector.setNavigationController(vm, (ObservableStates)SingletonComponentImpl.observableStatesProvider(singletonComponent).get());
			// The one dependency in this sequence that does not come from singletonComponent; it
			// comes from a static factory on IoDispatcherProvider, called again on each injection.
			BaseViewModelInjector.setCoroutineDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
			BaseViewModelInjector.setCommandHandler(vm, (SyncGate)SingletonComponentImpl.syncGateProvider(singletonComponent).get());
			BaseViewModelInjector.setSyncService(vm, (LC3SyncService)SingletonComponentImpl.provideSyncServiceProvider(singletonComponent).get());
			BaseViewModelInjector.setUserEventsRepository(vm, (UserEventRepository)SingletonComponentImpl.userEventRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setSettingsRepository(vm, (AppSettingsRepository)SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setPreferenceManager(vm, (PreferenceManager)SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setCaiManager(vm, (CAIManager)SingletonComponentImpl.caiManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setSharedState(vm, (BluetoothPermissionHelper)SingletonComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
			BaseViewModelInjector.setDataSource(vm, (DataSource)SingletonComponentImpl.dataSourceProvider(singletonComponent).get());
			BaseViewModelInjector.setUtilityProvider(vm, (BaseUtilityProvider)SingletonComponentImpl.contextUtilityProvider(singletonComponent).get());
			// The cast target keeps its name as declared in androidx.work; the value still comes
			// from the singleton component's workManagerProvider like the others.
			BaseViewModelInjector.setWorkManager(vm, (androidx.work.q_2)SingletonComponentImpl.workManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setLaiReceiver(vm, (LAIReceiver)SingletonComponentImpl.providePatchReceiverProvider(singletonComponent).get());
			BaseViewModelInjector.setCoroutineHelper(vm, (AppSettingsDao)SingletonComponentImpl.appSettingsDaoProvider(singletonComponent).get());
			BaseViewModelInjector.setDbProvider(vm, (FlareRepository)SingletonComponentImpl.flareRepositoryProvider(singletonComponent).get());
			// Last base setter; its value comes from appNotificationManagerProvider and is cast to
			// FeatureAvailabilityChecker, the same provider and cast used by the configurators
			// below.
			BaseViewModelInjector.setSessionManager(vm, (FeatureAvailabilityChecker)SingletonComponentImpl.appNotificationManagerProvider(singletonComponent).get());
			// Returns the argument itself, not a copy, so the caller's reference and the result
			// are the same object.
			return vm;
		}

		/**
		 * Same 23 base setters in the same order as injectLogbookReportVM, with no type-specific
		 * additions. A change to the shared base list has to be made in each inject method by
		 * hand, since none of them calls a common helper.
		 */
		private TopicalLoggingReminderVM injectTopicalLoggingReminderVM(
			TopicalLoggingReminderVM vm) {
			BaseViewModelInjector.setErrorConfigurator(vm, (LC3ErrorConfigurator)SingletonComponentImpl.provideErrorConfiguratorProvider(singletonComponent).get());
			BaseViewModelInjector.setNavigator(vm, (AccountRepository)SingletonComponentImpl.provideAccountRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setEventBus(vm, (AuthRepository)SingletonComponentImpl.authRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setNetworkHelper(vm, (SymptomRepository)SingletonComponentImpl.symptomRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setUserEventsHandler(vm, (LorriDexRepository)SingletonComponentImpl.provideLorriDexRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setLoadingController(vm, (DosageRepository)SingletonComponentImpl.provideDosageRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setStateHelper(vm, (LiveDataBus)SingletonComponentImpl.liveDataBusProvider(singletonComponent).get());
			BaseViewModelInjector.setNavigationController(vm, (ObservableStates)SingletonComponentImpl.observableStatesProvider(singletonComponent).get());
			BaseViewModelInjector.setCoroutineDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
			BaseViewModelInjector.setCommandHandler(vm, (SyncGate)SingletonComponentImpl.syncGateProvider(singletonComponent).get());
			BaseViewModelInjector.setSyncService(vm, (LC3SyncService)SingletonComponentImpl.provideSyncServiceProvider(singletonComponent).get());
			BaseViewModelInjector.setUserEventsRepository(vm, (UserEventRepository)SingletonComponentImpl.userEventRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setSettingsRepository(vm, (AppSettingsRepository)SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setPreferenceManager(vm, (PreferenceManager)SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setCaiManager(vm, (CAIManager)SingletonComponentImpl.caiManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setSharedState(vm, (BluetoothPermissionHelper)SingletonComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
			BaseViewModelInjector.setDataSource(vm, (DataSource)SingletonComponentImpl.dataSourceProvider(singletonComponent).get());
			BaseViewModelInjector.setUtilityProvider(vm, (BaseUtilityProvider)SingletonComponentImpl.contextUtilityProvider(singletonComponent).get());
			BaseViewModelInjector.setWorkManager(vm, (androidx.work.q_2)SingletonComponentImpl.workManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setLaiReceiver(vm, (LAIReceiver)SingletonComponentImpl.providePatchReceiverProvider(singletonComponent).get());
			BaseViewModelInjector.setCoroutineHelper(vm, (AppSettingsDao)SingletonComponentImpl.appSettingsDaoProvider(singletonComponent).get());
			BaseViewModelInjector.setDbProvider(vm, (FlareRepository)SingletonComponentImpl.flareRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setSessionManager(vm, (FeatureAvailabilityChecker)SingletonComponentImpl.appNotificationManagerProvider(singletonComponent).get());
			// Returned only after every base setter has run, so the caller gets a view model with
			// all base dependencies set.
			return vm;
		}

		/**
		 * Builds a new StudyInfoConfigurator on each call from two dependencies, the ConfigManager
		 * first and then the PreferenceManager, matching the constructor's parameter order.
		 */
		private StudyInfoConfigurator studyInfoConfigurator() {
			// Both providers are read at call time, so each configurator gets whatever those
			// providers hand back at that moment.
			return new StudyInfoConfigurator((ConfigManager)SingletonComponentImpl.configManagerProvider(singletonComponent).get(), (PreferenceManager)SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
		}

		/**
		 * Forwards to caiConfigurator on the given component; like the other access methods it
		 * takes the component as an explicit argument because it is static.
		 */
		static CaiConfigurator accessCaiConfigurator(ViewModelComponent component) {
			return component.caiConfigurator();
		}

		/**
		 * Takes the HipaaVM to fill in and returns what injectHipaaVM returns for it, unchanged.
		 */
		static HipaaVM accessInjectHipaaVM(ViewModelComponent component, HipaaVM vm) {
			return component.injectHipaaVM(vm);
		}

		/**
		 * Static forwarding entry for SplashVM injection, following the same two-argument pattern
		 * as the HipaaVM accessor.
		 */
		static SplashVM accessInjectSplashVM(ViewModelComponent component, SplashVM vm) {
			return component.injectSplashVM(vm);
		}

		/**
		 * Static forwarding entry for the research-consent configurator; it needs only the
		 * component, since the configurator is built, not injected.
		 */
		static ResearchConsentConfigurator accessResearchConsentConfigurator(ViewModelComponent component) {
			return component.researchConsentConfigurator();
		}

		/**
		 * Builds a new HipaaOnboarding from three dependencies: configuration, preferences, and
		 * the FeatureAvailabilityChecker that appNotificationManagerProvider hands back.
		 */
		private HipaaOnboarding hipaaOnboarding() {
			// Argument order matters here: ConfigManager, then PreferenceManager, then
			// FeatureAvailabilityChecker, matching the HipaaOnboarding constructor's parameters.
			return new HipaaOnboarding((ConfigManager)SingletonComponentImpl.configManagerProvider(singletonComponent).get(),
				(PreferenceManager)SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get(), (FeatureAvailabilityChecker)SingletonComponentImpl.appNotificationManagerProvider(singletonComponent).get());
		}

		/**
		 * Runs the same 23 base setters as the other inject methods, then sets three
		 * logbook-specific repositories through LogbookVMFieldInjectors. A LogbookVM returned from
		 * here therefore carries 26 injected dependencies in total.
		 */
		private LogbookVM injectLogbookVM(LogbookVM vm) {
			// Base dependencies come first, so any code in the type-specific injectors below runs
			// on a view model whose base fields are already set.
			BaseViewModelInjector.setErrorConfigurator(vm, (LC3ErrorConfigurator)SingletonComponentImpl.provideErrorConfiguratorProvider(singletonComponent).get());
			BaseViewModelInjector.setNavigator(vm, (AccountRepository)SingletonComponentImpl.provideAccountRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setEventBus(vm, (AuthRepository)SingletonComponentImpl.authRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setNetworkHelper(vm, (SymptomRepository)SingletonComponentImpl.symptomRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setUserEventsHandler(vm, (LorriDexRepository)SingletonComponentImpl.provideLorriDexRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setLoadingController(vm, (DosageRepository)SingletonComponentImpl.provideDosageRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setStateHelper(vm, (LiveDataBus)SingletonComponentImpl.liveDataBusProvider(singletonComponent).get());
			BaseViewModelInjector.setNavigationController(vm, (ObservableStates)SingletonComponentImpl.observableStatesProvider(singletonComponent).get());
			BaseViewModelInjector.setCoroutineDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
			BaseViewModelInjector.setCommandHandler(vm, (SyncGate)SingletonComponentImpl.syncGateProvider(singletonComponent).get());
			BaseViewModelInjector.setSyncService(vm, (LC3SyncService)SingletonComponentImpl.provideSyncServiceProvider(singletonComponent).get());
			BaseViewModelInjector.setUserEventsRepository(vm, (UserEventRepository)SingletonComponentImpl.userEventRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setSettingsRepository(vm, (AppSettingsRepository)SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setPreferenceManager(vm, (PreferenceManager)SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setCaiManager(vm, (CAIManager)SingletonComponentImpl.caiManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setSharedState(vm, (BluetoothPermissionHelper)SingletonComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
			BaseViewModelInjector.setDataSource(vm, (DataSource)SingletonComponentImpl.dataSourceProvider(singletonComponent).get());
			BaseViewModelInjector.setUtilityProvider(vm, (BaseUtilityProvider)SingletonComponentImpl.contextUtilityProvider(singletonComponent).get());
			BaseViewModelInjector.setWorkManager(vm, (androidx.work.q_2)SingletonComponentImpl.workManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setLaiReceiver(vm, (LAIReceiver)SingletonComponentImpl.providePatchReceiverProvider(singletonComponent).get());
			BaseViewModelInjector.setCoroutineHelper(vm, (AppSettingsDao)SingletonComponentImpl.appSettingsDaoProvider(singletonComponent).get());
			BaseViewModelInjector.setDbProvider(vm, (FlareRepository)SingletonComponentImpl.flareRepositoryProvider(singletonComponent).get());
			// Final base setter; the logbook-specific injections follow directly after it.
			BaseViewModelInjector.setSessionManager(vm, (FeatureAvailabilityChecker)SingletonComponentImpl.appNotificationManagerProvider(singletonComponent).get());
			// Type-specific injection, done through LogbookVMFieldInjectors rather than
			// BaseViewModelInjector because these fields belong to LogbookVM, not to the shared
			// base.
			LogbookVMFieldInjectors.injectEvveZaRepository(vm, (EvveZaRepository)SingletonComponentImpl.evveZaRepositoryProvider(singletonComponent).get());
			// Medication-plan repository for the logbook, read from the singleton component at
			// call time and cast before it is handed over.
			LogbookVMFieldInjectors.injectMedicationPlanRepository(vm, (MedicationPlanRepository)SingletonComponentImpl.medicationPlanRepositoryProvider(singletonComponent).get());
			// Last type-specific dependency; adding another LogbookVM field means adding a
			// matching LogbookVMFieldInjectors call here, before the return.
			LogbookVMFieldInjectors.injectLogbookRepository(vm, (LogbookRepository)SingletonComponentImpl.logbookRepositoryProvider(singletonComponent).get());
			// Same object as the argument, now with base and logbook-specific dependencies set.
			return vm;
		}

		/**
		 * Base-only injection for TopicalVM: the same 23 setters in the same order as
		 * injectLogbookReportVM and injectTopicalLoggingReminderVM, with nothing type-specific
		 * added.
		 */
		private TopicalVM injectTopicalVM(TopicalVM vm) {
			BaseViewModelInjector.setErrorConfigurator(vm, (LC3ErrorConfigurator)SingletonComponentImpl.provideErrorConfiguratorProvider(singletonComponent).get());
			BaseViewModelInjector.setNavigator(vm, (AccountRepository)SingletonComponentImpl.provideAccountRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setEventBus(vm, (AuthRepository)SingletonComponentImpl.authRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setNetworkHelper(vm, (SymptomRepository)SingletonComponentImpl.symptomRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setUserEventsHandler(vm, (LorriDexRepository)SingletonComponentImpl.provideLorriDexRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setLoadingController(vm, (DosageRepository)SingletonComponentImpl.provideDosageRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setStateHelper(vm, (LiveDataBus)SingletonComponentImpl.liveDataBusProvider(singletonComponent).get());
			BaseViewModelInjector.setNavigationController(vm, (ObservableStates)SingletonComponentImpl.observableStatesProvider(singletonComponent).get());
			BaseViewModelInjector.setCoroutineDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
			BaseViewModelInjector.setCommandHandler(vm, (SyncGate)SingletonComponentImpl.syncGateProvider(singletonComponent).get());
			BaseViewModelInjector.setSyncService(vm, (LC3SyncService)SingletonComponentImpl.provideSyncServiceProvider(singletonComponent).get());
			BaseViewModelInjector.setUserEventsRepository(vm, (UserEventRepository)SingletonComponentImpl.userEventRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setSettingsRepository(vm, (AppSettingsRepository)SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setPreferenceManager(vm, (PreferenceManager)SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setCaiManager(vm, (CAIManager)SingletonComponentImpl.caiManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setSharedState(vm, (BluetoothPermissionHelper)SingletonComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
			BaseViewModelInjector.setDataSource(vm, (DataSource)SingletonComponentImpl.dataSourceProvider(singletonComponent).get());
			BaseViewModelInjector.setUtilityProvider(vm, (BaseUtilityProvider)SingletonComponentImpl.contextUtilityProvider(singletonComponent).get());
			BaseViewModelInjector.setWorkManager(vm, (androidx.work.q_2)SingletonComponentImpl.workManagerProvider(singletonComponent).get());
			BaseViewModelInjector.setLaiReceiver(vm, (LAIReceiver)SingletonComponentImpl.providePatchReceiverProvider(singletonComponent).get());
			BaseViewModelInjector.setCoroutineHelper(vm, (AppSettingsDao)SingletonComponentImpl.appSettingsDaoProvider(singletonComponent).get());
			BaseViewModelInjector.setDbProvider(vm, (FlareRepository)SingletonComponentImpl.flareRepositoryProvider(singletonComponent).get());
			BaseViewModelInjector.setSessionManager(vm, (FeatureAvailabilityChecker)SingletonComponentImpl.appNotificationManagerProvider(singletonComponent).get());
			// Returns the TopicalVM passed in, with its base dependencies set.
			return vm;
		}

		/**
		 * Builds a new SummaryBannerConfigurator on each call from the same three dependencies, in
		 * the same order, as hipaaOnboarding.
		 */
		private SummaryBannerConfigurator summaryBannerConfigurator() {
			// The third argument comes from appNotificationManagerProvider, cast to
			// FeatureAvailabilityChecker; changing that provider's type would break this cast at
			// run time.
			return new SummaryBannerConfigurator((ConfigManager)SingletonComponentImpl.configManagerProvider(singletonComponent).get(), (PreferenceManager)SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get(),
				(FeatureAvailabilityChecker)SingletonComponentImpl.appNotificationManagerProvider(singletonComponent).get());
		}

		/**
		 * Static forwarding entry for the success configurator, built by successConfigurator on
		 * the given component.
		 */
		static SuccessConfigurator accessSuccessConfigurator(ViewModelComponent component) {
			return component.successConfigurator();
		}

		/**
		 * Static forwarding entry for HomeVM injection; it returns whatever injectHomeVM returns
		 * for the view model passed in.
		 */
		static HomeVM accessInjectHomeVM(ViewModelComponent component, HomeVM vm) {
			return component.injectHomeVM(vm);
		}

		/**
		 * Static forwarding entry for StayingOnScheduleVM injection, with the same
		 * component-then-view-model argument order as the other inject accessors.
		 */
		static StayingOnScheduleVM accessInjectStayingOnScheduleVM(ViewModelComponent component, StayingOnScheduleVM vm) {
			return component.injectStayingOnScheduleVM(vm);
		}

		/**
		 * Static forwarding entry for the reset-email-success configurator, which is built rather
		 * than injected.
		 */
		static ResetEmailSuccessConfigurator accessResetEmailSuccessConfigurator(ViewModelComponent component) {
			return component.resetEmailSuccessConfigurator();
		}

		/**
		 * Builds a new HomeConfigurator on each call; it is the only configurator here that also
		 * takes a Gson instance, passed first, ahead of the configuration, preference and
		 * feature-availability dependencies.
		 */
		private HomeConfigurator homeConfigurator() {
			// All four providers are read on each call, so a HomeConfigurator always reflects what
			// the singleton component's providers hand back at the moment it is built.
			return new HomeConfigurator((Gson)SingletonComponentImpl.gsonProvider(singletonComponent).get(), (ConfigManager)SingletonComponentImpl.configManagerProvider(singletonComponent).get(),
				(PreferenceManager)SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get(), (FeatureAvailabilityChecker)SingletonComponentImpl.appNotificationManagerProvider(singletonComponent).get());
		}
	}
}
