/*
 * Sets up view models with their dependencies, as a component that sits beneath an app-wide
 * component and an activity component. The nested ViewModelComponent receives both parent
 * components at construction and keeps them for its whole life. Its private inject methods take a
 * view model that has already been built and fill it through a fixed run of BaseViewModelInjector
 * setters. Every value except the I/O dispatcher comes from a provider accessor on
 * AppComponentImpl, and the same object is returned. Static helpers take a component as an
 * argument and forward to its instance methods, and the create methods build a new helper object
 * on every call.
 */
package injection;

import com.priveren.vc.common.base.BaseViewModelInjector;
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM;
import com.priveren.vc.common.ui.dashboard.DashboardVM;
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM;
import com.priveren.vc.common.ui.dashboard.settings.SettingsMenuItemVM;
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
import com.priveren.vc.nonsamd.ui.onboarding.password.CreateEmailPasswordVM;
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.onboarding.webenrollment.WebEnrollmentHelper;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.whatsnew.WhatsNewVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.stayingOnSchedule.StayingOnScheduleVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.logdose.updateDose.UpdateDoseVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medicationreminder.MedicationReminderVM;
import com.priveren.vc.samd.ui.medicationreminder.updateReminder.MedicationReminderUpdateVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpConfigurator;
import com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM;
import com.priveren.vc.samd.ui.topical.TopicalConfigurator;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM;
import app.di.IoDispatcherProvider;

/**
 * Holder class only; it is final and declares no members besides the nested component, so it is
 * never subclassed or used on its own.
 */
public final class ViewModelActivity {

    /**
     * Declared private static, so it carries no hidden reference to an enclosing instance and only
     * code inside ViewModelActivity can name it. The inject and create methods below all read the
     * two parent components stored in its final fields.
     */
    private static final class ViewModelComponent extends BaseViewModelComponent {
        /**
         * One vg.a_2 field per view model type, told apart by the type argument. These fields are
         * not final, so the constructor does not fix them.
         */
        private vg.a_2<DashboardVM> dashboardVm;
        private vg.a_2<SafetyAndPurposeVM> safetyAndPurposeVm;
        private vg.a_2<DeleteAccountVM> deleteAccountProvider;
        private vg.a_2<SavingsProgramVM> savingsProgramVm;
        private vg.a_2<EmailUpdateVM> emailUpdateProvider;
        private vg.a_2<SettingsMenuItemVM> settingsMenuItemProvider;
        private vg.a_2<FlareVM> flareProvider;
        private vg.a_2<SharpsDisposalSummaryVM> sharpsDisposalSummaryProvider;
        private vg.a_2<GovtEnrollmentVM> govtEnrollmentProvider;
        private vg.a_2<StayingOnScheduleVM> stayingOnScheduleProvider;
        private vg.a_2<InjectionSupportEnrolledVM> injectionSupportEnrolledProvider;
        private vg.a_2<InstructionsOfUseVM> instructionsOfUseProvider;
        private vg.a_2<LegalVM> legalProvider;
        private vg.a_2<LogInfusionVM> logInfusionProvider;
        private vg.a_2<LogInjectionVM> logInjectionProvider;
        private vg.a_2<AboutLorriDexVM> aboutLorriDexProvider;
        private vg.a_2<AboutVM> aboutProvider;
        private vg.a_2<AccidentVM> accidentProvider;
        private vg.a_2<AddPhotosVM> addPhotosProvider;
        private vg.a_2<AddressVerificationVM> addressVerificationProvider;
        private vg.a_2<AdjustInfusionVM> adjustInfusionProvider;
        private vg.a_2<AepcVM> aepcProvider;
        private vg.a_2<OffLabelDoseLockoutInfoVM> offLabelDoseLockoutInfoProvider;
        private vg.a_2<AgeAttestationVM> ageAttestationProvider;
        private vg.a_2<AppGatewayVM> appGatewayProvider;
        private vg.a_2<PersonalVM> personalProvider;
        private vg.a_2<AutoLoggingSettingsVM> autoLoggingSettingsProvider;
        private vg.a_2<PhoneNumberVM> phoneNumberVm;
        private vg.a_2<BaseAddressVM> baseAddressProvider;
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
        private vg.a_2<CreateEmailPasswordVM> createEmailPasswordProvider;
        private vg.a_2<ReviewEntryMedicationVM> reviewEntryMedicationProvider;
        private final ViewModelComponent self = this;
        /**
         * App-wide component that supplies every service the inject and create methods pass on.
         * Because it is final, each injection done through one instance draws from the same
         * parent.
         */
        private final AppComponentImpl singletonComponent;
        /**
         * Final and set once in the constructor, like singletonComponent.
         */
        private final ActivityComponent activityComponent;

