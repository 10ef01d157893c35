/*
 * Fills in the dependencies of view models that have already been constructed. A private nested
 * ViewModelComponent keeps a reference to an AppComponentImpl, the singleton component, and to an
 * ActivityRetainedComponent. Each of its inject methods takes a view model, passes it through the
 * static setters on BaseViewModelInjector with values read from the singleton component's
 * providers, and returns the same object. The address view model then gets extra setters from
 * BaseAddressVMSetters. Static bridge methods let callers outside the nested class reach its
 * private instance methods, and a factory method builds a new UserEventsRepositoryImpl from the
 * app context and DAOs.
 */
package app.injection;

import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.manager.SessionManager;
import com.priveren.vc.common.manager.SharedState;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.repository.userEvents.UserEventsRepository;
import com.priveren.vc.common.repository.userEvents.UserEventsRepositoryImpl;
import com.priveren.vc.common.service.sync.LC3SyncService;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.ui.resource.player.PlayerVM;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import com.priveren.vc.nonsamd.ui.about.AboutVM;
import com.priveren.vc.nonsamd.ui.accident.AccidentVM;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.marketingconsent.MarketingConsentSupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalConfigurator;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator;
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
import com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaOnboarding;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.profile.contact.ContactVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateConfigurator;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM;
import com.priveren.vc.nonsamd.ui.signin.SignInVM;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineConfigurator;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM;
import com.priveren.vc.samd.ui.setupplan.SetUpPlanVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionVM;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.unableToSetUp.UnableToSetUpPlanVM;
import commands.CommandHandler;
import controller.NavigationController;
import app.dao.AppSettingsDao;
import app.dao.ConditionsDao;
import app.dao.UserEventsDao;
import data.DataSource;
import flare.LC3DatabaseProvider;
import di.IoDispatcherProvider_Factory;
import entries.EntryRepo;
import events.EventBus;
import loading.LoadingController;
import navigation.Navigator;
import network.NetworkHelper;
import state.StateHelper;
import app.studycode.StudyCodeRepository;

/**
 * Outer holder whose only member here is the private ViewModelComponent. Because that class is
 * private, only code inside AppComponent can name it or call its static bridges.
 */
public final class AppComponent {

    /**
     * Each instance is tied to exactly one singleton component and one activity-retained
     * component, both fixed at construction. Every dependency that the inject methods below set is
     * resolved through the singleton component at the moment of injection, not when the component
     * is built.
     */
    private static final class ViewModelComponent extends BaseComponent {
        /**
         * Holds one field per view model type, each typed as vg.a_2 with that view model as its
         * argument. The methods shown here neither read nor assign any of these fields.
         */
        private vg.a_2<DeleteAccountVM> deleteAccountVMProvider;
        private vg.a_2<EmailUpdateVM> emailUpdateVMProvider;
        private vg.a_2<SetUpPlanVM> setUpPlanVMProvider;
        private vg.a_2<SettingsMenuItemVM> settingsMenuItemVMProvider;
        private vg.a_2<FirstDoseSelectionVM> firstDoseSelectionVMProvider;
        private vg.a_2<SharpsAddressVM> sharpsAddressVMProvider;
        private vg.a_2<FlareVM> flareVMProvider;
        private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryVMProvider;
        private vg.a_2<GovtEnrollmentVM> govtEnrollmentVMProvider;
        private vg.a_2<SignInVM> signInVMProvider;
        private vg.a_2<SplashVM> splashVMProvider;
        private vg.a_2<StayingOnScheduleVM> stayingOnScheduleVMProvider;
        private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledVMProvider;
        private vg.a_2<InstructionsOfUseVM> instructionsOfUseVMProvider;
        private vg.a_2<LegalVM> legalVMProvider;
        private vg.a_2<LogDoseManualVM> logDoseManualVMProvider;
        private vg.a_2<LogInjectionVM> logInjectionVMProvider;
        private vg.a_2<AboutLorriDexVM> aboutLorriDexVMProvider;
        private vg.a_2<AboutVM> aboutVMProvider;
        private vg.a_2<AccidentVM> accidentVMProvider;
        private vg.a_2<UpdateDosingScheduleVM> updateDosingScheduleVMProvider;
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
        private vg.a_2<CAIOfflineVM> caiOfflineVMProvider;
        private vg.a_2<CAISuccessVM> caiSuccessVMProvider;
        private vg.a_2<PlanVM> planVMProvider;
        private vg.a_2<CarouselSymptomVM> carouselSymptomVMProvider;
        private vg.a_2<PlayerVM> playerVMProvider;
        private vg.a_2<ComingSoonVM> comingSoonVMProvider;
        private vg.a_2<ProfileAddressVM> profileAddressVMProvider;
        private vg.a_2<CommunicationAlertsVM> communicationAlertsVMProvider;
        private vg.a_2<ConditionVM> conditionVMProvider;
        private vg.a_2<ConfirmDuplicateEntryVM> confirmDuplicateEntryVMProvider;
        private vg.a_2<ContactVM> contactVMProvider;
        private vg.a_2<ResetEmailSuccessVM> resetEmailSuccessVMProvider;
        /**
         * Points back to this same instance. Field initializers run after the BaseComponent
         * constructor returns and before the constructor body below, so this field is already set
         * while that body runs.
         */
        private final ViewModelComponent viewModelComponent = this;
        /**
         * The source of every shared dependency in the inject methods. Each use goes through a
         * static AppComponentImpl accessor that takes this component as its argument, and then
         * calls get() on the result.
         */
        private final AppComponentImpl singletonComponent;
        /**
         * The parent activity-retained component given at construction. It is final and is never
         * reassigned after the constructor.
         */
        private final ActivityRetainedComponent activityRetainedComponent;

