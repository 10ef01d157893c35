/*
 * Supplies screen view models with a fixed set of app-wide dependencies and builds the
 * configurator and helper objects that some screens need. ViewModelCImpl keeps a reference to the
 * app-level component AppComponentImpl, and every dependency it hands out is fetched through a
 * static accessor on that class, called with the stored reference and then read with get(). Each
 * inject method receives a view model that has already been constructed, sets the same 23
 * dependencies on it through BaseViewModelInjector, and returns that same instance. The static
 * access methods let code that only holds a ViewModelCImpl reach its private inject and create
 * members.
 */
package injection;

import about.AboutConfigurator;
import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.DashboardVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logbookreport.LogbookReportConfigurator;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM;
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
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM;
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaVM;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpConfigurator;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM;
import com.priveren.vc.ui.dashboard.progress.helper.LogbookGraphHelper;
import app.di.IoDispatcherProvider;

// This file shows part of the class ViewModelActivity: the nested component that injects
// view models and builds their configurators, with its provider fields and helper methods.
// Members used here that are declared in other parts:
// injectWebEnrollmentVM(WebEnrollmentVM)
// webEnrollmentConfigurator()
// injectBirthday(BirthdayVM)
// injectPlanSetUpFailure(PlanSetUpFailureVM)
// injectWhatsNew(WhatsNewVM)
// createWebEnrollmentHelper()
// injectCaiOffline(CAIOfflineVM)
// injectPlanSetUpSuccess(PlanSetUpSuccessVM)
// createInjectionSetUpConfigurator()
// createLogbookConfigurator()
public final class ViewModelActivity {

  /**
   * Per-activity component that injects view models. It is built from the app-level component and
   * the activity component, and it reads dependencies only from the app-level one. The class is
   * final and private to ViewModelActivity, so its instances exist only inside the enclosing
   * class.
   */
  private static final class ViewModelCImpl extends ViewModelC {
    /**
     * Each of the fields below holds a vg.a_2 parameterized by one view model type. None of them
     * is final and none has an initializer, so each stays null until something assigns it after
     * construction.
     */
    private vg.a_2<DeleteAccountVM> deleteAccountVMProvider;

    private vg.a_2<EmailUpdateVM> emailUpdateVMProvider;

    private vg.a_2<SettingsMenuItemVM> settingsMenuItemVMProvider;

    private vg.a_2<FlareVM> flareVMProvider;

    private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;

    private vg.a_2<GovtEnrollmentVM> govtEnrollmentVMProvider;

    private vg.a_2<HipaaSigningVM> hipaaSigningVMProvider;

    private vg.a_2<SignInVM> signInVMProvider;

    private vg.a_2<HipaaVM> hipaaVMProvider;

    private vg.a_2<SplashVM> splashVMProvider;

    private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;

    private vg.a_2<InstructionsOfUseVM> instructionsOfUseVMProvider;

    private vg.a_2<LegalVM> legalVMProvider;

    private vg.a_2<LogInfusionVM> logInfusionVMProvider;

    private vg.a_2<LogInjectionVM> logInjectionVMProvider;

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
     * Refers to this same instance, so code that uses the field name reaches the same object as
     * this. It is final and set during field initialization, before the constructor body runs.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Every inject and create method in this class reads its dependencies through this reference,
     * passing it to the static AppComponentImpl provider accessors. It is stored without a null
     * check, so a null here would only surface when one of those methods first runs.
     */
    private final AppComponentImpl singletonCImpl;

    /**
     * Stored next to the app-level component and set once in the constructor; the methods shown
     * read only singletonCImpl.
     */
    private final ActivityCImpl activityCImpl;

