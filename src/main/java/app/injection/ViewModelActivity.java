/*
 * Supplies dependencies to view models within one view-model scope. The nested component keeps a
 * singleton-scope component and an activity-retained component, both received in its constructor,
 * and draws shared objects from the singleton one by calling get() on its provider fields. Its
 * create methods build a fresh configurator around the config manager on every call. Its inject
 * methods take a view model that already exists, hand it 23 base dependencies through static
 * BaseViewModelInjector calls, and return that same instance. The I/O dispatcher is the one base
 * dependency that comes from the static IoDispatcherProvider rather than from the singleton
 * component.
 */
package app.injection;

import app.di.IoDispatcherProvider;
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
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomsConfigurator;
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
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentConfigurator;
import com.priveren.vc.nonsamd.ui.profile.ProfileConfigurator;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactConfigurator;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.success.SuccessConfigurator;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.topical.TopicalVM;
import com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderVM;
import com.priveren.vc.ui.dashboard.home.HomeVM;
import com.priveren.vc.ui.dashboard.progress.LogbookVM;

// The nested ViewModelC wires view models and their configurators.
public final class ViewModelActivity {

  /**
   * Holds 40 fields typed vg.a_2 over view model classes, one per view model, plus references to
   * its parent components. The view model and configurator methods below read only the singleton
   * component, through its provider fields.
   */
  private static final class ViewModelC extends ViewModelCBindings {
    /**
     * The 40 fields from here on are private and mutable, and the constructor does not assign any
     * of them, so they start as null.
     */
    private vg.a_2<DeleteAccountVM> deleteAccountVMProvider;

    private vg.a_2<EmailUpdateVM> emailUpdateVMProvider;

    private vg.a_2<SettingsMenuItemVM> settingsMenuItemVMProvider;

    private vg.a_2<FlareVM> flareVMProvider;

    private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;

    private vg.a_2<GovtEnrollmentVM> govtEnrollmentVMProvider;

    private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;

    private vg.a_2<InstructionsOfUseVM> instructionsOfUseVMProvider;

    private vg.a_2<LegalVM> legalVMProvider;

    private vg.a_2<LogInfusionVM> logInfusionVMProvider;

    private vg.a_2<LogInjectionVM> logInjectionVMProvider;

    private vg.a_2<LogbookReportVM> logbookReportVMProvider;

    private vg.a_2<TopicalLoggingReminderVM> topicalLoggingReminderVMProvider;

    private vg.a_2<LogbookVM> logbookVMProvider;

    private vg.a_2<TopicalVM> topicalVMProvider;

    /**
     * Each field name is the view model's class name with a lower-case first letter and the suffix
     * Provider added, for example aboutLorriDexVMProvider for AboutLorriDexVM.
     */
    private vg.a_2<AboutLorriDexVM> aboutLorriDexVMProvider;

    private vg.a_2<AboutVM> aboutVMProvider;

    private vg.a_2<AccidentVM> accidentVMProvider;

    private vg.a_2<AddPhotosVM> addPhotosVMProvider;

    private vg.a_2<AddressVerificationVM> addressVerificationVMProvider;

    private vg.a_2<AdjustInfusionVM> adjustInfusionVMProvider;

    private vg.a_2<AepcVM> aepcVMProvider;

    private vg.a_2<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoVMProvider;

    private vg.a_2<AgeAttestationVM> ageAttestationVMProvider;

    private vg.a_2<AppGatewayVM> appGatewayVMProvider;

    private vg.a_2<PersonalVM> personalVMProvider;

    private vg.a_2<AutoLoggingSettingsVM> autoLoggingSettingsVMProvider;

    private vg.a_2<BaseAddressVM> baseAddressVMProvider;

    private vg.a_2<BaseConfirmEntryVM> baseConfirmEntryVMProvider;

    private vg.a_2<BirthdayVM> birthdayVMProvider;

    /**
     * The name keeps the class name's leading capitals after the first letter, giving
     * cAIOfflineVMProvider and cAISuccessVMProvider.
     */
    private vg.a_2<CAIOfflineVM> cAIOfflineVMProvider;

    private vg.a_2<CAISuccessVM> cAISuccessVMProvider;

    private vg.a_2<PlanVM> planVMProvider;

    private vg.a_2<CarouselSymptomVM> carouselSymptomVMProvider;

    private vg.a_2<PlayerVM> playerVMProvider;

    private vg.a_2<ComingSoonVM> comingSoonVMProvider;

    private vg.a_2<ProfileAddressVM> profileAddressVMProvider;

    private vg.a_2<CommunicationAlertsVM> communicationAlertsVMProvider;

    private vg.a_2<ConditionVM> conditionVMProvider;

    private vg.a_2<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;

