/*
 * Wires view models and screen configurators from a shared singleton graph. ViewModelComponent
 * keeps the singleton and activity components it was created with. Its inject methods take a view
 * model that already exists, fill twenty-three dependencies through BaseViewModelInjector setters,
 * and return the same instance. Its create methods build a new configurator on each call from the
 * config manager read through the singleton component. The static provide and inject methods take
 * the component as an explicit argument and forward to its private instance methods, so a null
 * component throws a NullPointerException there.
 */
package app.injection;

import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentConfigurator;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.InjectionSupportConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.configurator.AddressVerificationConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.emailverification.EmailVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityVM;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.scheduleImportance.ScheduleImportanceVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderConfigurator;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionConfigurator;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableConfigurator;
import com.priveren.vc.samd.ui.setupplan.permissions.EnablePermissionsVM;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledConfigurator;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM;
import com.priveren.vc.ui.dashboard.home.HomeVM;
import app.di.IoDispatcherProvider;
import instructions.InstructionsContent;
import javax.inject.Provider;

// Dependency graph; ViewModelComponent injects view models and builds their configurators.
public final class AppComponent {

	/**
	 * Nested graph built from a singleton component and an activity component. The methods below
	 * take every injected value from singletonComponent or from IoDispatcherProvider. They keep no
	 * cache of what they build, so two requests for the same configurator give two distinct
	 * objects.
	 */
	private static final class ViewModelComponent extends BaseComponent {

		/**
		 * Per-screen view model providers. Each is non-final with no initializer, so it holds null
		 * until assigned, and calling get() on it before then throws a NullPointerException.
		 */
		private Provider<DeleteAccountVM> deleteAccountVMProvider;
		private Provider<EmailUpdateVM> emailUpdateVMProvider;
		private Provider<SettingsMenuItemVM> settingsMenuItemVMProvider;
		private Provider<FlareVM> flareVMProvider;
		private Provider<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;
		private Provider<GovtEnrollmentVM> govtEnrollmentVMProvider;
		private Provider<HomeVM> homeVMProvider;
		private Provider<StayingOnScheduleVM> stayingOnScheduleVMProvider;
		private Provider<InjectionSetUpReminderVM> injectionSetUpReminderVMProvider;
		private Provider<StudyInfoVM> studyInfoVMProvider;
		private Provider<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;
		private Provider<SuccessVM> successVMProvider;
		/**
		 * InstructionsOfUseVM has a provider field here, but InstructionsContent does not; that
		 * content is built on demand through provideInstructionsContent.
		 */
		private Provider<InstructionsOfUseVM> instructionsOfUseVMProvider;
		private Provider<LegalVM> legalVMProvider;
		private Provider<LogInfusionVM> logInfusionVMProvider;
		private Provider<LogInjectionVM> logInjectionVMProvider;
		private Provider<AboutLorriDexVM> aboutLorriDexVMProvider;
		private Provider<AboutVM> aboutVMProvider;
		private Provider<AccidentVM> accidentVMProvider;
		private Provider<AddPhotosVM> addPhotosVMProvider;
		private Provider<AddressVerificationVM> addressVerificationVMProvider;
		private Provider<AdjustInfusionVM> adjustInfusionVMProvider;
		private Provider<AepcVM> aepcVMProvider;
		private Provider<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;
		private Provider<AgeAttestationVM> ageAttestationVMProvider;
		private Provider<AppGatewayVM> appGatewayVMProvider;
		private Provider<PersonalVM> personalVMProvider;
		private Provider<AutoLoggingSettingsVM> autoLoggingSettingsVMProvider;
		private Provider<BaseAddressVM> baseAddressVMProvider;
		private Provider<BaseConfirmEntryVM> baseConfirmEntryVMProvider;
		private Provider<BirthdayVM> birthdayVMProvider;
		private Provider<CAIOfflineVM> caiOfflineVMProvider;
		private Provider<CAISuccessVM> caiSuccessVMProvider;
		private Provider<PlanVM> planVMProvider;
		private Provider<CarouselSymptomVM> carouselSymptomVMProvider;
		private Provider<PlayerVM> playerVMProvider;
		private Provider<ComingSoonVM> comingSoonVMProvider;
		private Provider<ProfileAddressVM> profileAddressVMProvider;
		private Provider<CommunicationAlertsVM> communicationAlertsVMProvider;
		private Provider<ConditionVM> conditionVMProvider;
		/**
		 * Last of the provider fields. The list is not in the same order as the inject methods
		 * below, so look up a view model's provider by its type, not by its position.
		 */
		private Provider<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;

