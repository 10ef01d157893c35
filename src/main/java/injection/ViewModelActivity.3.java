/*
 * Fills already created screen view models with their dependencies through direct setter calls.
 * The nested component is built with the app-wide component and a parent component. Each inject
 * method takes a view model, writes every base member through BaseViewModelInjector, and returns
 * that same object. The address view model then also gets its own members through
 * BaseAddressVMSetters. Two create methods build new configuration objects from the shared config
 * manager instead of filling an existing instance. Every value is fetched at injection time by
 * calling get() on a provider field of the app-wide component, so that component must be fully set
 * up before any method here runs.
 */
package injection;

import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.faq.FaqVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalConfigurator;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVMSetters;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.profile.ProfileVM;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.InjectionConfig;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;
import app.di.IoDispatcherProvider;

/**
 * Declares no fields or methods of its own and only encloses the private static component class.
 * Because that class is static, it can be created without any ViewModelActivity instance.
 */
public final class ViewModelActivity {

  // Holds the view model providers and fills in the view models' injected members.
  private static final class ViewModelComponent extends BaseComponent {

    /**
     * Each field from here down to contactVMProvider is a slot typed by one view model class.
     * These are non-final fields, so they start as null and may be assigned after construction.
     */
    private vg.a_2<DeleteAccountVM> deleteAccountVMProvider;

    private vg.a_2<EmailUpdateVM> emailUpdateVMProvider;

    private vg.a_2<SetUpPlanVM> setUpPlanVMProvider;

    private vg.a_2<FaqVM> faqVMProvider;

    private vg.a_2<SettingsMenuItemVM> settingsMenuItemVMProvider;

    private vg.a_2<FirstDoseSelectionVM> firstDoseSelectionVMProvider;

    private vg.a_2<SetupMedicationReminderVM> setupMedicationReminderVMProvider;

    private vg.a_2<SharpsAddressVM> sharpsAddressVMProvider;

    private vg.a_2<FlareVM> flareVMProvider;

    private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;

    private vg.a_2<GovtEnrollmentVM> govtEnrollmentVMProvider;

    private vg.a_2<SplashVM> splashVMProvider;

    private vg.a_2<StayingOnScheduleVM> stayingOnScheduleVMProvider;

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

    private vg.a_2<ContactVM> contactVMProvider;

    /**
     * Holds a final reference to this component, fixed at construction, so it always equals this.
     */
    private final ViewModelComponent self = this;

    /**
     * The app-wide component that every inject and create method reads from. Each dependency comes
     * from calling get() on one of its provider fields, so none of those fields may be null when a
     * method here runs, or a NullPointerException is thrown at that call.
     */
    private final AppComponentImpl singletonComponent;

    /**
     * The parent component passed in at construction. Because it is final, it stays the same for
     * the whole life of this component.
     */
    private final ParentComponentImpl parentComponent;

    /**
     * The constructor only stores the two components and fetches no dependency. A failure inside a
     * provider therefore shows up later, at the first inject or create call that reaches it, not
     * when the component is built.
     */
    ViewModelComponent(AppComponentImpl singletonComponent, ParentComponentImpl parentComponent) {
      this.singletonComponent = singletonComponent;
      this.parentComponent = parentComponent;
    }