        /**
         * Only stores the two references and runs no checks. A caller must hand in a usable
         * singleton component before any inject or create method runs, because those methods pass
         * it to an AppComponentImpl accessor on every call.
         */
        ViewModelComponent(final AppComponentImpl singletonComponent, final ActivityComponent activityComponent) {
            this.singletonComponent = singletonComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * Static entry point that takes the component as an explicit argument. It calls the
         * matching instance method on that component and returns its result unchanged, so the
         * caller needs the component reference but not the instance method.
         */
        static AboutLorriDexVM injectAboutLorriDex(final ViewModelComponent component, final AboutLorriDexVM aboutLorriDexVM) {
            return component.injectAboutLorriDexVM(aboutLorriDexVM);
        }

        /**
         * Static bridge of the same shape for the medication reminder update view model: the
         * component comes in as a parameter and the call is forwarded with no extra work.
         */
        static MedicationReminderUpdateVM injectMedicationReminderUpdate(final ViewModelComponent component, final MedicationReminderUpdateVM medicationReminderUpdateVM) {
            return component.injectMedicationReminderUpdateVM(medicationReminderUpdateVM);
        }

        /**
         * Static forwarder for the carousel symptom update view model; it adds no logic around the
         * instance call.
         */
        static UpdateCarouselSymptomsVM injectUpdateCarouselSymptoms(final ViewModelComponent component, final UpdateCarouselSymptomsVM updateCarouselSymptomsVM) {
            return component.injectUpdateCarouselSymptomsVM(updateCarouselSymptomsVM);
        }

        /**
         * Static accessor for the topical configurator. It asks the given component and returns
         * whatever that component's topicalConfigurator method yields, with no caching at this
         * level.
         */
        static TopicalConfigurator provideTopicalConfigurator(final ViewModelComponent component) {
            return component.topicalConfigurator();
        }

        // Fills the base view model's injected dependencies from the singleton component.
        private BirthdayVM injectBirthday(final BirthdayVM birthdayVM) {
            // Each AppComponentImpl accessor is handed this component's singleton parent and
            // returns a provider. Calling get() here resolves the value at injection time, once
            // for each view model injected, not when ViewModelComponent is constructed.
            BaseViewModelInjector.setErrorConfigurator(birthdayVM, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(birthdayVM, AppComponentImpl.navigatorProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(birthdayVM, AppComponentImpl.eventBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(birthdayVM, AppComponentImpl.networkHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(birthdayVM, AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(birthdayVM, AppComponentImpl.loadingControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(birthdayVM, AppComponentImpl.stateHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(birthdayVM, AppComponentImpl.navigationControllerProvider(singletonComponent).get());
            // The dispatcher is the one value that does not come from the singleton component: it
            // comes from the static IoDispatcherProvider.provideIoDispatcher. Changing the app
            // component's bindings therefore leaves this setter unaffected.
            BaseViewModelInjector.setCoroutineDispatcher(birthdayVM, IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(birthdayVM, AppComponentImpl.commandHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(birthdayVM, AppComponentImpl.syncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(birthdayVM, AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            // The settings repository comes from appSettingsRepositoryProvider. The accessor's
            // name has an app prefix that the setter lacks, so search for both names when tracing
            // where it comes from.
            BaseViewModelInjector.setSettingsRepository(birthdayVM, AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(birthdayVM, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(birthdayVM, AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(birthdayVM, AppComponentImpl.sharedStateProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(birthdayVM, AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(birthdayVM, AppComponentImpl.utilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(birthdayVM, AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(birthdayVM, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineHelper(birthdayVM, AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(birthdayVM, AppComponentImpl.dbProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(birthdayVM, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
            // Returns the object it was given, now filled in, so a caller can inject and use the
            // view model in one expression.
            return birthdayVM;
        }

        /**
         * Runs the same 23 setters as the birthday injection, in the same order, on the plan
         * set-up failure view model. Each of these inject methods writes the run out in full, so a
         * base dependency added to BaseViewModelInjector must be added to every one of them by
         * hand.
         */
        private PlanSetUpFailureVM injectPlanSetUpFailure(final PlanSetUpFailureVM planSetUpFailureVM) {
            BaseViewModelInjector.setErrorConfigurator(planSetUpFailureVM, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(planSetUpFailureVM, AppComponentImpl.navigatorProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(planSetUpFailureVM, AppComponentImpl.eventBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(planSetUpFailureVM, AppComponentImpl.networkHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(planSetUpFailureVM, AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(planSetUpFailureVM, AppComponentImpl.loadingControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(planSetUpFailureVM, AppComponentImpl.stateHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(planSetUpFailureVM, AppComponentImpl.navigationControllerProvider(singletonComponent).get());
            // As in every inject method here, the dispatcher is fetched by a direct static call,
            // not through a get() on a provider taken from singletonComponent.
            BaseViewModelInjector.setCoroutineDispatcher(planSetUpFailureVM, IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(planSetUpFailureVM, AppComponentImpl.commandHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(planSetUpFailureVM, AppComponentImpl.syncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(planSetUpFailureVM, AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSettingsRepository(planSetUpFailureVM, AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(planSetUpFailureVM, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(planSetUpFailureVM, AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(planSetUpFailureVM, AppComponentImpl.sharedStateProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(planSetUpFailureVM, AppComponentImpl.dataSourceProvider(singletonComponent).get());
            // utilityProviderProvider is the accessor that returns a provider for the utility
            // provider object. The doubled word comes from joining the service name with the
            // accessor suffix.
            BaseViewModelInjector.setUtilityProvider(planSetUpFailureVM, AppComponentImpl.utilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(planSetUpFailureVM, AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(planSetUpFailureVM, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineHelper(planSetUpFailureVM, AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(planSetUpFailureVM, AppComponentImpl.dbProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(planSetUpFailureVM, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
            // The argument itself is handed back after all 23 setters have run.
            return planSetUpFailureVM;
        }

        /**
         * Same injection run again, this time for the what's-new view model. Keeping the setter
         * list identical across these methods means every view model built here sees the same set
         * of base services.
         */
        private WhatsNewVM injectWhatsNew(final WhatsNewVM whatsNewVM) {
            BaseViewModelInjector.setErrorConfigurator(whatsNewVM, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(whatsNewVM, AppComponentImpl.navigatorProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(whatsNewVM, AppComponentImpl.eventBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(whatsNewVM, AppComponentImpl.networkHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(whatsNewVM, AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(whatsNewVM, AppComponentImpl.loadingControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(whatsNewVM, AppComponentImpl.stateHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(whatsNewVM, AppComponentImpl.navigationControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineDispatcher(whatsNewVM, IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(whatsNewVM, AppComponentImpl.commandHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(whatsNewVM, AppComponentImpl.syncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(whatsNewVM, AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            // Takes a fresh get() on the app settings repository provider for this view model.
            // Whether that returns a shared instance depends on how the provider is scoped in
            // AppComponentImpl.
            BaseViewModelInjector.setSettingsRepository(whatsNewVM, AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(whatsNewVM, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(whatsNewVM, AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(whatsNewVM, AppComponentImpl.sharedStateProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(whatsNewVM, AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(whatsNewVM, AppComponentImpl.utilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(whatsNewVM, AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(whatsNewVM, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineHelper(whatsNewVM, AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(whatsNewVM, AppComponentImpl.dbProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(whatsNewVM, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
            // Returns the same instance it received, which lets a forwarding helper pass it
            // straight back to its caller.
            return whatsNewVM;
        }

        /**
         * Builds a new WebEnrollmentHelper with the new operator on every call and keeps nothing
         * in a field, so two calls yield two separate helpers.
         */
        private WebEnrollmentHelper createWebEnrollmentHelper() {
            // Argument order is configurator, user repository, preference manager, enrollment
            // settings. The first and last come from this component's own methods; the middle two
            // are resolved by calling get() on singleton-component providers at the moment of the
            // call.
            return new WebEnrollmentHelper(webEnrollmentConfigurator(), AppComponentImpl.userRepositoryProvider(singletonComponent).get(),
                    AppComponentImpl.preferenceManagerProvider(singletonComponent).get(), enrollmentSettingsProvider());
        }

        /**
         * Static forwarder for the about view model: it takes the component explicitly and returns
         * the instance method's result as is.
         */
        static AboutVM injectAbout(final ViewModelComponent component, final AboutVM aboutVM) {
            return component.injectAboutVM(aboutVM);
        }

        /**
         * Forwards medication reminder injection to the given component and returns that call's
         * result.
         */
        static MedicationReminderVM injectMedicationReminder(final ViewModelComponent component, final MedicationReminderVM medicationReminderVM) {
            return component.injectMedicationReminderVM(medicationReminderVM);
        }

        /**
         * Forwards update-dose injection to the given component; it adds no checks or setup of its
         * own.
         */
        static UpdateDoseVM injectUpdateDose(final ViewModelComponent component, final UpdateDoseVM updateDoseVM) {
            return component.injectUpdateDoseVM(updateDoseVM);
        }

        /**
         * Static accessor for the topical logging reminder configurator. The return type is
         * written fully qualified because it is not among the imports, and the value comes
         * straight from the component's own method.
         */
        static com.priveren.vc.samd.ui.topicalloggingreminder.TopicalLoggingReminderConfigurator provideTopicalLoggingReminderConfigurator(final ViewModelComponent component) {
            return component.topicalLoggingReminderConfigurator();
        }

        /**
         * Injection run for the offline CAI view model. It is line for line the same as the other
         * inject methods, so any change to one setter here should be made in all five.
         */
        private CAIOfflineVM injectCaiOffline(final CAIOfflineVM caiOfflineVM) {
            BaseViewModelInjector.setErrorConfigurator(caiOfflineVM, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(caiOfflineVM, AppComponentImpl.navigatorProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(caiOfflineVM, AppComponentImpl.eventBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(caiOfflineVM, AppComponentImpl.networkHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(caiOfflineVM, AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(caiOfflineVM, AppComponentImpl.loadingControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(caiOfflineVM, AppComponentImpl.stateHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(caiOfflineVM, AppComponentImpl.navigationControllerProvider(singletonComponent).get());
            // Dispatcher again set by the static provider call, matching the other view models;
            // only this line bypasses the singleton component.
            BaseViewModelInjector.setCoroutineDispatcher(caiOfflineVM, IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(caiOfflineVM, AppComponentImpl.commandHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(caiOfflineVM, AppComponentImpl.syncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(caiOfflineVM, AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setSettingsRepository(caiOfflineVM, AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(caiOfflineVM, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(caiOfflineVM, AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(caiOfflineVM, AppComponentImpl.sharedStateProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(caiOfflineVM, AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(caiOfflineVM, AppComponentImpl.utilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(caiOfflineVM, AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(caiOfflineVM, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineHelper(caiOfflineVM, AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(caiOfflineVM, AppComponentImpl.dbProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(caiOfflineVM, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
            // Hands back the offline view model after every base dependency has been set on it.
            return caiOfflineVM;
        }

        /**
         * Same injection run for the plan set-up success view model. Like the failure variant, it
         * takes its services only from singletonComponent and IoDispatcherProvider.
         */
        private PlanSetUpSuccessVM injectPlanSetUpSuccess(final PlanSetUpSuccessVM planSetUpSuccessVM) {
            BaseViewModelInjector.setErrorConfigurator(planSetUpSuccessVM, AppComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigator(planSetUpSuccessVM, AppComponentImpl.navigatorProvider(singletonComponent).get());
            BaseViewModelInjector.setEventBus(planSetUpSuccessVM, AppComponentImpl.eventBusProvider(singletonComponent).get());
            BaseViewModelInjector.setNetworkHelper(planSetUpSuccessVM, AppComponentImpl.networkHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsHandler(planSetUpSuccessVM, AppComponentImpl.userEventsHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setLoadingController(planSetUpSuccessVM, AppComponentImpl.loadingControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setStateHelper(planSetUpSuccessVM, AppComponentImpl.stateHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setNavigationController(planSetUpSuccessVM, AppComponentImpl.navigationControllerProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineDispatcher(planSetUpSuccessVM, IoDispatcherProvider.provideIoDispatcher());
            BaseViewModelInjector.setCommandHandler(planSetUpSuccessVM, AppComponentImpl.commandHandlerProvider(singletonComponent).get());
            BaseViewModelInjector.setSyncService(planSetUpSuccessVM, AppComponentImpl.syncServiceProvider(singletonComponent).get());
            BaseViewModelInjector.setUserEventsRepository(planSetUpSuccessVM, AppComponentImpl.userEventsRepositoryProvider(singletonComponent).get());
            // Settings repository again comes from appSettingsRepositoryProvider; the same
            // accessor feeds the settings setter in each inject method.
            BaseViewModelInjector.setSettingsRepository(planSetUpSuccessVM, AppComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            BaseViewModelInjector.setPreferenceManager(planSetUpSuccessVM, AppComponentImpl.preferenceManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setCaiManager(planSetUpSuccessVM, AppComponentImpl.caiManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setSharedState(planSetUpSuccessVM, AppComponentImpl.sharedStateProvider(singletonComponent).get());
            BaseViewModelInjector.setDataSource(planSetUpSuccessVM, AppComponentImpl.dataSourceProvider(singletonComponent).get());
            BaseViewModelInjector.setUtilityProvider(planSetUpSuccessVM, AppComponentImpl.utilityProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setWorkManager(planSetUpSuccessVM, AppComponentImpl.workManagerProvider(singletonComponent).get());
            BaseViewModelInjector.setLaiReceiver(planSetUpSuccessVM, AppComponentImpl.laiReceiverProvider(singletonComponent).get());
            BaseViewModelInjector.setCoroutineHelper(planSetUpSuccessVM, AppComponentImpl.coroutineHelperProvider(singletonComponent).get());
            BaseViewModelInjector.setDbProvider(planSetUpSuccessVM, AppComponentImpl.dbProviderProvider(singletonComponent).get());
            BaseViewModelInjector.setSessionManager(planSetUpSuccessVM, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
            // Returns the success view model that was passed in, now fully set up.
            return planSetUpSuccessVM;
        }

        /**
         * Creates a new InjectionSetUpConfigurator on each call instead of caching one, so each
         * caller gets its own instance built from the current providers.
         */
        private InjectionSetUpConfigurator createInjectionSetUpConfigurator() {
            // The configurator needs two values, a config manager and a Gson instance, both
            // resolved by calling get() on singleton-component providers when this method runs.
            return new InjectionSetUpConfigurator(AppComponentImpl.configManagerProvider(singletonComponent).get(), AppComponentImpl.gsonProvider(singletonComponent).get());
        }

        /**
         * Static forwarder for the accident view model: it hands the view model to the given
         * component's instance method and returns that method's result.
         */
        static AccidentVM injectAccident(final ViewModelComponent component, final AccidentVM accidentVM) {
            return component.injectAccidentVM(accidentVM);
        }

    }
}