		private final ViewModelComponent self = this; // NOSONAR

		/**
		 * Source of every shared dependency the inject and create methods use. Each access goes
		 * through a static SingletonComponent accessor followed by get(), so values are looked up
		 * at injection time rather than captured when this component is built.
		 */
		private final SingletonComponent singletonComponent;
		/**
		 * Final and assigned once in the constructor, like singletonComponent, so neither parent
		 * graph can be swapped after creation.
		 */
		private final ActivityComponent activityComponent;

		/**
		 * Private, so instances come only from code inside AppComponent. Neither argument is
		 * checked; a null is stored as given and fails only where it is later dereferenced.
		 */
		private ViewModelComponent(
			final SingletonComponent singletonComponent,
			final ActivityComponent activityComponent
		) {
			this.singletonComponent = singletonComponent;
			// Neither component is used during construction, so the order of these two assignments
			// has no effect.
			this.activityComponent = activityComponent;
		}

		/**
		 * Field-injects a ScheduleImportanceVM the caller has already constructed, then returns
		 * that same instance so the call can be chained. The twenty-three setters run in a fixed
		 * order. If any accessor or setter throws partway, slots set by earlier lines stay set and
		 * later ones stay unset, which leaves a partly injected view model.
		 */
		private ScheduleImportanceVM injectScheduleImportanceVm(final ScheduleImportanceVM instance) {
			// The setter name gives the slot being filled and the accessor gives its value. The
			// two names do not always match, so identify each row by the accessor it calls.
			BaseViewModelInjector.setErrorConfigurator(instance, SingletonComponent.getErrorConfigurator(singletonComponent).get());
			BaseViewModelInjector.setNavigator(instance, SingletonComponent.getAccountRepository(singletonComponent).get());
			BaseViewModelInjector.setNetworkHelper(instance, SingletonComponent.getSymptomRepository(singletonComponent).get());
			BaseViewModelInjector.setUserEventsHandler(instance, SingletonComponent.getLorriDexRepository(singletonComponent).get());
			BaseViewModelInjector.setLoadingController(instance, SingletonComponent.getDosageRepository(singletonComponent).get());
			BaseViewModelInjector.setStateHelper(instance, SingletonComponent.getLiveDataBus(singletonComponent).get());
			BaseViewModelInjector.setNavigationController(instance, SingletonComponent.getObservableStates(singletonComponent).get());
			BaseViewModelInjector.setAuthRepository(instance, SingletonComponent.getAuthRepository(singletonComponent).get());
			// The dispatcher is the only value not taken from the singleton graph. It comes from
			// the static IoDispatcherProvider, so it does not depend on what singletonComponent
			// holds.
			BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
			BaseViewModelInjector.setCommandHandler(instance, SingletonComponent.getSyncGate(singletonComponent).get());
			BaseViewModelInjector.setSyncService(instance, SingletonComponent.getSyncService(singletonComponent).get());
			BaseViewModelInjector.setUserEventsRepository(instance, SingletonComponent.getUserEventRepository(singletonComponent).get());
			BaseViewModelInjector.setSettingsRepository(instance, SingletonComponent.getAppSettingsRepository(singletonComponent).get());
			BaseViewModelInjector.setPreferenceManager(instance, SingletonComponent.getPreferenceManager(singletonComponent).get());
			BaseViewModelInjector.setCaiManager(instance, SingletonComponent.getCaiManager(singletonComponent).get());
			BaseViewModelInjector.setSharedState(instance, SingletonComponent.getBluetoothPermissionHelper(singletonComponent).get());
			BaseViewModelInjector.setDataSource(instance, SingletonComponent.getDataSource(singletonComponent).get());
			BaseViewModelInjector.setUtilityProvider(instance, SingletonComponent.getBaseUtilityProvider(singletonComponent).get());
			BaseViewModelInjector.setWorkManager(instance, SingletonComponent.getWorkManager(singletonComponent).get());
			BaseViewModelInjector.setLaiReceiver(instance, SingletonComponent.getLaiReceiver(singletonComponent).get());
			BaseViewModelInjector.setCoroutineHelper(instance, SingletonComponent.getAppSettingsDao(singletonComponent).get());
			BaseViewModelInjector.setDbProvider(instance, SingletonComponent.getFlareRepository(singletonComponent).get());
			BaseViewModelInjector.setSessionManager(instance, SingletonComponent.getFeatureAvailabilityChecker(singletonComponent).get());
			// Returning the argument rather than a new object means the caller's own reference is
			// the injected one. Injecting the same instance twice overwrites each slot with values
			// read again.
			return instance;
		}