    // Base view model members first, then the address view model's own.
    private ProfileAddressVM injectProfileAddressVM(ProfileAddressVM instance) {
      // The ProfileAddressVM is changed in place, one member per setter. The 23 base setter calls
      // that start here run in the same order in all four inject methods. Any change to the base
      // members has to be made in every one of them to keep the view models wired alike.
      BaseViewModelInjector.setErrorConfigurator(instance, singletonComponent.lC3ErrorConfiguratorProvider.get());
      BaseViewModelInjector.setNavigator(instance, singletonComponent.accountRepositoryImplProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonComponent.authRepositoryProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonComponent.symptomRepositoryImplProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonComponent.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonComponent.dosageRepositoryImplProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonComponent.liveDataBusProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonComponent.providePreferenceStoreProvider.get());
      // The coroutine dispatcher is the one value not read from singletonComponent. It comes from
      // a static call, so there is no provider field to set up for it.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, singletonComponent.syncGateProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonComponent.lC3SyncServiceProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonComponent.userEventRepositoryImplProvider.get());
      // appSettingsRepositoryImplProvider is read here and read again for setAppSettingsRepository
      // below. Whether the two get() calls return one shared object depends on that provider.
      BaseViewModelInjector.setSettingsRepository(instance, singletonComponent.appSettingsRepositoryImplProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonComponent.preferenceManagerProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonComponent.cAIManagerProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonComponent.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonComponent.dataSourceProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonComponent.baseUtilityProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonComponent.provideWorkManagerProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonComponent.provideLaiReceiverProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonComponent.appSettingsDaoProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonComponent.flareRepositoryImplProvider.get());
      BaseViewModelInjector.setSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      // The six setters from here on write members that only the address view model receives. None
      // of the other three inject methods call BaseAddressVMSetters.
      BaseAddressVMSetters.setOnboardingConfigurator(instance, singletonComponent.onboardingConfiguratorProvider.get());
      BaseAddressVMSetters.setCspRepository(instance, singletonComponent.provideResourceRepositoryProvider.get());
      BaseAddressVMSetters.setUserRepository(instance, singletonComponent.userRepositoryProvider.get());
      BaseAddressVMSetters.setUserInformationUpdateConfigurator(instance, singletonComponent.userInformationUpdateConfiguratorProvider.get());
      BaseAddressVMSetters.setAppSettingsRepository(instance, singletonComponent.appSettingsRepositoryImplProvider.get());
      BaseAddressVMSetters.setSharpsDisposalConfigurator(instance, singletonComponent.sharpsDisposalConfiguratorProvider.get());
      // Returns the argument itself, not a copy, so the caller's reference and the result point to
      // the same filled object.
      return instance;
    }

    /**
     * Builds a new LegalConfigurator on every call, so no two callers share one. Java evaluates
     * the arguments left to right: configManagerProvider.get() runs first, then
     * createResearchConsentConfigurator().
     */
    private LegalConfigurator createLegalConfigurator() {
      return new LegalConfigurator(singletonComponent.configManagerProvider.get(), createResearchConsentConfigurator());
    }

    /**
     * Writes exactly the 23 base members and nothing else. After this method, only base members of
     * CommunicationAlertsVM have been set by this component.
     */
    private CommunicationAlertsVM injectCommunicationAlertsVM(CommunicationAlertsVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, singletonComponent.lC3ErrorConfiguratorProvider.get());
      BaseViewModelInjector.setNavigator(instance, singletonComponent.accountRepositoryImplProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonComponent.authRepositoryProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonComponent.symptomRepositoryImplProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonComponent.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonComponent.dosageRepositoryImplProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonComponent.liveDataBusProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonComponent.providePreferenceStoreProvider.get());
      // provideIoDispatcher is called again for each injection rather than being read once and
      // stored in a field of this component.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, singletonComponent.syncGateProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonComponent.lC3SyncServiceProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonComponent.userEventRepositoryImplProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonComponent.appSettingsRepositoryImplProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonComponent.preferenceManagerProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonComponent.cAIManagerProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonComponent.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonComponent.dataSourceProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonComponent.baseUtilityProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonComponent.provideWorkManagerProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonComponent.provideLaiReceiverProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonComponent.appSettingsDaoProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonComponent.flareRepositoryImplProvider.get());
      // The session manager is the last member set. If any get() above throws, the setters before
      // it have already run, and the instance is left partly filled with no rollback.
      BaseViewModelInjector.setSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      // Returns the same CommunicationAlertsVM it received, now with every base member written.
      return instance;
    }