        /**
         * A private constructor, so only code inside AppComponent can create a ViewModelComponent.
         * It stores both parents without checking them, so the values passed in are the ones that
         * every later inject call relies on.
         */
        private ViewModelComponent(AppComponentImpl singletonComponent,
                ActivityRetainedComponent activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Mutates vm in place through the shared BaseViewModelInjector setters and returns the
         * same reference, so a caller can inject and use the result in one expression. Each
         * dependency is fetched with get() at the moment of the call, so whether two view models
         * share an instance depends on the provider, not on this method. Each value is cast to the
         * setter's type, and a provider that yields another type fails here with a
         * ClassCastException.
         */
        private AutoLoggingSettingsVM injectAutoLoggingSettingsVM(AutoLoggingSettingsVM vm) {
            BaseViewModelInjector.setErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.lc3ErrorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(vm, (Navigator) AppComponentImpl.navigatorProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(vm, (EventBus) AppComponentImpl.eventBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(vm, (NetworkHelper) AppComponentImpl.networkHelperProvider(singletonComponent).get());
            // The slot for the user-events handler is filled with the EntryRepo from
            // entryRepoProvider. This is a separate object from the UserEventsRepository set a few
            // lines below, so changing one does not change the other.
            BaseViewModelInjector.setUserEventsHandler(vm, (EntryRepo) AppComponentImpl.entryRepoProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(vm, (LoadingController) AppComponentImpl.loadingControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(vm, (StateHelper) AppComponentImpl.stateHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(vm, (NavigationController) AppComponentImpl.navigationControllerProvider(singletonComponent).get());
            // This is the only dependency in the sequence that is not read through the singleton
            // component. It comes from a static factory call made each time a view model is
            // injected.
            BaseViewModelInjector.setCoroutineDispatcher(vm, IoDispatcherProvider_Factory.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(vm, (CommandHandler) AppComponentImpl.commandHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(vm, (LC3SyncService) AppComponentImpl.lc3SyncServiceProvider(singletonComponent).get());
            // Takes the repository from userEventsRepositoryProvider. It does not come from the
            // local userEventsRepositoryImpl method, so a change to that method does not affect
            // what view models receive here.
            BaseViewModelInjector.setUserEventsRepository(vm, (UserEventsRepository) AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(vm, (SharedState) AppComponentImpl.sharedStateProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(vm, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setAppSettingsDao(vm, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(vm, (LC3DatabaseProvider) AppComponentImpl.lc3DatabaseProviderProvider(singletonComponent).get());
            // The session manager is the last base setter, and after it the method hands back the
            // same vm it received. Any new dependency added to BaseViewModelInjector must also be
            // added to each inject method in this class, because each one repeats the full list of
            // setters.
            BaseViewModelInjector.setSessionManager(vm, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
            return vm;
        }

        /**
         * Runs the same sequence of base setters as the auto-logging injector, in the same order
         * and from the same providers. A phone-number view model therefore gets nothing beyond the
         * common dependencies.
         */
        private PhoneNumberVM injectPhoneNumberVM(PhoneNumberVM vm) {
            BaseViewModelInjector.setErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.lc3ErrorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(vm, (Navigator) AppComponentImpl.navigatorProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(vm, (EventBus) AppComponentImpl.eventBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(vm, (NetworkHelper) AppComponentImpl.networkHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(vm, (EntryRepo) AppComponentImpl.entryRepoProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(vm, (LoadingController) AppComponentImpl.loadingControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(vm, (StateHelper) AppComponentImpl.stateHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(vm, (NavigationController) AppComponentImpl.navigationControllerProvider(singletonComponent).get());
            // As in the other injectors, the coroutine dispatcher comes from the static factory
            // and not from the singleton component.
            BaseViewModelInjector.setCoroutineDispatcher(vm, IoDispatcherProvider_Factory.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(vm, (CommandHandler) AppComponentImpl.commandHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(vm, (LC3SyncService) AppComponentImpl.lc3SyncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(vm, (UserEventsRepository) AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(vm, (SharedState) AppComponentImpl.sharedStateProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(vm, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setAppSettingsDao(vm, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(vm, (LC3DatabaseProvider) AppComponentImpl.lc3DatabaseProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(vm, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
            return vm;
        }

        /**
         * Gives the waiting-room view model only the common base dependencies, using the same
         * setters in the same order as the other plain injectors. The populated vm is returned so
         * the caller can keep using it.
         */
        private WaitingRoomVM injectWaitingRoomVM(WaitingRoomVM vm) {
            BaseViewModelInjector.setErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.lc3ErrorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(vm, (Navigator) AppComponentImpl.navigatorProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(vm, (EventBus) AppComponentImpl.eventBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(vm, (NetworkHelper) AppComponentImpl.networkHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(vm, (EntryRepo) AppComponentImpl.entryRepoProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(vm, (LoadingController) AppComponentImpl.loadingControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(vm, (StateHelper) AppComponentImpl.stateHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(vm, (NavigationController) AppComponentImpl.navigationControllerProvider(singletonComponent).get());
            // The dispatcher is resolved through the static factory here as well. Every other
            // value in this method is read through singletonComponent.
            BaseViewModelInjector.setCoroutineDispatcher(vm, IoDispatcherProvider_Factory.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(vm, (CommandHandler) AppComponentImpl.commandHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(vm, (LC3SyncService) AppComponentImpl.lc3SyncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(vm, (UserEventsRepository) AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(vm, (SharedState) AppComponentImpl.sharedStateProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(vm, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setAppSettingsDao(vm, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(vm, (LC3DatabaseProvider) AppComponentImpl.lc3DatabaseProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(vm, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
            return vm;
        }

        /**
         * Builds a new UserEventsRepositoryImpl on each call, since nothing is cached in a field.
         * The application context, the user-events DAO, the conditions DAO, the loading controller
         * and the study-code repository are passed in that order, which must match the
         * constructor's parameter order. Swapping the two DAO arguments would not compile, because
         * their types differ.
         */
        private UserEventsRepositoryImpl userEventsRepositoryImpl() {
            return new UserEventsRepositoryImpl(AppComponentImpl.applicationContext(singletonComponent),
                    (UserEventsDao) AppComponentImpl.userEventsDaoProvider(singletonComponent).get(),
                    (ConditionsDao) AppComponentImpl.conditionsDaoProvider(singletonComponent).get(),
                    (LoadingController) AppComponentImpl.loadingControllerProvider(singletonComponent).get(),
                    (StudyCodeRepository) AppComponentImpl.studyCodeRepositoryProvider(singletonComponent).get());
        }

        // Static bridges so that other parts of the component can reach the private members.
        static HipaaOnboarding getHipaaSigningConfigurator(ViewModelComponent component) {
            // Returns whatever the component's provideHipaaSigningConfigurator method returns,
            // typed as HipaaOnboarding. The method is static, so the caller must supply the
            // component instance.
            return component.provideHipaaSigningConfigurator();
        }

        static MarketingConsentSupportVM injectMarketingConsentSupport(ViewModelComponent component,
                MarketingConsentSupportVM vm) {
            // Passes the view model to the instance injector for marketing consent and returns its
            // result. The same vm reference is handed back only if that injector returns its
            // argument.
            return component.injectMarketingConsentSupportVm(vm);
        }

        static UnableToSetUpPlanVM injectUnableToSetUpPlanVM(ViewModelComponent component, UnableToSetUpPlanVM vm) {
            // Delegates to the private injectUnableToSetUpPlan method and returns its result
            // unchanged.
            return component.injectUnableToSetUpPlan(vm);
        }

        static SymptomBaselineConfigurator getSymptomBaselineConfigurator(ViewModelComponent component) {
            // Each call runs createSymptomBaselineConfigurator on the given component. Whether
            // callers get a new configurator each time is decided by that method.
            return component.createSymptomBaselineConfigurator();
        }

        /**
         * First applies the same base setters as the plain injectors, then applies the
         * address-specific setters from BaseAddressVMSetters. The base part must stay identical to
         * the other injectors so that address view models are not left without a common
         * dependency.
         */
        private BaseAddressVM injectBaseAddressVM(BaseAddressVM vm) {
            BaseViewModelInjector.setErrorConfigurator(vm, (LC3ErrorConfigurator) AppComponentImpl.lc3ErrorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(vm, (Navigator) AppComponentImpl.navigatorProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(vm, (EventBus) AppComponentImpl.eventBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(vm, (NetworkHelper) AppComponentImpl.networkHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(vm, (EntryRepo) AppComponentImpl.entryRepoProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(vm, (LoadingController) AppComponentImpl.loadingControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(vm, (StateHelper) AppComponentImpl.stateHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(vm, (NavigationController) AppComponentImpl.navigationControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineDispatcher(vm, IoDispatcherProvider_Factory.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(vm, (CommandHandler) AppComponentImpl.commandHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(vm, (LC3SyncService) AppComponentImpl.lc3SyncServiceProvider(singletonComponent).get());
            // The user-events repository for this address view model is also taken from the
            // provider, not from the local userEventsRepositoryImpl factory.
            BaseViewModelInjector.setUserEventsRepository(vm, (UserEventsRepository) AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            // The base settings repository is read here, and the same provider is read again for
            // BaseAddressVMSetters further down. These are two separate get() calls, so the two
            // fields hold the same object only if the provider returns a shared instance.
            BaseViewModelInjector.setSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(vm, (PreferenceManager) AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(vm, (CAIManager) AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(vm, (SharedState) AppComponentImpl.sharedStateProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(vm, (DataSource) AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(vm, (BaseUtilityProvider) AppComponentImpl.baseUtilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(vm, (androidx.work.q_2) AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(vm, (LAIReceiver) AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setAppSettingsDao(vm, (AppSettingsDao) AppComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(vm, (LC3DatabaseProvider) AppComponentImpl.lc3DatabaseProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(vm, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
            // From here on, the setters are specific to BaseAddressVM and fill fields that the
            // base injector does not touch. The onboarding configurator comes first, and it comes
            // from its own provider on the singleton component.
            BaseAddressVMSetters.setOnboardingConfigurator(vm, (OnboardingConfigurator) AppComponentImpl.onboardingConfiguratorProvider(singletonComponent).get());
            // The CSP repository for the address flow, read from cspRepositoryProvider and cast to
            // CspRepository.
            BaseAddressVMSetters.setCspRepository(vm,
                    (CspRepository) AppComponentImpl.cspRepositoryProvider(singletonComponent).get());
            // The user repository, cast to UserRepository. A provider that yields another type
            // would fail here with a ClassCastException.
            BaseAddressVMSetters.setUserRepository(vm,
                    (UserRepository) AppComponentImpl.userRepositoryProvider(singletonComponent).get());
            // The configurator for updating user information, taken from its own provider on the
            // singleton component.
            BaseAddressVMSetters.setUserInformationUpdateConfigurator(vm, (UserInformationUpdateConfigurator) AppComponentImpl.userInformationUpdateConfiguratorProvider(singletonComponent).get());
            // Repeats the AppSettingsRepository lookup for the address-specific field. See the
            // note on the base settings repository above about whether both fields get the same
            // object.
            BaseAddressVMSetters.setAppSettingsRepository(vm, (AppSettingsRepository) AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            // The sharps-disposal configurator is the last setter. Once it is set, the fully
            // populated address view model is returned to the caller.
            BaseAddressVMSetters.setSharpsDisposalConfigurator(vm, (SharpsDisposalConfigurator) AppComponentImpl.sharpsDisposalConfiguratorProvider(singletonComponent).get());
            return vm;
        }
    }
}