		/**
		 * Builds a new LoggingDisabledConfigurator on each call from the config manager. Nothing
		 * is cached, so a caller that wants one shared configurator must keep the returned
		 * reference itself.
		 */
		private LoggingDisabledConfigurator createLoggingDisabledConfigurator() {
			return new LoggingDisabledConfigurator(SingletonComponent.getConfigManager(singletonComponent).get());
		}

		// Static entry points that reach this component's private members.
		private static CAISuccessVM injectCaiSuccessVM(final ViewModelComponent component, final CAISuccessVM instance) {
			// Lets outside code reach injection with only the component reference. A null
			// component throws a NullPointerException before any injection starts.
			return component.injectCaiSuccessVm(instance);
		}

		private static PlanVM injectPlanVM(final ViewModelComponent component, final PlanVM instance) {
			// Same forwarding pattern for PlanVM: the instance passed in is the one returned, and
			// nothing is wrapped or replaced here.
			return component.injectPlanVm(instance);
		}

		/**
		 * Forwards straight to createInjectionSupportConfigurator; any construction or reuse is
		 * decided there, not in this wrapper.
		 */
		private static InjectionSupportConfigurator provideInjectionSupportConfigurator(final ViewModelComponent component) {
			return component.createInjectionSupportConfigurator();
		}

		/**
		 * Built the same way as the other configurators: one constructor argument, the config
		 * manager, read through get() at call time.
		 */
		private AccidentConfigurator createAccidentConfigurator() {
			return new AccidentConfigurator(SingletonComponent.getConfigManager(singletonComponent).get());
		}

		/**
		 * Same sequence as injectScheduleImportanceVm, with the same twenty-three setters in the
		 * same order and the same sources. None of the inject methods calls another, so a change
		 * to the shared dependency set must be repeated in each one.
		 */
		private EmailVerificationVM injectEmailVerificationVm(final EmailVerificationVM instance) {
			BaseViewModelInjector.setErrorConfigurator(instance, SingletonComponent.getErrorConfigurator(singletonComponent).get());
			BaseViewModelInjector.setNavigator(instance, SingletonComponent.getAccountRepository(singletonComponent).get());
			BaseViewModelInjector.setNetworkHelper(instance, SingletonComponent.getSymptomRepository(singletonComponent).get());
			BaseViewModelInjector.setUserEventsHandler(instance, SingletonComponent.getLorriDexRepository(singletonComponent).get());
			BaseViewModelInjector.setLoadingController(instance, SingletonComponent.getDosageRepository(singletonComponent).get());
			BaseViewModelInjector.setStateHelper(instance, SingletonComponent.getLiveDataBus(singletonComponent).get());
			BaseViewModelInjector.setNavigationController(instance, SingletonComponent.getObservableStates(singletonComponent).get());
			BaseViewModelInjector.setAuthRepository(instance, SingletonComponent.getAuthRepository(singletonComponent).get());
			// Calls provideIoDispatcher again for each injection; whether it returns a shared
			// dispatcher is decided by IoDispatcherProvider.
			BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
			BaseViewModelInjector.setCommandHandler(instance, SingletonComponent.getSyncGate(singletonComponent).get());
			BaseViewModelInjector.setSyncService(instance, SingletonComponent.getSyncService(singletonComponent).get());
			BaseViewModelInjector.setUserEventsRepository(instance, SingletonComponent.getUserEventRepository(singletonComponent).get());
			BaseViewModelInjector.setSettingsRepository(instance, SingletonComponent.getAppSettingsRepository(singletonComponent).get());
			BaseViewModelInjector.setPreferenceManager(instance, SingletonComponent.getPreferenceManager(singletonComponent).get());
			BaseViewModelInjector.setCaiManager(instance, SingletonComponent.getCaiManager(singletonComponent).get());
			BaseViewModelInjector.setSharedState(instance, SingletonComponent.getBluetoothPermissionHelper(singletonComponent).get());
			BaseViewModelInjector.setDataSource(instance, SingletonComponent.getDataSource(singletonComponent).get());
			BaseViewModelInjector.setUtilityProvider(instance, SingletonComponent.getBaseUtilityProvider(singletonComponent).get());
			BaseViewModelInjector.setWorkManager(instance, SingletonComponent.getWorkManager(singletonComponent).get());
			BaseViewModelInjector.setLaiReceiver(instance, SingletonComponent.getLaiReceiver(singletonComponent).get());
			BaseViewModelInjector.setCoroutineHelper(instance, SingletonComponent.getAppSettingsDao(singletonComponent).get());
			BaseViewModelInjector.setDbProvider(instance, SingletonComponent.getFlareRepository(singletonComponent).get());
			// Last setter in the sequence; the instance is fully injected only after this line
			// completes.
			BaseViewModelInjector.setSessionManager(instance, SingletonComponent.getFeatureAvailabilityChecker(singletonComponent).get());
			return instance;
		}