    /**
     * Only the two component references are assigned here. Building the view models and
     * configurators is left to the methods below, which do their work each time they are called.
     */
    ViewModelCImpl(AppComponentImpl singletonCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    // Static bridges to the private members below, used by the nested providers.
    static WebEnrollmentVM accessInjectWebEnrollmentVM(ViewModelCImpl impl, WebEnrollmentVM vm) {
      return impl.injectWebEnrollmentVM(vm);
    }

    /**
     * Forwards to webEnrollmentConfigurator on the given instance. Any caching or fresh
     * construction is whatever that method does; this bridge adds none.
     */
    static WebEnrollmentConfigurator accessWebEnrollmentConfigurator(ViewModelCImpl impl) {
      return impl.webEnrollmentConfigurator();
    }

    /**
     * Sets the common base dependencies on a dashboard view model and returns the same object, so
     * a caller can write inject(new DashboardVM(...)) in one expression. Each dependency is looked
     * up again on every call through its provider's get(), so whether two view models share an
     * instance depends on that provider, not on this method. The calls run in a fixed order, and
     * every injection happens before the view model is returned.
     */
    private DashboardVM injectDashboard(DashboardVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, AppComponentImpl.errorConfiguratorProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAccountRepository(vm, AppComponentImpl.accountRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAuthRepository(vm, AppComponentImpl.authRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSyncGate(vm, AppComponentImpl.syncGateProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLorriDexRepository(vm, AppComponentImpl.lorriDexRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectDosageRepository(vm, AppComponentImpl.dosageRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLiveDataBus(vm, AppComponentImpl.liveDataBusProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSymptomRepository(vm, AppComponentImpl.symptomRepositoryProvider(singletonCImpl).get());
      // This is the only dependency that does not come through singletonCImpl. It is taken
      // straight from IoDispatcherProvider.provide() on each injection.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provide());
      BaseViewModelInjector.injectMedicationPlanSetup(vm, AppComponentImpl.medicationPlanSetupProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSyncService(vm, AppComponentImpl.syncServiceProvider(singletonCImpl).get());
      BaseViewModelInjector.injectUserEventRepository(vm, AppComponentImpl.userEventRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectPreferenceManager(vm, AppComponentImpl.preferenceManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectCaiManager(vm, AppComponentImpl.caiManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, AppComponentImpl.bluetoothPermissionHelperProvider(singletonCImpl).get());
      BaseViewModelInjector.injectDataSource(vm, AppComponentImpl.dataSourceProvider(singletonCImpl).get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, AppComponentImpl.baseUtilityProviderProvider(singletonCImpl).get());
      BaseViewModelInjector.injectWorkManager(vm, AppComponentImpl.workManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLaiReceiver(vm, AppComponentImpl.laiReceiverProvider(singletonCImpl).get());
      BaseViewModelInjector.injectObservableStates(vm, AppComponentImpl.observableStatesProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAppSettingsDao(vm, AppComponentImpl.appSettingsDaoProvider(singletonCImpl).get());
      // This is the last of the 23 setters. A dependency added to the shared base set has to be
      // added to every inject method in this class, because each one repeats the full list instead
      // of calling a common helper.
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, AppComponentImpl.featureAvailabilityCheckerProvider(singletonCImpl).get());
      return vm;
    }

    /**
     * Applies the same 23-step sequence as injectDashboard, in the same order, to a
     * SafetyAndPurposeVM. It returns the argument itself, so the caller keeps its own reference.
     */
    private SafetyAndPurposeVM injectSafetyAndPurpose(SafetyAndPurposeVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, AppComponentImpl.errorConfiguratorProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAccountRepository(vm, AppComponentImpl.accountRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAuthRepository(vm, AppComponentImpl.authRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSyncGate(vm, AppComponentImpl.syncGateProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLorriDexRepository(vm, AppComponentImpl.lorriDexRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectDosageRepository(vm, AppComponentImpl.dosageRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLiveDataBus(vm, AppComponentImpl.liveDataBusProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSymptomRepository(vm, AppComponentImpl.symptomRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provide());
      BaseViewModelInjector.injectMedicationPlanSetup(vm, AppComponentImpl.medicationPlanSetupProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSyncService(vm, AppComponentImpl.syncServiceProvider(singletonCImpl).get());
      BaseViewModelInjector.injectUserEventRepository(vm, AppComponentImpl.userEventRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectPreferenceManager(vm, AppComponentImpl.preferenceManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectCaiManager(vm, AppComponentImpl.caiManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, AppComponentImpl.bluetoothPermissionHelperProvider(singletonCImpl).get());
      BaseViewModelInjector.injectDataSource(vm, AppComponentImpl.dataSourceProvider(singletonCImpl).get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, AppComponentImpl.baseUtilityProviderProvider(singletonCImpl).get());
      BaseViewModelInjector.injectWorkManager(vm, AppComponentImpl.workManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLaiReceiver(vm, AppComponentImpl.laiReceiverProvider(singletonCImpl).get());
      BaseViewModelInjector.injectObservableStates(vm, AppComponentImpl.observableStatesProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAppSettingsDao(vm, AppComponentImpl.appSettingsDaoProvider(singletonCImpl).get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, AppComponentImpl.featureAvailabilityCheckerProvider(singletonCImpl).get());
      return vm;
    }

    /**
     * Builds a new LogbookGraphHelper on every call. Its three constructor arguments come in this
     * order: a fresh logbook configurator from createLogbookConfigurator, the config manager, and
     * the feature availability checker. Two calls therefore also produce two configurator
     * instances, though the manager and checker may be shared, depending on their providers.
     */
    private LogbookGraphHelper createLogbookGraphHelper() {
      return new LogbookGraphHelper(createLogbookConfigurator(), AppComponentImpl.configManagerProvider(singletonCImpl).get(),
          AppComponentImpl.featureAvailabilityCheckerProvider(singletonCImpl).get());
    }

    /**
     * Bridge to injectBirthday. The view model passed in is the one returned, after injection.
     */
    static BirthdayVM accessInjectBirthday(ViewModelCImpl impl, BirthdayVM vm) {
      return impl.injectBirthday(vm);
    }

    /**
     * Bridge to injectPlanSetUpFailure. It passes the view model through and returns whatever that
     * method returns.
     */
    static PlanSetUpFailureVM accessInjectPlanSetUpFailure(ViewModelCImpl impl, PlanSetUpFailureVM vm) {
      return impl.injectPlanSetUpFailure(vm);
    }

    /**
     * Bridge to injectWhatsNew. The instance argument decides which component's dependencies are
     * used.
     */
    static WhatsNewVM accessInjectWhatsNew(ViewModelCImpl impl, WhatsNewVM vm) {
      return impl.injectWhatsNew(vm);
    }

    /**
     * Bridge to createWebEnrollmentHelper. It takes no view model and simply returns the helper
     * that method builds for the given component.
     */
    static WebEnrollmentHelper accessWebEnrollmentHelper(ViewModelCImpl impl) {
      return impl.createWebEnrollmentHelper();
    }

    /**
     * Injects the shared base dependencies into a DeleteAccountVM. The sequence and order are the
     * same as in injectDashboard: error configurator first, feature availability checker last.
     */
    private DeleteAccountVM injectDeleteAccount(DeleteAccountVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, AppComponentImpl.errorConfiguratorProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAccountRepository(vm, AppComponentImpl.accountRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAuthRepository(vm, AppComponentImpl.authRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSyncGate(vm, AppComponentImpl.syncGateProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLorriDexRepository(vm, AppComponentImpl.lorriDexRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectDosageRepository(vm, AppComponentImpl.dosageRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLiveDataBus(vm, AppComponentImpl.liveDataBusProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSymptomRepository(vm, AppComponentImpl.symptomRepositoryProvider(singletonCImpl).get());
      // As in the other inject methods, the IO dispatcher comes from IoDispatcherProvider rather
      // than from the app-level component.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provide());
      BaseViewModelInjector.injectMedicationPlanSetup(vm, AppComponentImpl.medicationPlanSetupProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSyncService(vm, AppComponentImpl.syncServiceProvider(singletonCImpl).get());
      BaseViewModelInjector.injectUserEventRepository(vm, AppComponentImpl.userEventRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectPreferenceManager(vm, AppComponentImpl.preferenceManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectCaiManager(vm, AppComponentImpl.caiManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, AppComponentImpl.bluetoothPermissionHelperProvider(singletonCImpl).get());
      BaseViewModelInjector.injectDataSource(vm, AppComponentImpl.dataSourceProvider(singletonCImpl).get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, AppComponentImpl.baseUtilityProviderProvider(singletonCImpl).get());
      BaseViewModelInjector.injectWorkManager(vm, AppComponentImpl.workManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLaiReceiver(vm, AppComponentImpl.laiReceiverProvider(singletonCImpl).get());
      BaseViewModelInjector.injectObservableStates(vm, AppComponentImpl.observableStatesProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAppSettingsDao(vm, AppComponentImpl.appSettingsDaoProvider(singletonCImpl).get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, AppComponentImpl.featureAvailabilityCheckerProvider(singletonCImpl).get());
      return vm;
    }

    /**
     * Injects the same base set into a SavingsProgramVM and hands back the same object. Nothing
     * specific to this screen is added beyond the shared list.
     */
    private SavingsProgramVM injectSavingsProgram(SavingsProgramVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, AppComponentImpl.errorConfiguratorProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAccountRepository(vm, AppComponentImpl.accountRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAuthRepository(vm, AppComponentImpl.authRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSyncGate(vm, AppComponentImpl.syncGateProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLorriDexRepository(vm, AppComponentImpl.lorriDexRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectDosageRepository(vm, AppComponentImpl.dosageRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLiveDataBus(vm, AppComponentImpl.liveDataBusProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSymptomRepository(vm, AppComponentImpl.symptomRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provide());
      BaseViewModelInjector.injectMedicationPlanSetup(vm, AppComponentImpl.medicationPlanSetupProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSyncService(vm, AppComponentImpl.syncServiceProvider(singletonCImpl).get());
      BaseViewModelInjector.injectUserEventRepository(vm, AppComponentImpl.userEventRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectPreferenceManager(vm, AppComponentImpl.preferenceManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectCaiManager(vm, AppComponentImpl.caiManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, AppComponentImpl.bluetoothPermissionHelperProvider(singletonCImpl).get());
      BaseViewModelInjector.injectDataSource(vm, AppComponentImpl.dataSourceProvider(singletonCImpl).get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, AppComponentImpl.baseUtilityProviderProvider(singletonCImpl).get());
      BaseViewModelInjector.injectWorkManager(vm, AppComponentImpl.workManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLaiReceiver(vm, AppComponentImpl.laiReceiverProvider(singletonCImpl).get());
      BaseViewModelInjector.injectObservableStates(vm, AppComponentImpl.observableStatesProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAppSettingsDao(vm, AppComponentImpl.appSettingsDaoProvider(singletonCImpl).get());
      // The feature availability checker is also passed into LogbookGraphHelper by
      // createLogbookGraphHelper, so view models and that helper receive it from the same
      // provider.
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, AppComponentImpl.featureAvailabilityCheckerProvider(singletonCImpl).get());
      return vm;
    }

    /**
     * Builds a new LogbookReportConfigurator on each call. It passes the config manager first and
     * the preference manager second, which must match the parameter order of that constructor.
     */
    private LogbookReportConfigurator createLogbookReportConfigurator() {
      return new LogbookReportConfigurator(AppComponentImpl.configManagerProvider(singletonCImpl).get(), AppComponentImpl.preferenceManagerProvider(singletonCImpl).get());
    }

    /**
     * Bridge to injectCaiOffline. It returns the injected view model unchanged in identity.
     */
    static CAIOfflineVM accessInjectCaiOffline(ViewModelCImpl impl, CAIOfflineVM vm) {
      return impl.injectCaiOffline(vm);
    }

    /**
     * Bridge to injectPlanSetUpSuccess on the given component instance.
     */
    static PlanSetUpSuccessVM accessInjectPlanSetUpSuccess(ViewModelCImpl impl, PlanSetUpSuccessVM vm) {
      return impl.injectPlanSetUpSuccess(vm);
    }

    /**
     * Bridge to createInjectionSetUpConfigurator. Like the other create bridges, it takes only the
     * component and returns the object that the create method builds.
     */
    static InjectionSetUpConfigurator accessInjectionSetUpConfigurator(ViewModelCImpl impl) {
      return impl.createInjectionSetUpConfigurator();
    }

    /**
     * Builds a new AboutConfigurator from the config manager alone. The config manager is read
     * through the same accessor used by the logbook helper and the report configurator.
     */
    private AboutConfigurator createAboutConfigurator() {
      return new AboutConfigurator(AppComponentImpl.configManagerProvider(singletonCImpl).get());
    }

    /**
     * Injects the shared base dependencies into an EmailUpdateVM, in the same order as the other
     * inject methods in this class. The caller's object is changed in place and returned.
     */
    private EmailUpdateVM injectEmailUpdate(EmailUpdateVM vm) {
      BaseViewModelInjector.injectErrorConfigurator(vm, AppComponentImpl.errorConfiguratorProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAccountRepository(vm, AppComponentImpl.accountRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAuthRepository(vm, AppComponentImpl.authRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSyncGate(vm, AppComponentImpl.syncGateProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLorriDexRepository(vm, AppComponentImpl.lorriDexRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectDosageRepository(vm, AppComponentImpl.dosageRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLiveDataBus(vm, AppComponentImpl.liveDataBusProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSymptomRepository(vm, AppComponentImpl.symptomRepositoryProvider(singletonCImpl).get());
      // The dispatcher is obtained by a direct static call here too, so replacing it in tests
      // means changing IoDispatcherProvider, not the app-level component.
      BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provide());
      BaseViewModelInjector.injectMedicationPlanSetup(vm, AppComponentImpl.medicationPlanSetupProvider(singletonCImpl).get());
      BaseViewModelInjector.injectSyncService(vm, AppComponentImpl.syncServiceProvider(singletonCImpl).get());
      BaseViewModelInjector.injectUserEventRepository(vm, AppComponentImpl.userEventRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAppSettingsRepository(vm, AppComponentImpl.appSettingsRepositoryProvider(singletonCImpl).get());
      BaseViewModelInjector.injectPreferenceManager(vm, AppComponentImpl.preferenceManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectCaiManager(vm, AppComponentImpl.caiManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectBluetoothPermissionHelper(vm, AppComponentImpl.bluetoothPermissionHelperProvider(singletonCImpl).get());
      BaseViewModelInjector.injectDataSource(vm, AppComponentImpl.dataSourceProvider(singletonCImpl).get());
      BaseViewModelInjector.injectBaseUtilityProvider(vm, AppComponentImpl.baseUtilityProviderProvider(singletonCImpl).get());
      BaseViewModelInjector.injectWorkManager(vm, AppComponentImpl.workManagerProvider(singletonCImpl).get());
      BaseViewModelInjector.injectLaiReceiver(vm, AppComponentImpl.laiReceiverProvider(singletonCImpl).get());
      BaseViewModelInjector.injectObservableStates(vm, AppComponentImpl.observableStatesProvider(singletonCImpl).get());
      BaseViewModelInjector.injectAppSettingsDao(vm, AppComponentImpl.appSettingsDaoProvider(singletonCImpl).get());
      BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, AppComponentImpl.featureAvailabilityCheckerProvider(singletonCImpl).get());
      // Returning the argument lets the static bridges and other callers use the injected instance
      // directly, without keeping a separate reference.
      return vm;
    }
  }
}
