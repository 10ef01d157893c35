/*
 * Builds activity-level view-model wiring on top of one application-wide component, which is the
 * source for almost every dependency here. Five inject methods take a view model that has already
 * been built and set the same twenty-three base members on it through
 * BaseFragmentVM_MembersInjector, always in the same order. Each value comes from calling get() on
 * a provider taken from the application component, except the coroutine dispatcher, which comes
 * from IoDispatcherProvider. Two factory methods wrap the application component's configuration
 * manager in a new configurator object. Static access helpers forward to instance methods, so a
 * caller holding a component reference can reach them.
 */
package injection;

import com.priveren.vc.common.base.BaseFragmentVM_MembersInjector;
import com.priveren.vc.common.ui.common.TextFieldConfigurator;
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
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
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
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM;
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.InstructionVideoConfigurator;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM;
import com.priveren.vc.samd.ui.upnext.UpNextViewModel;
import com.priveren.vc.ui.dashboard.home.HomeConfigurator;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM;
import app.di.IoDispatcherProvider;

/**
 * Top-level holder whose only member in the code here is the private nested component, so all
 * behaviour sits in ViewModelComponent.
 */
public final class ViewModelActivity {
  // Holds the view-model providers and injects the shared base view-model dependencies.
  private static final class ViewModelComponent extends BaseViewModelComponent {
    /**
     * Application-wide component. Every call shaped like
     * AppComponentImpl.getX(singletonComponent).get() fetches from it, so all view models injected
     * through this component draw their base members from one shared source.
     */
    private final AppComponentImpl singletonComponent;

    /**
     * Activity-level component supplied by the creator along with the application one; being
     * final, it stays fixed for this component's whole lifetime.
     */
    private final ActivityComponent activityComponent;

    /**
     * Refers to this same instance. It is assigned during field initialization, before the
     * constructor body stores the other two fields, so it is never null once construction
     * finishes. Code that expects a component reference can receive this one.
     */
    private final ViewModelComponent viewModelComponent = this;