		/**
		 * SecurityVM gets the same dependency set as the other directly injected view models; no
		 * setter here is specific to it.
		 */
		private SecurityVM injectSecurityVm(final SecurityVM instance) {
			BaseViewModelInjector.setErrorConfigurator(instance, SingletonComponent.getErrorConfigurator(singletonComponent).get());
			BaseViewModelInjector.setNavigator(instance, SingletonComponent.getAccountRepository(singletonComponent).get());
			BaseViewModelInjector.setNetworkHelper(instance, SingletonComponent.getSymptomRepository(singletonComponent).get());
			BaseViewModelInjector.setUserEventsHandler(instance, SingletonComponent.getLorriDexRepository(singletonComponent).get());
			BaseViewModelInjector.setLoadingController(instance, SingletonComponent.getDosageRepository(singletonComponent).get());
			BaseViewModelInjector.setStateHelper(instance, SingletonComponent.getLiveDataBus(singletonComponent).get());
			BaseViewModelInjector.setNavigationController(instance, SingletonComponent.getObservableStates(singletonComponent).get());
			BaseViewModelInjector.setAuthRepository(instance, SingletonComponent.getAuthRepository(singletonComponent).get());
			BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
			BaseViewModelInjector.setCommandHandler(instance, SingletonComponent.getSyncGate(singletonComponent).get());
			BaseViewModelInjector.setSyncService(instance, SingletonComponent.getSyncService(singletonComponent).get());
			BaseViewModelInjector.setUserEventsRepository(instance, SingletonComponent.getUserEventRepository(singletonComponent).get());
			BaseViewModelInjector.setSettingsRepository(instance, SingletonComponent.getAppSettingsRepository(singletonComponent).get());
			BaseViewModelInjector.setPreferenceManager(instance, SingletonComponent.getPreferenceManager(singletonComponent).get());
			BaseViewModelInjector.setCaiManager(instance, SingletonComponent.getCaiManager(singletonComponent).get());
			BaseViewModelInjector.setSharedState(instance, SingletonComponent.getBluetoothPermissionHelper(singletonComponent).get());
			BaseViewModelInjector.setDataSource(instance, SingletonComponent.getDataSource(singletonComponent).get());
			BaseViewModelInjector.setUtilityProvider(instance, SingletonComponent.getBaseUtilityProvider(singletonComponent).get());
			BaseViewModelInjector.setWorkManager(instance, SingletonComponent.getWorkManager(singletonComponent).get());
			BaseViewModelInjector.setLaiReceiver(instance, SingletonComponent.getLaiReceiver(singletonComponent).get());
			BaseViewModelInjector.setCoroutineHelper(instance, SingletonComponent.getAppSettingsDao(singletonComponent).get());
			BaseViewModelInjector.setDbProvider(instance, SingletonComponent.getFlareRepository(singletonComponent).get());
			BaseViewModelInjector.setSessionManager(instance, SingletonComponent.getFeatureAvailabilityChecker(singletonComponent).get());
			return instance;
		}

		/**
		 * New MedicationAvailableConfigurator per call. Like every create method here, it depends
		 * only on the config manager and not on activityComponent.
		 */
		private MedicationAvailableConfigurator createMedicationAvailableConfigurator() {
			return new MedicationAvailableConfigurator(SingletonComponent.getConfigManager(singletonComponent).get());
		}

		/**
		 * Follows the same rule as the other static forwarders: component first, then the view
		 * model. It returns the view model after the component's instance method has injected it.
		 */
		private static CarouselSymptomVM injectCarouselSymptomVM(
			final ViewModelComponent component,
			final CarouselSymptomVM instance
		) {
			return component.injectCarouselSymptomVm(instance);
		}

