/*
 * Builds and fills view models for one activity's dependency component. The component keeps the
 * app-wide component and the activity component it was created with, and holds one provider field
 * per view model type. Those fields stay null until an init step assigns each one a
 * SwitchingProvider tagged with its own integer id. Several injection methods take a view model
 * that is already built, write the shared base-view-model fields into it, and hand back that same
 * object. Every one of those fields is fetched from the app-wide component, except the coroutine
 * dispatcher, which comes from a static call. Static accessor methods let callers that hold only a
 * component reference reach its private create and inject methods.
 */
package injection;

import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.BaseViewModel_MembersInjector;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.LC3SessionManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.manager.SharedStateManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.repository.userEvents.UserEventsRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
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
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.notenrolled.InjectionSupportNotEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramSupportConfig;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.UpdateCarouselSymptomsVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.success.SuccessVM;
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentVM;
import com.priveren.vc.nonsamd.ui.phototips.PhotoTipsVM;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactConfigurator;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.security.SecurityConfig;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM;
import com.priveren.vc.nonsamd.ui.summaryBanner.SummaryBannerVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineConfigurator;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentVM;
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM;
import com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoomError.WaitingRoomErrorVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateLoggedDoseVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM;
import com.priveren.vc.samd.ui.topical.TopicalVM;
import com.priveren.vc.samd.ui.upnext.UpNextViewModel;

import command.BaseCommandHandler;
import coroutines.CoroutineHelper;
import data.DataRepository;
import flare.FlareDao;
import app.di.IoDispatcherProvider;
import eventbus.EventBus;
import loading.LoadingController;
import nav.Navigator;
import navigation.NavigationController;
import network.NetworkHelper;
import state.StateHelper;
import userevents.UserEventsHandler;

/**
 * Outer holder class, declared final and never instantiated here, whose only member is the private
 * nested component below.
 */
public final class ViewModelActivity {

  /**
   * Per-activity component that keeps references to its two parent components. Each view model
   * provider and each injection routine reads its dependencies through those references, so a
   * component is only usable after the constructor has stored both of them.
   */
  private static final class ViewModelComponent extends BaseComponent {
    /**
     * Holds this same component so it can be handed to every SwitchingProvider. A field
     * initializer runs before the constructor body, so the field is already non-null when any init
     * method reads it.
     */
    private final ViewModelComponent self = this;

    /**
     * App-wide component that supplies every base view model dependency except the coroutine
     * dispatcher. Each access goes through a static AppComponentImpl method that takes this
     * reference and returns a provider whose get() is called on the spot.
     */
    private final AppComponentImpl singletonComponent;

    /**
     * Activity component passed, together with the app-wide component and self, into each
     * SwitchingProvider, so a provider can reach the same three components this object sees.
     */
    private final ActivityComponent activityComponent;

