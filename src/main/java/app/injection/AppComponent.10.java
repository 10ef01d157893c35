/*
 * Supplies view models with their dependencies. ViewModelComponentImpl keeps references to a
 * singleton-level component and an activity-retained component that are passed in once at
 * construction. Its inject methods take a view model that already exists, fetch shared objects
 * through SingletonComponentImpl's static accessors and pass them to BaseViewModel_MembersInjector
 * one by one. They then hand back the same instance. supportConfigurator builds a fresh
 * SupportConfigurator from three of those shared objects. Static access methods let callers reach
 * the component's instance methods by passing the component in explicitly.
 */
package app.injection;

import com.priveren.ddcs.lillyautoinjector.comm.LAIReceiver;
import com.priveren.vc.common.base.BaseUtilityProvider;
import com.priveren.vc.common.error.LC3ErrorConfigurator;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.service.sync.LC3SyncService;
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
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportConfigurator;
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
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.studyinfo.StudyInfoVM;
import com.priveren.vc.nonsamd.ui.treatment.TreatmentVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationConfigurator;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.waitingRoom.WaitingRoomVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.permissions.LoggingDisabledVM;
import com.priveren.vc.samd.ui.setupplan.reminder.InjectionSetUpReminderVM;
import app.di.IoDispatcherProvider;

/**
 * Outer holder class, declared final so it cannot be subclassed; here it only contains the nested
 * view model component.
 */
public final class AppComponent {