		/**
		 * PlayerVM uses the same forwarding pattern; injection order and sources are set in
		 * injectPlayerVm, not here.
		 */
		private static PlayerVM injectPlayerVM(final ViewModelComponent component, final PlayerVM instance) {
			return component.injectPlayerVm(instance);
		}

		/**
		 * Builds InstructionsContent through the component rather than through a configurator
		 * constructor. This wrapper adds no arguments and no caching.
		 */
		private static InstructionsContent provideInstructionsContent(final ViewModelComponent component) {
			return component.createInstructionsContent();
		}

		/**
		 * AddressVerificationConfigurator receives only the config manager; it gets none of the
		 * view model dependencies set by the inject methods.
		 */
		private AddressVerificationConfigurator createAddressVerificationConfigurator() {
			return new AddressVerificationConfigurator(SingletonComponent.getConfigManager(singletonComponent).get());
		}

		/**
		 * EnablePermissionsVM receives the full shared set, with the Bluetooth permission helper
		 * in the shared-state slot, in the same way as every other inject method here.
		 */
		private EnablePermissionsVM injectEnablePermissionsVm(final EnablePermissionsVM instance) {
			BaseViewModelInjector.setErrorConfigurator(instance, SingletonComponent.getErrorConfigurator(singletonComponent).get());
			BaseViewModelInjector.setNavigator(instance, SingletonComponent.getAccountRepository(singletonComponent).get());
			BaseViewModelInjector.setNetworkHelper(instance, SingletonComponent.getSymptomRepository(singletonComponent).get());
			BaseViewModelInjector.setUserEventsHandler(instance, SingletonComponent.getLorriDexRepository(singletonComponent).get());
			BaseViewModelInjector.setLoadingController(instance, SingletonComponent.getDosageRepository(singletonComponent).get());
			BaseViewModelInjector.setStateHelper(instance, SingletonComponent.getLiveDataBus(singletonComponent).get());
			BaseViewModelInjector.setNavigationController(instance, SingletonComponent.getObservableStates(singletonComponent).get());
			BaseViewModelInjector.setAuthRepository(instance, SingletonComponent.getAuthRepository(singletonComponent).get());
			BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
			BaseViewModelInjector.setCommandHandler(instance, SingletonComponent.getSyncGate(singletonComponent).get());
			BaseViewModelInjector.setSyncService(instance, SingletonComponent.getSyncService(singletonComponent).get());
			BaseViewModelInjector.setUserEventsRepository(instance, SingletonComponent.getUserEventRepository(singletonComponent).get());
			BaseViewModelInjector.setSettingsRepository(instance, SingletonComponent.getAppSettingsRepository(singletonComponent).get());
			BaseViewModelInjector.setPreferenceManager(instance, SingletonComponent.getPreferenceManager(singletonComponent).get());
			BaseViewModelInjector.setCaiManager(instance, SingletonComponent.getCaiManager(singletonComponent).get());
			BaseViewModelInjector.setSharedState(instance, SingletonComponent.getBluetoothPermissionHelper(singletonComponent).get());
			BaseViewModelInjector.setDataSource(instance, SingletonComponent.getDataSource(singletonComponent).get());
			BaseViewModelInjector.setUtilityProvider(instance, SingletonComponent.getBaseUtilityProvider(singletonComponent).get());
			BaseViewModelInjector.setWorkManager(instance, SingletonComponent.getWorkManager(singletonComponent).get());
			BaseViewModelInjector.setLaiReceiver(instance, SingletonComponent.getLaiReceiver(singletonComponent).get());
			BaseViewModelInjector.setCoroutineHelper(instance, SingletonComponent.getAppSettingsDao(singletonComponent).get());
			BaseViewModelInjector.setDbProvider(instance, SingletonComponent.getFlareRepository(singletonComponent).get());
			// FeatureAvailabilityChecker fills the session manager slot and is the final value set
			// before the instance is returned.
			BaseViewModelInjector.setSessionManager(instance, SingletonComponent.getFeatureAvailabilityChecker(singletonComponent).get());
			return instance;
		}