    /**
     * Stores both parents and does nothing else. Every provider field is still null when the
     * constructor returns, so initRemainingProviders, and whatever assigns the other fields, must
     * run before any of them is read.
     */
    ViewModelComponent(AppComponentImpl singletonComponent, ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Provider fields are not final and start out null. Each one is assigned at most once by an
     * init method, so reading a field before that method runs gives null rather than a provider.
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

    private vg.a_2<LogInfusionVM> logInfusionProvider;

    /**
     * Providers that are read later must be assigned to exactly one field per view model type.
     * Sharing one provider object between two fields would make both return the same kind of view
     * model.
     */
    private vg.a_2<LogInjectionVM> logInjectionProvider;

    private vg.a_2<TopicalVM> topicalProvider;

    private vg.a_2<TreatmentVM> treatmentProvider;

    private vg.a_2<UnableToSetUpPlanVM> unableToSetUpPlanProvider;

    private vg.a_2<UpNextViewModel> upNextProvider;

    private vg.a_2<AboutLorriDexVM> aboutLorriDexProvider;

    private vg.a_2<UpdateCarouselSymptomsVM> updateCarouselSymptomsProvider;

    private vg.a_2<AboutVM> aboutProvider;

    private vg.a_2<UpdateDoseVM> updateDoseProvider;

    private vg.a_2<AccidentVM> accidentProvider;

    private vg.a_2<UpdateDosingScheduleVM> updateDosingScheduleProvider;

    private vg.a_2<AddPhotosVM> addPhotosProvider;

    private vg.a_2<UpdateInfusionVM> updateInfusionProvider;

    private vg.a_2<AddressVerificationVM> addressVerificationProvider;

    private vg.a_2<UpdateLoggedDoseVM> updateLoggedDoseProvider;

    private vg.a_2<AdjustInfusionVM> adjustInfusionProvider;

    private vg.a_2<UpdateUserNameVM> updateUserNameProvider;

    private vg.a_2<AepcVM> aepcProvider;

    private vg.a_2<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoProvider;

    private vg.a_2<UsageBlockerVM> usageBlockerProvider;

    private vg.a_2<AgeAttestationVM> ageAttestationProvider;

    private vg.a_2<UserInformationUpdateVM> userInformationUpdateProvider;

    private vg.a_2<AppGatewayVM> appGatewayProvider;

    private vg.a_2<PersonalVM> personalProvider;

    private vg.a_2<WaitingRoomErrorVM> waitingRoomErrorProvider;

    private vg.a_2<AutoLoggingSettingsVM> autoLoggingSettingsProvider;

    private vg.a_2<WaitingRoomVM> waitingRoomProvider;

    private vg.a_2<BaseAddressVM> baseAddressProvider;

    private vg.a_2<PhotoTipsVM> photoTipsProvider;

    private vg.a_2<WatchInstructionVideoVM> watchInstructionVideoProvider;

    private vg.a_2<BaseConfirmEntryVM> baseConfirmEntryProvider;

    /**
     * Its name ends in VmProvider, unlike its neighbours. Any code that looks up this field must
     * use the name exactly as written.
     */
    private vg.a_2<PlanDetailsVM> planDetailsVmProvider;

    private vg.a_2<WebEnrollmentVM> webEnrollmentProvider;

    private vg.a_2<BirthdayVM> birthdayProvider;

    private vg.a_2<WhatsNewVM> whatsNewProvider;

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
     * Writes the shared base fields into an already constructed UnableToSetUpPlanVM and returns
     * the same object so the caller can chain it. The same field list, in the same order, is
     * repeated in injectMedicationAvailableVM2, injectUpNext and injectAboutLorriDexVM2. When
     * a field is added to or removed from the base view model, every copy has to change together,
     * or one screen ends up with a field that is never set.
     */
    private UnableToSetUpPlanVM injectUnableToSetUpPlanVM2(UnableToSetUpPlanVM instance) {
      // Sets the error configurator first. The 23 setter calls that follow are independent of each
      // other, each fetching one dependency and writing it straight into the instance. Each call
      // does a fresh provider lookup followed by get(), so whether two view models share an object
      // depends on the app-wide provider, not on this method.
      BaseViewModel_MembersInjector.injectErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.provideErrorConfiguratorProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNavigator(instance, (Navigator) AppComponentImpl.provideNavigatorProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectEventBus(instance, (EventBus) AppComponentImpl.provideEventBusProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) AppComponentImpl.provideNetworkHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUserEventsHandler(instance, (UserEventsHandler) AppComponentImpl.provideUserEventHandlerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectLoadingController(instance, (LoadingController) AppComponentImpl.provideLoadingControllerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectStateHelper(instance, (StateHelper) AppComponentImpl.provideStateHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNavigationController(instance, (NavigationController) AppComponentImpl.provideNavigationControllerProvider(singletonComponent).get());
      // The dispatcher is the one base field not drawn from singletonComponent. It comes from the
      // static IoDispatcherProvider.provideIoDispatcher(), so changing which dispatcher a view
      // model runs on means changing that call, not the app-wide component.
      BaseViewModel_MembersInjector.injectCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModel_MembersInjector.injectCommandHandler(instance, (BaseCommandHandler) AppComponentImpl.provideBaseCommandHandlerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSyncService(instance, (LC3SyncService) AppComponentImpl.provideDataSyncProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUserEventsRepository(instance, (UserEventsRepository) AppComponentImpl.provideUserEventsRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.provideAppSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) AppComponentImpl.providePreferenceManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectCaiManager(instance, (CAIManager) AppComponentImpl.provideCAIManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSharedState(instance, (SharedStateManager) AppComponentImpl.provideSharedStateProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectDataSource(instance, (DataRepository) AppComponentImpl.provideDataRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.provideBaseUtilityProvider(singletonComponent).get());
      // The cast happens at run time. If the app-wide provider were rebound to return some other
      // type, the ClassCastException would be thrown here, during injection, and not when the
      // field is later used.
      BaseViewModel_MembersInjector.injectWorkManager(instance, (androidx.work.q_2) AppComponentImpl.provideWorkManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectLaiReceiver(instance, (LAIReceiver) AppComponentImpl.provideLAILogSuccessServiceProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectCoroutineHelper(instance, (CoroutineHelper) AppComponentImpl.provideCoroutineHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectDbProvider(instance, (FlareDao) AppComponentImpl.providesIFlareDaoProvider(singletonComponent).get());
      // Session manager is the last base field. A view model whose base fields are read during
      // construction would see nulls, because all of these setters run only after the instance
      // already exists.
      BaseViewModel_MembersInjector.injectSessionManager(instance, (LC3SessionManager) AppComponentImpl.provideLC3SessionManagerProvider(singletonComponent).get());
      // Returning the argument lets a caller write inject(new X(...)) as one expression. No copy
      // is made, and the caller's reference now carries the filled base fields.
      return instance;
    }

    /**
     * Builds a new SymptomBaselineConfigurator on every call, with no caching. Two calls therefore
     * give two distinct configurators, even though they may share the ConfigManager instance.
     */
    private SymptomBaselineConfigurator createSymptomBaselineConfigurator() {
      // Java evaluates arguments left to right, so the ConfigManager is fetched before
      // createMySymptomConfigurator runs. Any side effect in that helper happens after the config
      // lookup.
      return new SymptomBaselineConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get(), createMySymptomConfigurator());
    }

    /**
     * Static bridge that runs the component's private createContactConfigurator. A caller holding
     * only a component reference gets a fresh ContactConfigurator without needing an instance
     * method of its own.
     */
    static ContactConfigurator accessContactConfigurator(ViewModelComponent component) {
      return component.createContactConfigurator();
    }

    /**
     * Passes the already built view model to the private injectInjectionSupportEnrolledVM2 and
     * returns whatever that returns. The caller should keep the returned reference rather than
     * assume the argument was the one changed.
     */
    static InjectionSupportEnrolledVM injectInjectionSupportEnrolled(ViewModelComponent component,
        InjectionSupportEnrolledVM instance) {
      return component.injectInjectionSupportEnrolledVM2(instance);
    }

    /**
     * Same delegation for SuccessVM. The component argument picks which app-wide and activity
     * components feed the injected fields, so passing another activity's component would wire that
     * activity's dependencies in.
     */
    static SuccessVM injectSuccess(ViewModelComponent component, SuccessVM instance) {
      return component.injectSuccessVM2(instance);
    }

    /**
     * Static route to createSavingsProgramSupportConfig. It returns whatever the private factory
     * builds and keeps no result on the component.
     */
    static SavingsProgramSupportConfig accessSavingsProgramSupportConfig(
        ViewModelComponent component) {
      return component.createSavingsProgramSupportConfig();
    }

    // Creates the providers with switching ids 100 to 116.
    private void initRemainingProviders(androidx.lifecycle.a0_2 stateHandle, xf.c_2 lifecycle) {
      // Each of the 17 assignments differs only in its field and its integer. For example, topical
      // gets 100, treatment 101, and so on up to whatsNew at 116. Swapping two numbers would leave
      // each field holding a provider built with the other's id.
      topicalProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 100);
      treatmentProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 101);
      unableToSetUpPlanProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 102);
      upNextProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 103);
      updateCarouselSymptomsProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 104);
      updateDoseProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 105);
      updateDosingScheduleProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 106);
      updateInfusionProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 107);
      updateLoggedDoseProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 108);
      updateUserNameProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 109);
      usageBlockerProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 110);
      userInformationUpdateProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 111);
      waitingRoomErrorProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 112);
      waitingRoomProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 113);
      watchInstructionVideoProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 114);
      webEnrollmentProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 115);
      // The whatsNew provider takes the last id, 116. A new provider added to this method would
      // need an id outside 100 to 116, or it would repeat one already assigned.
      whatsNewProvider = new SwitchingProvider<>(singletonComponent, activityComponent, self, 116);
    }

    /**
     * Same base field sequence as the UnableToSetUpPlanVM routine, applied to
     * MedicationAvailableVM. No field specific to this view model is set here, so any such field
     * must be filled by its constructor or elsewhere.
     */
    private MedicationAvailableVM injectMedicationAvailableVM2(MedicationAvailableVM instance) {
      BaseViewModel_MembersInjector.injectErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.provideErrorConfiguratorProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNavigator(instance, (Navigator) AppComponentImpl.provideNavigatorProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectEventBus(instance, (EventBus) AppComponentImpl.provideEventBusProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) AppComponentImpl.provideNetworkHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUserEventsHandler(instance, (UserEventsHandler) AppComponentImpl.provideUserEventHandlerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectLoadingController(instance, (LoadingController) AppComponentImpl.provideLoadingControllerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectStateHelper(instance, (StateHelper) AppComponentImpl.provideStateHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNavigationController(instance, (NavigationController) AppComponentImpl.provideNavigationControllerProvider(singletonComponent).get());
      // The dispatcher again comes from the static call, so every view model filled by these
      // routines receives whatever provideIoDispatcher returns at the moment of injection.
      BaseViewModel_MembersInjector.injectCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModel_MembersInjector.injectCommandHandler(instance, (BaseCommandHandler) AppComponentImpl.provideBaseCommandHandlerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSyncService(instance, (LC3SyncService) AppComponentImpl.provideDataSyncProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUserEventsRepository(instance, (UserEventsRepository) AppComponentImpl.provideUserEventsRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.provideAppSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) AppComponentImpl.providePreferenceManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectCaiManager(instance, (CAIManager) AppComponentImpl.provideCAIManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSharedState(instance, (SharedStateManager) AppComponentImpl.provideSharedStateProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectDataSource(instance, (DataRepository) AppComponentImpl.provideDataRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.provideBaseUtilityProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectWorkManager(instance, (androidx.work.q_2) AppComponentImpl.provideWorkManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectLaiReceiver(instance, (LAIReceiver) AppComponentImpl.provideLAILogSuccessServiceProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectCoroutineHelper(instance, (CoroutineHelper) AppComponentImpl.provideCoroutineHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectDbProvider(instance, (FlareDao) AppComponentImpl.providesIFlareDaoProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSessionManager(instance, (LC3SessionManager) AppComponentImpl.provideLC3SessionManagerProvider(singletonComponent).get());
      // Returns the same MedicationAvailableVM it was given, with all 23 base fields written.
      return instance;
    }

    /**
     * Fills UpNextViewModel using the identical base field sequence. The method name has no VM2
     * suffix, so a search by that suffix will not find it.
     */
    private UpNextViewModel injectUpNext(UpNextViewModel instance) {
      BaseViewModel_MembersInjector.injectErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.provideErrorConfiguratorProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNavigator(instance, (Navigator) AppComponentImpl.provideNavigatorProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectEventBus(instance, (EventBus) AppComponentImpl.provideEventBusProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) AppComponentImpl.provideNetworkHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUserEventsHandler(instance, (UserEventsHandler) AppComponentImpl.provideUserEventHandlerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectLoadingController(instance, (LoadingController) AppComponentImpl.provideLoadingControllerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectStateHelper(instance, (StateHelper) AppComponentImpl.provideStateHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNavigationController(instance, (NavigationController) AppComponentImpl.provideNavigationControllerProvider(singletonComponent).get());
      // A dependency added to the base view model has to be added here too, or UpNextViewModel
      // would keep that field null while the other screens get a value.
      BaseViewModel_MembersInjector.injectCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModel_MembersInjector.injectCommandHandler(instance, (BaseCommandHandler) AppComponentImpl.provideBaseCommandHandlerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSyncService(instance, (LC3SyncService) AppComponentImpl.provideDataSyncProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUserEventsRepository(instance, (UserEventsRepository) AppComponentImpl.provideUserEventsRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.provideAppSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) AppComponentImpl.providePreferenceManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectCaiManager(instance, (CAIManager) AppComponentImpl.provideCAIManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSharedState(instance, (SharedStateManager) AppComponentImpl.provideSharedStateProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectDataSource(instance, (DataRepository) AppComponentImpl.provideDataRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.provideBaseUtilityProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectWorkManager(instance, (androidx.work.q_2) AppComponentImpl.provideWorkManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectLaiReceiver(instance, (LAIReceiver) AppComponentImpl.provideLAILogSuccessServiceProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectCoroutineHelper(instance, (CoroutineHelper) AppComponentImpl.provideCoroutineHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectDbProvider(instance, (FlareDao) AppComponentImpl.providesIFlareDaoProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSessionManager(instance, (LC3SessionManager) AppComponentImpl.provideLC3SessionManagerProvider(singletonComponent).get());
      // Gives back the caller's UpNextViewModel, now carrying all base dependencies.
      return instance;
    }

    /**
     * Builds a new TextFieldConfigurator from the app-wide ConfigManager on each call. It takes no
     * symptom or contact configurator, unlike createSymptomBaselineConfigurator.
     */
    private TextFieldConfigurator createTextFieldConfigurator() {
      return new TextFieldConfigurator((ConfigManager) AppComponentImpl.configManagerProvider(singletonComponent).get());
    }

    /**
     * Static bridge to the private createCreateEmailPasswordConfigurator. It adds no state and
     * returns the factory's result unchanged.
     */
    static CreateEmailPasswordConfigurator accessCreateEmailPasswordConfigurator(
        ViewModelComponent component) {
      return component.createCreateEmailPasswordConfigurator();
    }

    /**
     * Delegates the not-enrolled injection support view model to its private VM2 routine. This
     * mirrors injectInjectionSupportEnrolled for the enrolled case.
     */
    static InjectionSupportNotEnrolledVM injectInjectionSupportNotEnrolled(
        ViewModelComponent component, InjectionSupportNotEnrolledVM instance) {
      return component.injectInjectionSupportNotEnrolledVM2(instance);
    }

    /**
     * Passes SummaryBannerVM through injectSummaryBannerVM2 and returns its result, letting
     * callers outside the instance trigger field injection.
     */
    static SummaryBannerVM injectSummaryBanner(ViewModelComponent component,
        SummaryBannerVM instance) {
      return component.injectSummaryBannerVM2(instance);
    }

    /**
     * Static route to createSecurityConfig. Each call builds whatever that factory returns, and
     * nothing is cached on the component.
     */
    static SecurityConfig accessSecurityConfig(ViewModelComponent component) {
      return component.createSecurityConfig();
    }

    /**
     * Writes the shared base fields into AboutLorriDexVM in the same order as the other copies.
     * The fields come from singletonComponent only, so activityComponent plays no part here.
     */
    private AboutLorriDexVM injectAboutLorriDexVM2(AboutLorriDexVM instance) {
      BaseViewModel_MembersInjector.injectErrorConfigurator(instance, (LC3ErrorConfigurator) AppComponentImpl.provideErrorConfiguratorProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNavigator(instance, (Navigator) AppComponentImpl.provideNavigatorProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectEventBus(instance, (EventBus) AppComponentImpl.provideEventBusProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNetworkHelper(instance, (NetworkHelper) AppComponentImpl.provideNetworkHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUserEventsHandler(instance, (UserEventsHandler) AppComponentImpl.provideUserEventHandlerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectLoadingController(instance, (LoadingController) AppComponentImpl.provideLoadingControllerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectStateHelper(instance, (StateHelper) AppComponentImpl.provideStateHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectNavigationController(instance, (NavigationController) AppComponentImpl.provideNavigationControllerProvider(singletonComponent).get());
      // Same static dispatcher call as in every other base field routine. A test that swaps the
      // dispatcher must change IoDispatcherProvider, not the app-wide component.
      BaseViewModel_MembersInjector.injectCoroutineDispatcher(instance, IoDispatcherProvider.provideIoDispatcher());
      BaseViewModel_MembersInjector.injectCommandHandler(instance, (BaseCommandHandler) AppComponentImpl.provideBaseCommandHandlerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSyncService(instance, (LC3SyncService) AppComponentImpl.provideDataSyncProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUserEventsRepository(instance, (UserEventsRepository) AppComponentImpl.provideUserEventsRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSettingsRepository(instance, (AppSettingsRepository) AppComponentImpl.provideAppSettingsRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectPreferenceManager(instance, (PreferenceManager) AppComponentImpl.providePreferenceManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectCaiManager(instance, (CAIManager) AppComponentImpl.provideCAIManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSharedState(instance, (SharedStateManager) AppComponentImpl.provideSharedStateProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectDataSource(instance, (DataRepository) AppComponentImpl.provideDataRepositoryProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectUtilityProvider(instance, (BaseUtilityProvider) AppComponentImpl.provideBaseUtilityProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectWorkManager(instance, (androidx.work.q_2) AppComponentImpl.provideWorkManagerProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectLaiReceiver(instance, (LAIReceiver) AppComponentImpl.provideLAILogSuccessServiceProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectCoroutineHelper(instance, (CoroutineHelper) AppComponentImpl.provideCoroutineHelperProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectDbProvider(instance, (FlareDao) AppComponentImpl.providesIFlareDaoProvider(singletonComponent).get());
      BaseViewModel_MembersInjector.injectSessionManager(instance, (LC3SessionManager) AppComponentImpl.provideLC3SessionManagerProvider(singletonComponent).get());
      // Returns the passed AboutLorriDexVM after the session manager, the final base field, has
      // been set.
      return instance;
    }
  }
}