    /**
     * Always the same object as this. Java runs this initializer before the constructor body, so
     * the field is already set while the two parent references are being assigned.
     */
    private final ViewModelC viewModelCImpl = this;

    /**
     * Singleton-scope component that supplies every dependency the configurator and inject methods
     * hand out. The constructor stores it unchecked, so a null here surfaces only when one of
     * those methods first reads a provider field, as a NullPointerException.
     */
    private final SingletonC singletonC;

    /**
     * Activity-retained parent component given by the creator. It is final, so this component
     * stays tied to one retained scope for its whole life.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Assigns both parent references as given, with no null checks and no other work. The provider
     * fields keep their default null values.
     */
    ViewModelC(SingletonC singletonC, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Creates a new SuccessConfigurator on each call, passing whatever the config manager provider
     * returns at that moment. Whether two configurators share one manager depends on that
     * provider's scoping, not on this method.
     */
    private SuccessConfigurator createSuccessConfigurator() {
      return new SuccessConfigurator(singletonC.configManagerProvider.get());
    }

    // Sets the shared dependencies that every base view model receives.
    private HipaaSigningVM injectHipaaSigningVM(HipaaSigningVM vm) {
      // The first step of a 23-step sequence that every inject method in this class repeats in the
      // same order. A new base dependency has to be added to all five methods, or view models
      // injected through the skipped method will lack it.
      BaseViewModelInjector.injectErrorConfigurator(vm, singletonC.errorConfiguratorProvider.get());
      BaseViewModelInjector.injectAccountRepository(vm, singletonC.accountRepositoryProvider.get());
      BaseViewModelInjector.injectAuthRepository(vm, singletonC.authRepositoryProvider.get());
      BaseViewModelInjector.injectObservableStates(vm, singletonC.observableStatesProvider.get());
      BaseViewModelInjector.injectLorriDexRepository(vm, singletonC.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.injectSyncGate(vm, singletonC.syncGateProvider.get());
      BaseViewModelInjector.injectLiveDataBus(vm, singletonC.liveDataBusProvider.get());
      BaseViewModelInjector.injectSymptomRepository(vm, singletonC.symptomRepositoryProvider.get());
      // The only dependency not taken from the singleton component. It comes from the static
      // IoDispatcherProvider.provide() call instead.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provide());
      BaseViewModelInjector.injectDosageRepository(vm, singletonC.dosageRepositoryProvider.get());
      BaseViewModelInjector.injectSyncService(vm, singletonC.syncServiceProvider.get());
      BaseViewModelInjector.injectUserEventRepository(vm, singletonC.userEventRepositoryProvider.get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, singletonC.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.injectPreferenceManager(vm, singletonC.preferenceManagerProvider.get());
      BaseViewModelInjector.injectCaiManager(vm, singletonC.caiManagerProvider.get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, singletonC.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.injectDataSource(vm, singletonC.dataSourceProvider.get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, singletonC.baseUtilityProviderProvider.get());
      BaseViewModelInjector.injectWorkManager(vm, singletonC.workManagerProvider.get());
      BaseViewModelInjector.injectLaiReceiver(vm, singletonC.laiReceiverProvider.get());
      BaseViewModelInjector.injectFlareRepository(vm, singletonC.flareRepositoryProvider.get());
      BaseViewModelInjector.injectAppSettingsDao(vm, singletonC.appSettingsDaoProvider.get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, singletonC.featureAvailabilityCheckerProvider.get());
      // Returns the argument itself rather than a copy, so a caller can construct a view model and
      // inject it in one expression.
      return vm;
    }

    /**
     * Gets the SignInVM ready for use with the same 23 base dependencies, in the same order, as
     * injectHipaaSigningVM. The caller must construct the view model first, because this method
     * only sets members on an existing object.
     */
    private SignInVM injectSignInVM(SignInVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, singletonC.errorConfiguratorProvider.get());
      BaseViewModelInjector.injectAccountRepository(vm, singletonC.accountRepositoryProvider.get());
      BaseViewModelInjector.injectAuthRepository(vm, singletonC.authRepositoryProvider.get());
      BaseViewModelInjector.injectObservableStates(vm, singletonC.observableStatesProvider.get());
      BaseViewModelInjector.injectLorriDexRepository(vm, singletonC.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.injectSyncGate(vm, singletonC.syncGateProvider.get());
      BaseViewModelInjector.injectLiveDataBus(vm, singletonC.liveDataBusProvider.get());
      BaseViewModelInjector.injectSymptomRepository(vm, singletonC.symptomRepositoryProvider.get());
      // As in the other inject methods, the dispatcher comes from IoDispatcherProvider, not from
      // singletonC.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provide());
      BaseViewModelInjector.injectDosageRepository(vm, singletonC.dosageRepositoryProvider.get());
      BaseViewModelInjector.injectSyncService(vm, singletonC.syncServiceProvider.get());
      BaseViewModelInjector.injectUserEventRepository(vm, singletonC.userEventRepositoryProvider.get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, singletonC.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.injectPreferenceManager(vm, singletonC.preferenceManagerProvider.get());
      BaseViewModelInjector.injectCaiManager(vm, singletonC.caiManagerProvider.get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, singletonC.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.injectDataSource(vm, singletonC.dataSourceProvider.get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, singletonC.baseUtilityProviderProvider.get());
      BaseViewModelInjector.injectWorkManager(vm, singletonC.workManagerProvider.get());
      BaseViewModelInjector.injectLaiReceiver(vm, singletonC.laiReceiverProvider.get());
      BaseViewModelInjector.injectFlareRepository(vm, singletonC.flareRepositoryProvider.get());
      BaseViewModelInjector.injectAppSettingsDao(vm, singletonC.appSettingsDaoProvider.get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, singletonC.featureAvailabilityCheckerProvider.get());
      // The same instance that was passed in, now carrying every base dependency.
      return vm;
    }

    /**
     * Builds a new ProfileConfigurator around the current config manager on each call. It follows
     * the same pattern as the other configurator factories: the config manager is the only
     * argument.
     */
    private ProfileConfigurator createProfileConfigurator() {
      return new ProfileConfigurator(singletonC.configManagerProvider.get());
    }

    /**
     * Constructs a fresh CarouselSymptomsConfigurator per call from the config manager provider.
     * Callers that need one shared configurator must keep the returned object themselves.
     */
    private CarouselSymptomsConfigurator createCarouselSymptomsConfigurator() {
      return new CarouselSymptomsConfigurator(singletonC.configManagerProvider.get());
    }

    /**
     * Member-injects a constructed HipaaVM with the 23 shared base dependencies, in the order used
     * by every inject method here. A dependency needed only by HipaaVM would have to go through
     * its own constructor, not through this sequence.
     */
    private HipaaVM injectHipaaVM(HipaaVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, singletonC.errorConfiguratorProvider.get());
      BaseViewModelInjector.injectAccountRepository(vm, singletonC.accountRepositoryProvider.get());
      BaseViewModelInjector.injectAuthRepository(vm, singletonC.authRepositoryProvider.get());
      BaseViewModelInjector.injectObservableStates(vm, singletonC.observableStatesProvider.get());
      BaseViewModelInjector.injectLorriDexRepository(vm, singletonC.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.injectSyncGate(vm, singletonC.syncGateProvider.get());
      BaseViewModelInjector.injectLiveDataBus(vm, singletonC.liveDataBusProvider.get());
      BaseViewModelInjector.injectSymptomRepository(vm, singletonC.symptomRepositoryProvider.get());
      // The dispatcher is taken from IoDispatcherProvider, matching the other four inject methods.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provide());
      BaseViewModelInjector.injectDosageRepository(vm, singletonC.dosageRepositoryProvider.get());
      BaseViewModelInjector.injectSyncService(vm, singletonC.syncServiceProvider.get());
      BaseViewModelInjector.injectUserEventRepository(vm, singletonC.userEventRepositoryProvider.get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, singletonC.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.injectPreferenceManager(vm, singletonC.preferenceManagerProvider.get());
      BaseViewModelInjector.injectCaiManager(vm, singletonC.caiManagerProvider.get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, singletonC.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.injectDataSource(vm, singletonC.dataSourceProvider.get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, singletonC.baseUtilityProviderProvider.get());
      BaseViewModelInjector.injectWorkManager(vm, singletonC.workManagerProvider.get());
      BaseViewModelInjector.injectLaiReceiver(vm, singletonC.laiReceiverProvider.get());
      BaseViewModelInjector.injectFlareRepository(vm, singletonC.flareRepositoryProvider.get());
      BaseViewModelInjector.injectAppSettingsDao(vm, singletonC.appSettingsDaoProvider.get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, singletonC.featureAvailabilityCheckerProvider.get());
      // Hands back the argument so the caller keeps its single HipaaVM instance.
      return vm;
    }

    /**
     * Gives a constructed SplashVM the same base set as the other inject methods. Each call to a
     * singletonC provider here happens at injection time, so the view model receives whatever
     * those providers return at that moment.
     */
    private SplashVM injectSplashVM(SplashVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, singletonC.errorConfiguratorProvider.get());
      BaseViewModelInjector.injectAccountRepository(vm, singletonC.accountRepositoryProvider.get());
      BaseViewModelInjector.injectAuthRepository(vm, singletonC.authRepositoryProvider.get());
      BaseViewModelInjector.injectObservableStates(vm, singletonC.observableStatesProvider.get());
      BaseViewModelInjector.injectLorriDexRepository(vm, singletonC.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.injectSyncGate(vm, singletonC.syncGateProvider.get());
      BaseViewModelInjector.injectLiveDataBus(vm, singletonC.liveDataBusProvider.get());
      BaseViewModelInjector.injectSymptomRepository(vm, singletonC.symptomRepositoryProvider.get());
      // The static dispatcher source again, the one exception to the singletonC pattern.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provide());
      BaseViewModelInjector.injectDosageRepository(vm, singletonC.dosageRepositoryProvider.get());
      BaseViewModelInjector.injectSyncService(vm, singletonC.syncServiceProvider.get());
      BaseViewModelInjector.injectUserEventRepository(vm, singletonC.userEventRepositoryProvider.get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, singletonC.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.injectPreferenceManager(vm, singletonC.preferenceManagerProvider.get());
      BaseViewModelInjector.injectCaiManager(vm, singletonC.caiManagerProvider.get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, singletonC.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.injectDataSource(vm, singletonC.dataSourceProvider.get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, singletonC.baseUtilityProviderProvider.get());
      BaseViewModelInjector.injectWorkManager(vm, singletonC.workManagerProvider.get());
      BaseViewModelInjector.injectLaiReceiver(vm, singletonC.laiReceiverProvider.get());
      BaseViewModelInjector.injectFlareRepository(vm, singletonC.flareRepositoryProvider.get());
      BaseViewModelInjector.injectAppSettingsDao(vm, singletonC.appSettingsDaoProvider.get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, singletonC.featureAvailabilityCheckerProvider.get());
      // Returns the same SplashVM that was passed in, fully injected.
      return vm;
    }

    /**
     * Creates a ResearchConsentConfigurator from the config manager. Every call yields a new
     * configurator object.
     */
    private ResearchConsentConfigurator createResearchConsentConfigurator() {
      return new ResearchConsentConfigurator(singletonC.configManagerProvider.get());
    }

    /**
     * Creates a ContactConfigurator the same way: a new object each call, built from the config
     * manager provider's current result.
     */
    private ContactConfigurator createContactConfigurator() {
      return new ContactConfigurator(singletonC.configManagerProvider.get());
    }

    /**
     * Injects a constructed HomeVM with the 23 base dependencies, in the order every inject method
     * in this class shares. The caller gets the same object back, ready for use.
     */
    private HomeVM injectHomeVM(HomeVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, singletonC.errorConfiguratorProvider.get());
      BaseViewModelInjector.injectAccountRepository(vm, singletonC.accountRepositoryProvider.get());
      BaseViewModelInjector.injectAuthRepository(vm, singletonC.authRepositoryProvider.get());
      BaseViewModelInjector.injectObservableStates(vm, singletonC.observableStatesProvider.get());
      BaseViewModelInjector.injectLorriDexRepository(vm, singletonC.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.injectSyncGate(vm, singletonC.syncGateProvider.get());
      BaseViewModelInjector.injectLiveDataBus(vm, singletonC.liveDataBusProvider.get());
      BaseViewModelInjector.injectSymptomRepository(vm, singletonC.symptomRepositoryProvider.get());
      // As elsewhere, the dispatcher comes from IoDispatcherProvider rather than from the
      // singleton component.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provide());
      BaseViewModelInjector.injectDosageRepository(vm, singletonC.dosageRepositoryProvider.get());
      BaseViewModelInjector.injectSyncService(vm, singletonC.syncServiceProvider.get());
      BaseViewModelInjector.injectUserEventRepository(vm, singletonC.userEventRepositoryProvider.get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, singletonC.appSettingsRepositoryProvider.get());
      BaseViewModelInjector.injectPreferenceManager(vm, singletonC.preferenceManagerProvider.get());
      BaseViewModelInjector.injectCaiManager(vm, singletonC.caiManagerProvider.get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, singletonC.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.injectDataSource(vm, singletonC.dataSourceProvider.get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, singletonC.baseUtilityProviderProvider.get());
      BaseViewModelInjector.injectWorkManager(vm, singletonC.workManagerProvider.get());
      BaseViewModelInjector.injectLaiReceiver(vm, singletonC.laiReceiverProvider.get());
      BaseViewModelInjector.injectFlareRepository(vm, singletonC.flareRepositoryProvider.get());
      BaseViewModelInjector.injectAppSettingsDao(vm, singletonC.appSettingsDaoProvider.get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, singletonC.featureAvailabilityCheckerProvider.get());
      // The HomeVM argument itself, with all base dependencies now set.
      return vm;
    }
  }
}