		/**
		 * SetUpPlanVM must already exist when passed in, because this method only sets its fields
		 * and never constructs it.
		 */
		private SetUpPlanVM injectSetUpPlanVm(final SetUpPlanVM instance) {
			BaseViewModelInjector.setErrorConfigurator(instance, SingletonComponent.getErrorConfigurator(singletonComponent).get());
			BaseViewModelInjector.setNavigator(instance, SingletonComponent.getAccountRepository(singletonComponent).get());
			BaseViewModelInjector.setNetworkHelper(instance, SingletonComponent.getSymptomRepository(singletonComponent).get());
			BaseViewModelInjector.setUserEventsHandler(instance, SingletonComponent.getLorriDexRepository(singletonComponent).get());
			BaseViewModelInjector.setLoadingController(instance, SingletonComponent.getDosageRepository(singletonComponent).get());
			BaseViewModelInjector.setStateHelper(instance, SingletonComponent.getLiveDataBus(singletonComponent).get());
			BaseViewModelInjector.setNavigationController(instance, SingletonComponent.getObservableStates(singletonComponent).get());
			BaseViewModelInjector.setAuthRepository(instance, SingletonComponent.getAuthRepository(singletonComponent).get());
			BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
			BaseViewModelInjector.setCommandHandler(instance, SingletonComponent.getSyncGate(singletonComponent).get());
			BaseViewModelInjector.setSyncService(instance, SingletonComponent.getSyncService(singletonComponent).get());
			BaseViewModelInjector.setUserEventsRepository(instance, SingletonComponent.getUserEventRepository(singletonComponent).get());
			BaseViewModelInjector.setSettingsRepository(instance, SingletonComponent.getAppSettingsRepository(singletonComponent).get());
			BaseViewModelInjector.setPreferenceManager(instance, SingletonComponent.getPreferenceManager(singletonComponent).get());
			BaseViewModelInjector.setCaiManager(instance, SingletonComponent.getCaiManager(singletonComponent).get());
			BaseViewModelInjector.setSharedState(instance, SingletonComponent.getBluetoothPermissionHelper(singletonComponent).get());
			BaseViewModelInjector.setDataSource(instance, SingletonComponent.getDataSource(singletonComponent).get());
			BaseViewModelInjector.setUtilityProvider(instance, SingletonComponent.getBaseUtilityProvider(singletonComponent).get());
			BaseViewModelInjector.setWorkManager(instance, SingletonComponent.getWorkManager(singletonComponent).get());
			BaseViewModelInjector.setLaiReceiver(instance, SingletonComponent.getLaiReceiver(singletonComponent).get());
			BaseViewModelInjector.setCoroutineHelper(instance, SingletonComponent.getAppSettingsDao(singletonComponent).get());
			BaseViewModelInjector.setDbProvider(instance, SingletonComponent.getFlareRepository(singletonComponent).get());
			BaseViewModelInjector.setSessionManager(instance, SingletonComponent.getFeatureAvailabilityChecker(singletonComponent).get());
			return instance;
		}

		/**
		 * New MedicationReminderConfigurator per call, each given the config manager that get()
		 * returns at that call.
		 */
		private MedicationReminderConfigurator createMedicationReminderConfigurator() {
			return new MedicationReminderConfigurator(SingletonComponent.getConfigManager(singletonComponent).get());
		}

		/**
		 * Static forwarder for ComingSoonVM. The instance is passed through unchanged to
		 * injectComingSoonVm, which decides how to handle it, including a null.
		 */
		private static ComingSoonVM injectComingSoonVM(final ViewModelComponent component, final ComingSoonVM instance) {
			return component.injectComingSoonVm(instance);
		}

		/**
		 * ProfileAddressVM is forwarded the same way. Each address-related view model has its own
		 * entry point, so one inject method never serves another type.
		 */
		private static ProfileAddressVM injectProfileAddressVM(
			final ViewModelComponent component,
			final ProfileAddressVM instance
		) {
			return component.injectProfileAddressVm(instance);
		}

		/**
		 * Forwards to createLegalConfigurator, so building a LegalConfigurator stays private to
		 * the component.
		 */
		private static LegalConfigurator provideLegalConfigurator(final ViewModelComponent component) {
			return component.createLegalConfigurator();
		}

		/**
		 * Last configurator factory: a new AdjustInfusionConfigurator per call from the config
		 * manager, like the accident, address verification, medication and logging factories.
		 */
		private AdjustInfusionConfigurator createAdjustInfusionConfigurator() {
			return new AdjustInfusionConfigurator(SingletonComponent.getConfigManager(singletonComponent).get());
		}
	}
}