    /**
     * Stores both references without checking them. Because the fields are final, a component
     * stays bound to one application component and one activity component for its whole life;
     * switching either needs a new ViewModelComponent.
     */
    ViewModelComponent(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Provider fields follow, one for each listed view-model type, each typed with vg.a_2 over
     * that view model. They have no initializers, so each one starts as null.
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

    private vg.a_2<CAIOfflineVM> cAIOfflineVMProvider;

    private vg.a_2<CAISuccessVM> cAISuccessVMProvider;

    /**
     * Holds the PlanVM provider under the name dashboardActivityVMProvider. When tracing where
     * PlanVM is supplied, search by the type parameter rather than by a name built from the class.
     */
    private vg.a_2<PlanVM> dashboardActivityVMProvider;

    private vg.a_2<CarouselSymptomVM> carouselSymptomVMProvider;

    /**
     * Holds the PlayerVM provider under the name instructionVideoVMProvider, so the field name and
     * the view-model type do not line up one to one.
     */
    private vg.a_2<PlayerVM> instructionVideoVMProvider;

    private vg.a_2<ComingSoonVM> comingSoonVMProvider;

    private vg.a_2<ProfileAddressVM> profileAddressVMProvider;

    private vg.a_2<CommunicationAlertsVM> communicationAlertsVMProvider;

    private vg.a_2<ConditionVM> conditionVMProvider;

    private vg.a_2<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;

    private vg.a_2<CreateEmailPasswordVM> createEmailPasswordVMProvider;

    /**
     * Holds the ReviewEntryMedicationVM provider; the field name adds the word Activity, which the
     * type does not have.
     */
    private vg.a_2<ReviewEntryMedicationVM> reviewEntryMedicationActivityVMProvider;

    private vg.a_2<DeleteAccountVM> deleteAccountVMProvider;

    private vg.a_2<EmailUpdateVM> emailUpdateVMProvider;

    /**
     * Holds the SettingsMenuItemVM provider under the name moreMenuItemVMProvider; look it up by
     * its type.
     */
    private vg.a_2<SettingsMenuItemVM> moreMenuItemVMProvider;

    private vg.a_2<FlareVM> flareVMProvider;

    private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;

    private vg.a_2<GovtEnrollmentVM> govtEnrollmentVMProvider;

    private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;

    private vg.a_2<InstructionsOfUseVM> instructionsOfUseVMProvider;

    private vg.a_2<LegalVM> legalVMProvider;

    private vg.a_2<LogInfusionVM> logInfusionVMProvider;

    private vg.a_2<LogInjectionVM> logInjectionVMProvider;

    /**
     * Completes a PhotoTipsVM that has already been constructed by setting its base members one by
     * one, then returns the very object passed in. It builds nothing, so whoever calls it must
     * have created the instance first.
     */
    private PhotoTipsVM injectPhotoTipsVM(PhotoTipsVM instance) {
      // Each argument comes from get() on a provider fetched from the application component at the
      // moment of injection, so it is resolved on every call rather than cached in this component.
      // If any get() throws, the members set on earlier lines stay set and the instance is left
      // partly injected.
      BaseFragmentVM_MembersInjector.injectErrorConfigurator(instance, AppComponentImpl.getErrorConfigurator(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNavigator(instance, AppComponentImpl.getAccountRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectEventBus(instance, AppComponentImpl.getAuthRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNetworkHelper(instance, AppComponentImpl.getSymptomRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUserEventsHandler(instance, AppComponentImpl.getLorriDexRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectLoadingController(instance, AppComponentImpl.getDosageRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectStateHelper(instance, AppComponentImpl.getLiveDataBus(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNavigationController(instance, AppComponentImpl.getObservableStates(singletonComponent).get());
      // The coroutine dispatcher is the only one of the twenty-three values taken from a static
      // provider method instead of the application component, so it does not change when a
      // different application component is passed in.
      BaseFragmentVM_MembersInjector.injectCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseFragmentVM_MembersInjector.injectCommandHandler(instance, AppComponentImpl.getSyncGate(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSyncService(instance, AppComponentImpl.getSyncService(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUserEventsRepository(instance, AppComponentImpl.getUserEventRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSettingsRepository(instance, AppComponentImpl.getAppSettingsRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectPreferenceManager(instance, AppComponentImpl.getPreferenceManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectCaiManager(instance, AppComponentImpl.getCAIManager(singletonComponent).get());
      // Pairings go by line: each injector receives exactly the value written beside it, so
      // injectSharedState receives the Bluetooth permission helper. Renaming a getter or an
      // injector does not change what is set; only editing the argument does.
      BaseFragmentVM_MembersInjector.injectSharedState(instance, AppComponentImpl.getBluetoothPermissionHelper(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectDataSource(instance, AppComponentImpl.getDataSource(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUtilityProvider(instance, AppComponentImpl.getBaseUtilityProvider(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectWorkManager(instance, AppComponentImpl.getWorkManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectLaiReceiver(instance, AppComponentImpl.getLAIReceiver(singletonComponent).get());
      // As on the line above and below, the injector name and the getter name differ.
      // injectCoroutineHelper is given the app settings DAO, and nothing here converts it.
      BaseFragmentVM_MembersInjector.injectCoroutineHelper(instance, AppComponentImpl.getAppSettingsDao(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectDbProvider(instance, AppComponentImpl.getFlareRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSessionManager(instance, AppComponentImpl.getFeatureAvailabilityChecker(singletonComponent).get());
      // Returning the argument keeps the instance's identity, so the caller keeps working with the
      // object it constructed.
      return instance;
    }

    /**
     * Sets the same twenty-three base members on a WatchInstructionVideoVM, in the same order and
     * from the same sources as injectPhotoTipsVM. Any change to the shared base members must be
     * repeated in each inject method, or view models built here will end up with different wiring.
     */
    private WatchInstructionVideoVM injectWatchInstructionVideoVM(WatchInstructionVideoVM instance) {
      BaseFragmentVM_MembersInjector.injectErrorConfigurator(instance, AppComponentImpl.getErrorConfigurator(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNavigator(instance, AppComponentImpl.getAccountRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectEventBus(instance, AppComponentImpl.getAuthRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNetworkHelper(instance, AppComponentImpl.getSymptomRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUserEventsHandler(instance, AppComponentImpl.getLorriDexRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectLoadingController(instance, AppComponentImpl.getDosageRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectStateHelper(instance, AppComponentImpl.getLiveDataBus(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNavigationController(instance, AppComponentImpl.getObservableStates(singletonComponent).get());
      // As in the other inject methods, the dispatcher bypasses the application component and
      // comes from IoDispatcherProvider.
      BaseFragmentVM_MembersInjector.injectCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseFragmentVM_MembersInjector.injectCommandHandler(instance, AppComponentImpl.getSyncGate(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSyncService(instance, AppComponentImpl.getSyncService(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUserEventsRepository(instance, AppComponentImpl.getUserEventRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSettingsRepository(instance, AppComponentImpl.getAppSettingsRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectPreferenceManager(instance, AppComponentImpl.getPreferenceManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectCaiManager(instance, AppComponentImpl.getCAIManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSharedState(instance, AppComponentImpl.getBluetoothPermissionHelper(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectDataSource(instance, AppComponentImpl.getDataSource(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUtilityProvider(instance, AppComponentImpl.getBaseUtilityProvider(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectWorkManager(instance, AppComponentImpl.getWorkManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectLaiReceiver(instance, AppComponentImpl.getLAIReceiver(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectCoroutineHelper(instance, AppComponentImpl.getAppSettingsDao(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectDbProvider(instance, AppComponentImpl.getFlareRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSessionManager(instance, AppComponentImpl.getFeatureAvailabilityChecker(singletonComponent).get());
      // Hands back the same WatchInstructionVideoVM that was passed in, now carrying all
      // twenty-three members.
      return instance;
    }

    /**
     * Builds a new InstructionVideoConfigurator on every call around the configuration manager
     * from the application component. Nothing is kept in a field, so two calls yield two distinct
     * configurators built from whatever that provider returns each time.
     */
    private InstructionVideoConfigurator watchInstructionVideoConfigurator() {
      return new InstructionVideoConfigurator(AppComponentImpl.getConfigManager(singletonComponent).get());
    }

    /**
     * Static bridge that calls homeConfigurator() on the given component and returns its result
     * unchanged. Passing a null component throws NullPointerException at the call, before anything
     * is built.
     */
    static HomeConfigurator accessHomeConfigurator(ViewModelComponent viewModelComponent) {
      return viewModelComponent.homeConfigurator();
    }

    /**
     * Passes an existing MedicationAvailableVM to the given component's
     * injectMedicationAvailableVM and returns that method's result. The static form lets code that
     * holds only a component reference start injection without calling the instance method
     * directly.
     */
    static MedicationAvailableVM accessInjectMedicationAvailableVM(
        ViewModelComponent viewModelComponent, MedicationAvailableVM instance) {
      return viewModelComponent.injectMedicationAvailableVM(instance);
    }

    /**
     * Same forwarding pattern for UpNextViewModel: both arguments go straight through and the
     * result comes back as is, with no extra work in between.
     */
    static UpNextViewModel accessInjectUpNextViewModel(ViewModelComponent viewModelComponent,
        UpNextViewModel instance) {
      return viewModelComponent.injectUpNextViewModel(instance);
    }

    /**
     * Returns whatever textFieldConfigurator() on the given component produces; like the other
     * helpers it adds no caching or checks of its own.
     */
    static TextFieldConfigurator accessTextFieldConfigurator(ViewModelComponent viewModelComponent) {
      return viewModelComponent.textFieldConfigurator();
    }

    /**
     * Injects a BaseConfirmEntryVM with the same twenty-three members, order and sources as the
     * other inject methods. The parameter type is the base confirm-entry class, so any instance
     * whose static type is BaseConfirmEntryVM can be passed here.
     */
    private BaseConfirmEntryVM injectBaseConfirmEntryVM(BaseConfirmEntryVM instance) {
      BaseFragmentVM_MembersInjector.injectErrorConfigurator(instance, AppComponentImpl.getErrorConfigurator(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNavigator(instance, AppComponentImpl.getAccountRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectEventBus(instance, AppComponentImpl.getAuthRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNetworkHelper(instance, AppComponentImpl.getSymptomRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUserEventsHandler(instance, AppComponentImpl.getLorriDexRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectLoadingController(instance, AppComponentImpl.getDosageRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectStateHelper(instance, AppComponentImpl.getLiveDataBus(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNavigationController(instance, AppComponentImpl.getObservableStates(singletonComponent).get());
      // Dispatcher again comes from IoDispatcherProvider rather than from singletonComponent,
      // matching the other inject methods.
      BaseFragmentVM_MembersInjector.injectCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseFragmentVM_MembersInjector.injectCommandHandler(instance, AppComponentImpl.getSyncGate(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSyncService(instance, AppComponentImpl.getSyncService(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUserEventsRepository(instance, AppComponentImpl.getUserEventRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSettingsRepository(instance, AppComponentImpl.getAppSettingsRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectPreferenceManager(instance, AppComponentImpl.getPreferenceManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectCaiManager(instance, AppComponentImpl.getCAIManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSharedState(instance, AppComponentImpl.getBluetoothPermissionHelper(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectDataSource(instance, AppComponentImpl.getDataSource(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUtilityProvider(instance, AppComponentImpl.getBaseUtilityProvider(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectWorkManager(instance, AppComponentImpl.getWorkManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectLaiReceiver(instance, AppComponentImpl.getLAIReceiver(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectCoroutineHelper(instance, AppComponentImpl.getAppSettingsDao(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectDbProvider(instance, AppComponentImpl.getFlareRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSessionManager(instance, AppComponentImpl.getFeatureAvailabilityChecker(singletonComponent).get());
      // Returns the argument itself; a partial failure above leaves this line unreached and the
      // earlier members already set.
      return instance;
    }

    /**
     * Injects a PlanDetailsVM with the same twenty-three base members in the same fixed order.
     * Because each get() runs again here, any provider that builds a new object per call gives
     * this view model its own copy.
     */
    private PlanDetailsVM injectPlanDetailsVM(PlanDetailsVM instance) {
      BaseFragmentVM_MembersInjector.injectErrorConfigurator(instance, AppComponentImpl.getErrorConfigurator(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNavigator(instance, AppComponentImpl.getAccountRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectEventBus(instance, AppComponentImpl.getAuthRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNetworkHelper(instance, AppComponentImpl.getSymptomRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUserEventsHandler(instance, AppComponentImpl.getLorriDexRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectLoadingController(instance, AppComponentImpl.getDosageRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectStateHelper(instance, AppComponentImpl.getLiveDataBus(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNavigationController(instance, AppComponentImpl.getObservableStates(singletonComponent).get());
      // The dispatcher is the one value not fetched through singletonComponent, the same exception
      // as in every inject method here.
      BaseFragmentVM_MembersInjector.injectCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseFragmentVM_MembersInjector.injectCommandHandler(instance, AppComponentImpl.getSyncGate(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSyncService(instance, AppComponentImpl.getSyncService(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUserEventsRepository(instance, AppComponentImpl.getUserEventRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSettingsRepository(instance, AppComponentImpl.getAppSettingsRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectPreferenceManager(instance, AppComponentImpl.getPreferenceManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectCaiManager(instance, AppComponentImpl.getCAIManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSharedState(instance, AppComponentImpl.getBluetoothPermissionHelper(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectDataSource(instance, AppComponentImpl.getDataSource(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUtilityProvider(instance, AppComponentImpl.getBaseUtilityProvider(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectWorkManager(instance, AppComponentImpl.getWorkManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectLaiReceiver(instance, AppComponentImpl.getLAIReceiver(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectCoroutineHelper(instance, AppComponentImpl.getAppSettingsDao(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectDbProvider(instance, AppComponentImpl.getFlareRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSessionManager(instance, AppComponentImpl.getFeatureAvailabilityChecker(singletonComponent).get());
      // Returns the same PlanDetailsVM object, now fully set if no get() above threw.
      return instance;
    }

    /**
     * Injects a WebEnrollmentVM with the same base members as the other four inject methods. Its
     * configurator is built separately by webEnrollmentConfigurator, not set here.
     */
    private WebEnrollmentVM injectWebEnrollmentVM(WebEnrollmentVM instance) {
      BaseFragmentVM_MembersInjector.injectErrorConfigurator(instance, AppComponentImpl.getErrorConfigurator(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNavigator(instance, AppComponentImpl.getAccountRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectEventBus(instance, AppComponentImpl.getAuthRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNetworkHelper(instance, AppComponentImpl.getSymptomRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUserEventsHandler(instance, AppComponentImpl.getLorriDexRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectLoadingController(instance, AppComponentImpl.getDosageRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectStateHelper(instance, AppComponentImpl.getLiveDataBus(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectNavigationController(instance, AppComponentImpl.getObservableStates(singletonComponent).get());
      // Dispatcher source matches the other inject methods, so all five view models share the same
      // static dispatcher provider.
      BaseFragmentVM_MembersInjector.injectCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseFragmentVM_MembersInjector.injectCommandHandler(instance, AppComponentImpl.getSyncGate(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSyncService(instance, AppComponentImpl.getSyncService(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUserEventsRepository(instance, AppComponentImpl.getUserEventRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSettingsRepository(instance, AppComponentImpl.getAppSettingsRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectPreferenceManager(instance, AppComponentImpl.getPreferenceManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectCaiManager(instance, AppComponentImpl.getCAIManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSharedState(instance, AppComponentImpl.getBluetoothPermissionHelper(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectDataSource(instance, AppComponentImpl.getDataSource(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectUtilityProvider(instance, AppComponentImpl.getBaseUtilityProvider(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectWorkManager(instance, AppComponentImpl.getWorkManager(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectLaiReceiver(instance, AppComponentImpl.getLAIReceiver(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectCoroutineHelper(instance, AppComponentImpl.getAppSettingsDao(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectDbProvider(instance, AppComponentImpl.getFlareRepository(singletonComponent).get());
      BaseFragmentVM_MembersInjector.injectSessionManager(instance, AppComponentImpl.getFeatureAvailabilityChecker(singletonComponent).get());
      // Returns the argument, keeping the caller's reference valid for further use.
      return instance;
    }

    /**
     * Creates a new WebEnrollmentConfigurator on each call from the application component's
     * configuration manager, the same pattern as watchInstructionVideoConfigurator. Callers that
     * need one shared configurator must keep the returned object themselves.
     */
    private WebEnrollmentConfigurator webEnrollmentConfigurator() {
      return new WebEnrollmentConfigurator(AppComponentImpl.getConfigManager(singletonComponent).get());
    }
  }
}