    /**
     * Runs the same base sequence as the two methods above. ProfileVM gets nothing beyond it, so a
     * ProfileVM-only member would need its own setter call placed before the return.
     */
    private ProfileVM injectProfileVM(ProfileVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, singletonComponent.lC3ErrorConfiguratorProvider.get());
      BaseViewModelInjector.setNavigator(instance, singletonComponent.accountRepositoryImplProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonComponent.authRepositoryProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonComponent.symptomRepositoryImplProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonComponent.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonComponent.dosageRepositoryImplProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonComponent.liveDataBusProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonComponent.providePreferenceStoreProvider.get());
      // As in the other inject methods, the dispatcher is taken from the static call, not from a
      // provider field.
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, singletonComponent.syncGateProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonComponent.lC3SyncServiceProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonComponent.userEventRepositoryImplProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonComponent.appSettingsRepositoryImplProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonComponent.preferenceManagerProvider.get());
      BaseViewModelInjector.setCaiManager(instance, singletonComponent.cAIManagerProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonComponent.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonComponent.dataSourceProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonComponent.baseUtilityProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonComponent.provideWorkManagerProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonComponent.provideLaiReceiverProvider.get());
      BaseViewModelInjector.setCoroutineHelper(instance, singletonComponent.appSettingsDaoProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonComponent.flareRepositoryImplProvider.get());
      BaseViewModelInjector.setSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      // The caller gets back its own ProfileVM reference, now wired.
      return instance;
    }

    /**
     * Returns a new InjectionConfig built only from the config manager. Unlike
     * createLegalConfigurator, it needs no nested configurator, and each call gives a separate
     * object.
     */
    private InjectionConfig createCaiConfigurator() {
      return new InjectionConfig(singletonComponent.configManagerProvider.get());
    }

    /**
     * This is the fourth copy of the base sequence. It matches the first 23 calls of
     * injectProfileAddressVM, so ConditionVM reads every base member from the same app-wide
     * sources as the other view models.
     */
    private ConditionVM injectConditionVM(ConditionVM instance) {
      BaseViewModelInjector.setErrorConfigurator(instance, singletonComponent.lC3ErrorConfiguratorProvider.get());
      BaseViewModelInjector.setNavigator(instance, singletonComponent.accountRepositoryImplProvider.get());
      BaseViewModelInjector.setEventBus(instance, singletonComponent.authRepositoryProvider.get());
      BaseViewModelInjector.setNetworkHelper(instance, singletonComponent.symptomRepositoryImplProvider.get());
      BaseViewModelInjector.setUserEventsHandler(instance, singletonComponent.lorriDexRepositoryProvider.get());
      BaseViewModelInjector.setLoadingController(instance, singletonComponent.dosageRepositoryImplProvider.get());
      BaseViewModelInjector.setStateHelper(instance, singletonComponent.liveDataBusProvider.get());
      BaseViewModelInjector.setNavigationController(instance, singletonComponent.providePreferenceStoreProvider.get());
      BaseViewModelInjector.setCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModelInjector.setCommandHandler(instance, singletonComponent.syncGateProvider.get());
      BaseViewModelInjector.setSyncService(instance, singletonComponent.lC3SyncServiceProvider.get());
      BaseViewModelInjector.setUserEventsRepository(instance, singletonComponent.userEventRepositoryImplProvider.get());
      BaseViewModelInjector.setSettingsRepository(instance, singletonComponent.appSettingsRepositoryImplProvider.get());
      BaseViewModelInjector.setPreferenceManager(instance, singletonComponent.preferenceManagerProvider.get());
      // cAIManagerProvider is read through get() here just as in the other three methods. Whether
      // ConditionVM shares that object with other view models depends on the provider, not on this
      // method.
      BaseViewModelInjector.setCaiManager(instance, singletonComponent.cAIManagerProvider.get());
      BaseViewModelInjector.setSharedState(instance, singletonComponent.bluetoothPermissionHelperProvider.get());
      BaseViewModelInjector.setDataSource(instance, singletonComponent.dataSourceProvider.get());
      BaseViewModelInjector.setUtilityProvider(instance, singletonComponent.baseUtilityProvider.get());
      BaseViewModelInjector.setWorkManager(instance, singletonComponent.provideWorkManagerProvider.get());
      BaseViewModelInjector.setLaiReceiver(instance, singletonComponent.provideLaiReceiverProvider.get());
      // The coroutine helper comes from appSettingsDaoProvider, as in every inject method here.
      // Changing the source in only one method would give view models different helpers.
      BaseViewModelInjector.setCoroutineHelper(instance, singletonComponent.appSettingsDaoProvider.get());
      BaseViewModelInjector.setDbProvider(instance, singletonComponent.flareRepositoryImplProvider.get());
      BaseViewModelInjector.setSessionManager(instance, singletonComponent.sessionManagerProvider.get());
      // Returns the ConditionVM it was given, with all 23 base members now set and no
      // screen-specific members added.
      return instance;
    }
  }
}