    /**
     * Component scoped to view models, built from a singleton component and an activity-retained
     * component. Every dependency it hands out in the methods below comes from
     * singletonComponentImpl, apart from the IO dispatcher, which comes from a static call.
     */
    private static final class ViewModelComponentImpl extends AppViewModelComponent {
        /**
         * One field per view model type, each typed vg.a_2 with that view model as its type
         * argument and named after it. When adding a view model, add a field in the same form so
         * that the type argument and the name stay matched.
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
        private vg.a_2<PhoneNumberVM> phoneNumberVMProvider;
        private vg.a_2<WaitingRoomVM> waitingRoomVMProvider;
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
        /**
         * Holds this same instance. It is final and set at construction, so it can never point at
         * another component.
         */
        private final ViewModelComponentImpl viewModelComponentImpl = this;
        /**
         * Source of the shared objects. Each inject method passes it to a static
         * SingletonComponentImpl accessor and calls get() on the result, and supportConfigurator
         * does the same.
         */
        private final SingletonComponentImpl singletonComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Both references are final and assigned only here. Neither argument is checked, so
         * whatever is passed is what every later lookup uses.
         */
        ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        // Fills in the dependencies shared by every view model.
        private LoggingDisabledVM injectLoggingDisabledVM(LoggingDisabledVM vm) {
            // Pattern for each line: call the accessor with singletonComponentImpl, call get(),
            // cast to the declared type and inject. If get() returns an object of another type,
            // the cast throws ClassCastException on that line. The view model is then left with
            // only the earlier fields set.
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectLc3ErrorConfigurator(vm, (LC3ErrorConfigurator) SingletonComponentImpl.lc3ErrorConfiguratorProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectAnalyticsManager(vm, (analytics.AnalyticsManager) SingletonComponentImpl.analyticsManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectAuthManager(vm, (auth.AuthManager) SingletonComponentImpl.authManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectSessionManager(vm, (session.SessionManager) SingletonComponentImpl.sessionManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectBackgroundTaskManager(vm, (background.BackgroundTaskManager) SingletonComponentImpl.backgroundTaskManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectNetworkMonitor(vm, (network.NetworkMonitor) SingletonComponentImpl.networkMonitorProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectNavigationManager(vm, (navigation.NavigationManager) SingletonComponentImpl.navigationManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectLanguageManager(vm, (language.LanguageManager) SingletonComponentImpl.languageManagerProvider(singletonComponentImpl).get());
            // The IO dispatcher is not taken from singletonComponentImpl. It is obtained from
            // IoDispatcherProvider.provideIoDispatcher() on every injection.
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectDeviceManager(vm, (device.DeviceManager) SingletonComponentImpl.deviceManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectLc3SyncService(vm, (LC3SyncService) SingletonComponentImpl.lc3SyncServiceProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectUserEventsRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventsRepository) SingletonComponentImpl.userEventsRepositoryProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) SingletonComponentImpl.preferenceManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectCaiManager(vm, (CAIManager) SingletonComponentImpl.caiManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectPermissionManager(vm, (com.priveren.vc.common.manager.PermissionManager) SingletonComponentImpl.permissionManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectResourceManager(vm, (resource.ResourceManager) SingletonComponentImpl.resourceManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) SingletonComponentImpl.baseUtilityProviderProvider(singletonComponentImpl).get());
            // The cast target is androidx.work.q_2, so the object returned for the work manager
            // slot must be of that type.
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectWorkManager(vm, (androidx.work.q_2) SingletonComponentImpl.workManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectLaiReceiver(vm, (LAIReceiver) SingletonComponentImpl.laiReceiverProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectContentManager(vm, (content.ContentManager) SingletonComponentImpl.contentManagerProvider(singletonComponentImpl).get());
            // The database helper is cast to flare.DatabaseHelper, a type separate from the
            // com.priveren flare UI package imported above.
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectDatabaseHelper(vm, (flare.DatabaseHelper) SingletonComponentImpl.databaseHelperProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectFeatureFlagManager(vm, (com.priveren.vc.common.manager.FeatureFlagManager) SingletonComponentImpl.featureFlagManagerProvider(singletonComponentImpl).get());
            // Returns the argument itself after changing it in place, so a caller can write the
            // result back or chain another call without a new object being created.
            return vm;
        }

        // Fills in the dependencies shared by every view model.
        private TreatmentVM injectTreatmentVM(TreatmentVM vm) {
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectLc3ErrorConfigurator(vm, (LC3ErrorConfigurator) SingletonComponentImpl.lc3ErrorConfiguratorProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectAnalyticsManager(vm, (analytics.AnalyticsManager) SingletonComponentImpl.analyticsManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectAuthManager(vm, (auth.AuthManager) SingletonComponentImpl.authManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectSessionManager(vm, (session.SessionManager) SingletonComponentImpl.sessionManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectBackgroundTaskManager(vm, (background.BackgroundTaskManager) SingletonComponentImpl.backgroundTaskManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectNetworkMonitor(vm, (network.NetworkMonitor) SingletonComponentImpl.networkMonitorProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectNavigationManager(vm, (navigation.NavigationManager) SingletonComponentImpl.navigationManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectLanguageManager(vm, (language.LanguageManager) SingletonComponentImpl.languageManagerProvider(singletonComponentImpl).get());
            // As in injectLoggingDisabledVM, this view model gets its dispatcher from the static
            // provider rather than from the singleton component.
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectDeviceManager(vm, (device.DeviceManager) SingletonComponentImpl.deviceManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectLc3SyncService(vm, (LC3SyncService) SingletonComponentImpl.lc3SyncServiceProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectUserEventsRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventsRepository) SingletonComponentImpl.userEventsRepositoryProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectPreferenceManager(vm, (PreferenceManager) SingletonComponentImpl.preferenceManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectCaiManager(vm, (CAIManager) SingletonComponentImpl.caiManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectPermissionManager(vm, (com.priveren.vc.common.manager.PermissionManager) SingletonComponentImpl.permissionManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectResourceManager(vm, (resource.ResourceManager) SingletonComponentImpl.resourceManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) SingletonComponentImpl.baseUtilityProviderProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectWorkManager(vm, (androidx.work.q_2) SingletonComponentImpl.workManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectLaiReceiver(vm, (LAIReceiver) SingletonComponentImpl.laiReceiverProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectContentManager(vm, (content.ContentManager) SingletonComponentImpl.contentManagerProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectDatabaseHelper(vm, (flare.DatabaseHelper) SingletonComponentImpl.databaseHelperProvider(singletonComponentImpl).get());
            com.priveren.vc.common.base.BaseViewModel_MembersInjector.injectFeatureFlagManager(vm, (com.priveren.vc.common.manager.FeatureFlagManager) SingletonComponentImpl.featureFlagManagerProvider(singletonComponentImpl).get());
            // The TreatmentVM passed in is returned as is, now holding the injected dependencies.
            return vm;
        }

        /**
         * Builds a new SupportConfigurator on every call, so two calls give two separate
         * instances. The arguments go in the order config manager, preference manager, feature
         * flag manager, each fetched through get() and cast as in the inject methods. The
         * preference manager and feature flag manager are fetched through the same accessors the
         * inject methods use.
         */
        private SupportConfigurator supportConfigurator() {
            return new SupportConfigurator((ConfigManager) SingletonComponentImpl.configManagerProvider(singletonComponentImpl).get(), (PreferenceManager) SingletonComponentImpl.preferenceManagerProvider(singletonComponentImpl).get(),
                    (com.priveren.vc.common.manager.FeatureFlagManager) SingletonComponentImpl.featureFlagManagerProvider(singletonComponentImpl).get());
        }

        /**
         * Forwards to carouselSymptomsConfigurator() on the component passed in. The component is
         * a parameter rather than this, so the method can be called statically. Passing null
         * throws NullPointerException when the instance method is called.
         */
        static CarouselSymptomsConfigurator accessCarouselSymptomsConfigurator(ViewModelComponentImpl component) {
            return component.carouselSymptomsConfigurator();
        }

        /**
         * Forwards the view model to injectInjectionSetUpReminderVM on the given component and
         * returns whatever that call returns. The component must not be null, or the forwarding
         * call throws NullPointerException.
         */
        static InjectionSetUpReminderVM accessInjectInjectionSetUpReminderVM(ViewModelComponentImpl component, InjectionSetUpReminderVM vm) {
            return component.injectInjectionSetUpReminderVM(vm);
        }

        /**
         * Static route to injectStudyInfoVM on the given component. The view model and the
         * component are both taken as arguments, and the result of the instance call is returned
         * as is.
         */
        static StudyInfoVM accessInjectStudyInfoVM(ViewModelComponentImpl component, StudyInfoVM vm) {
            return component.injectStudyInfoVM(vm);
        }

        /**
         * Static route to reviewEntryMedicationConfigurator() on the component passed in,
         * returning its result. As with the other access methods, the component argument must be
         * non-null for the call to run.
         */
        static ReviewEntryMedicationConfigurator accessReviewEntryMedicationConfigurator(ViewModelComponentImpl component) {
            return component.reviewEntryMedicationConfigurator();
        }
    }
}
