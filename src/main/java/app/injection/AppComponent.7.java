/*
 * Wires view models and small configurator objects to shared services held by a singleton-scoped
 * component. ViewModelComponentImpl is built with references to a singleton component and an
 * activity-retained component. Its inject methods take a view model that already exists, fetch
 * each base dependency through a static provider accessor on SingletonComponentImpl, and pass it
 * to BaseViewModelInjector. They then return the same instance. Its configurator factories build a
 * fresh helper on every call from the ConfigManager, and in one case also the PreferenceManager,
 * read from the same singleton component. Static access methods forward to instance methods when
 * given a component explicitly.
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
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayConfigurator;
import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM;
import com.priveren.vc.nonsamd.ui.comingSoon.ComingSoonVM;
import com.priveren.vc.nonsamd.ui.dashboard.injectionsupport.enrolled.InjectionSupportEnrolledVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalRequestVM;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;
import com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM;
import com.priveren.vc.nonsamd.ui.flare.FlareVM;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.carousel.CarouselSymptomVM;
import com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack.addphotos.AddPhotosVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.BaseAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.address.sharps.SharpsAddressVM;
import com.priveren.vc.nonsamd.ui.onboarding.addressverification.AddressVerificationVM;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcConfigurator;
import com.priveren.vc.nonsamd.ui.onboarding.aepc.AepcVM;
import com.priveren.vc.nonsamd.ui.onboarding.ageAttestation.AgeAttestationVM;
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM;
import com.priveren.vc.nonsamd.ui.onboarding.condition.ConditionVM;
import com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation.GovtEnrollmentVM;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM;
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM;
import com.priveren.vc.nonsamd.ui.profile.personal.PersonalVM;
import com.priveren.vc.nonsamd.ui.symptombaseline.SymptomBaselineVM;
import com.priveren.vc.samd.ui.dashboard.instructionsOfUse.InstructionsOfUseVM;
import com.priveren.vc.samd.ui.dashboard.plan.PlanConfigurator;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsConfigurator;
import com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication.ConfirmDuplicateEntryVM;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.BaseConfirmEntryVM;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;
import com.priveren.vc.samd.ui.logdose.success.CAISuccessVM;
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM;
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM;
import com.priveren.vc.samd.ui.medication.AutoLoggingSettingsVM;
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;
import com.priveren.vc.samd.ui.setupplan.adjustInfusion.AdjustInfusionVM;
import com.priveren.vc.samd.ui.setupplan.firsttime.FirstDoseSelectionConfigurator;
import app.di.IoDispatcherProvider;

/** Generated dependency graph of the application. */
public final class AppComponent {

    /** View-model scoped component; fills the shared base view-model dependencies from the singleton graph. */
    private static final class ViewModelComponentImpl extends ViewModelComponent {
        /**
         * One field per view-model type, each typed by that view-model class, so reading a field
         * gives a holder for exactly that type with no cast. None of these fields is final and the
         * constructor does not set them, so each starts as null and can only be filled by a later
         * assignment.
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
        private vg.a_2<MoreInformationVM> moreInformationVMProvider;
        private vg.a_2<UpdateDosingScheduleVM> updateDosingScheduleVMProvider;
        private vg.a_2<AddPhotosVM> addPhotosVMProvider;
        private vg.a_2<MyProfileVM> myProfileVMProvider;
        private vg.a_2<UpdateInfusionVM> updateInfusionVMProvider;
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
        /**
         * Self-reference, final and fixed when the object is created, so it always equals this. It
         * gives code holding the component a named field to pass wherever a ViewModelComponentImpl
         * is expected.
         */
        private final ViewModelComponentImpl viewModelComponent = this;
        /**
         * Every shared dependency that the inject methods and configurator factories use is read
         * through this reference. Each read has the same shape: a static accessor on
         * SingletonComponentImpl takes this component, and get() is called on the result.
         */
        private final SingletonComponentImpl singletonComponent;
        /**
         * Parent activity-retained component, final and set once by the constructor. It is kept
         * beside the singleton component, so this view-model scope carries references to both
         * parents for its whole life.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        /**
         * Binds the component to parents created elsewhere. It neither builds them nor checks them
         * for null, and it assigns no provider field, so all forty provider fields stay null after
         * construction.
         */
        ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * Fills the base dependencies of an InstructionsOfUseVM that has already been constructed.
         * The body makes 23 setter calls on BaseViewModelInjector. Twenty-two take values from the
         * singleton component and one takes the I/O dispatcher from IoDispatcherProvider. Each
         * provider result is cast to the parameter type the setter expects. If a cast fails with
         * ClassCastException, or a get() throws, the calls made before it have already taken
         * effect. The view model is then left partly filled and is not returned.
         */
        private InstructionsOfUseVM injectInstructionsOfUseVM(InstructionsOfUseVM vm) {
            // The sequence starts with the error configurator and ends with the Bluetooth
            // permission helper. The other four inject methods in this class repeat the same order
            // line for line. A dependency added to or removed from the base view model therefore
            // has to change all five bodies in the same way, or the view models will be filled
            // differently.
            com.priveren.vc.common.base.BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) SingletonComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAccountRepository(vm, (account.AccountRepository) SingletonComponentImpl.accountRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAuthRepository(vm, (app.auth.AuthRepository) SingletonComponentImpl.authRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsDao(vm, (app.dao.AppSettingsDao) SingletonComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexRepository(vm, (lorridex.LorriDexRepository) SingletonComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectObservableStates(vm, (app.data.ObservableStates) SingletonComponentImpl.observableStatesProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLiveDataBus(vm, (bus.LiveDataBus) SingletonComponentImpl.liveDataBusProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDosageRepository(vm, (app.medication.DosageRepository) SingletonComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            // This is the one dependency in the sequence that does not come from the singleton
            // component. The dispatcher comes from a static call on IoDispatcherProvider that is
            // made again on every injection, and nothing here stores or reuses the value it
            // returns.
            com.priveren.vc.common.base.BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncGate(vm, (app.sync.SyncGate) SingletonComponentImpl.syncGateProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) SingletonComponentImpl.syncServiceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUserEventRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventRepository) SingletonComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectCaiManager(vm, (CAIManager) SingletonComponentImpl.caiManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (com.priveren.vc.common.manager.FeatureAvailabilityChecker) SingletonComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            // The data source is read like the other dependencies: the accessor is called with the
            // singleton component, then get() is called, and the result is cast to
            // datasource.DataSource before it reaches the setter.
            com.priveren.vc.common.base.BaseViewModelInjector.injectDataSource(vm, (datasource.DataSource) SingletonComponentImpl.dataSourceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) SingletonComponentImpl.utilityProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectWorkManager(vm, (androidx.work.q_2) SingletonComponentImpl.workManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexReceiver(vm, (LAIReceiver) SingletonComponentImpl.lorriDexReceiverProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSymptomRepository(vm, (app.symptoms.SymptomRepository) SingletonComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFlareRepository(vm, (flare.FlareRepository) SingletonComponentImpl.flareRepositoryProvider(singletonComponent).get());
            // Last setter in the sequence. When this call returns normally, all 23 base
            // dependencies have been passed to the view model.
            com.priveren.vc.common.base.BaseViewModelInjector.injectBluetoothPermissionHelper(vm, (com.priveren.vc.common.manager.BluetoothPermissionHelper) SingletonComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
            // Returns the same object it was given, not a copy, so a caller can construct, inject
            // and use the view model in one expression.
            return vm;
        }

        /**
         * Fills a SupportVM with the same 23 base dependencies, in the same order and from the
         * same sources as the other inject methods. The 22 provider reads go through
         * singletonComponent, and the dispatcher comes from IoDispatcherProvider. The method
         * assumes its argument is non-null, because every setter call receives it directly.
         */
        private SupportVM injectSupportVM(SupportVM vm) {
            com.priveren.vc.common.base.BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) SingletonComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAccountRepository(vm, (account.AccountRepository) SingletonComponentImpl.accountRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAuthRepository(vm, (app.auth.AuthRepository) SingletonComponentImpl.authRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsDao(vm, (app.dao.AppSettingsDao) SingletonComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexRepository(vm, (lorridex.LorriDexRepository) SingletonComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectObservableStates(vm, (app.data.ObservableStates) SingletonComponentImpl.observableStatesProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLiveDataBus(vm, (bus.LiveDataBus) SingletonComponentImpl.liveDataBusProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDosageRepository(vm, (app.medication.DosageRepository) SingletonComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            // As in the other inject methods, the dispatcher is the one value here that does not
            // go through singletonComponent. Replacing this call with a provider lookup would
            // change where SupportVM's dispatcher comes from and nowhere else.
            com.priveren.vc.common.base.BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncGate(vm, (app.sync.SyncGate) SingletonComponentImpl.syncGateProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) SingletonComponentImpl.syncServiceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUserEventRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventRepository) SingletonComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectCaiManager(vm, (CAIManager) SingletonComponentImpl.caiManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (com.priveren.vc.common.manager.FeatureAvailabilityChecker) SingletonComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDataSource(vm, (datasource.DataSource) SingletonComponentImpl.dataSourceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) SingletonComponentImpl.utilityProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectWorkManager(vm, (androidx.work.q_2) SingletonComponentImpl.workManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexReceiver(vm, (LAIReceiver) SingletonComponentImpl.lorriDexReceiverProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSymptomRepository(vm, (app.symptoms.SymptomRepository) SingletonComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFlareRepository(vm, (flare.FlareRepository) SingletonComponentImpl.flareRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectBluetoothPermissionHelper(vm, (com.priveren.vc.common.manager.BluetoothPermissionHelper) SingletonComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
            // The caller gets back the instance it passed in, now carrying the injected
            // dependencies.
            return vm;
        }

        /**
         * Builds a new SettingsConfigurator on every call, with nothing cached. It makes two
         * provider reads on the singleton component: ConfigManager first, then PreferenceManager.
         * Both are cast before being passed to the constructor in that order, matching its
         * parameter order. Two calls give two distinct configurators, each built from whatever the
         * two providers return at that moment.
         */
        private com.priveren.vc.common.ui.dashboard.settings.SettingsConfigurator settingsConfigurator() {
            return new com.priveren.vc.common.ui.dashboard.settings.SettingsConfigurator((ConfigManager) SingletonComponentImpl.configManagerProvider(singletonComponent).get(),
                    (PreferenceManager) SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
        }

        /**
         * Static bridge that calls aepcConfigurator on the component it is given and adds no logic
         * of its own. Passing a null component makes the call throw NullPointerException before
         * any configurator is built.
         */
        static AepcConfigurator accessAepcConfigurator(ViewModelComponentImpl component) {
            return component.aepcConfigurator();
        }

        /**
         * Static bridge to injectFirstTimeUserExperienceVM. The component and the view model are
         * both explicit arguments, and the result is whatever that instance method returns for the
         * given view model.
         */
        static FirstTimeUserExperienceVM accessInjectFirstTimeUserExperienceVM(ViewModelComponentImpl component, FirstTimeUserExperienceVM vm) {
            return component.injectFirstTimeUserExperienceVM(vm);
        }

        /**
         * Static bridge to injectSharpsAddressVM on the given component. It returns that method's
         * result directly, with no checks or extra steps.
         */
        static SharpsAddressVM accessInjectSharpsAddressVM(ViewModelComponentImpl component, SharpsAddressVM vm) {
            return component.injectSharpsAddressVM(vm);
        }

        /**
         * Static bridge: accessPlanConfigurator(c) returns exactly what c.planConfigurator()
         * returns, so code outside the nested class can get a PlanConfigurator by passing the
         * component as an argument.
         */
        static PlanConfigurator accessPlanConfigurator(ViewModelComponentImpl component) {
            return component.planConfigurator();
        }

        /**
         * Builds a new FirstDoseSelectionConfigurator on each call. Its single dependency is the
         * ConfigManager, read from the singleton component and cast before being passed to the
         * constructor.
         */
        private FirstDoseSelectionConfigurator firstDoseSelectionConfigurator() {
            return new FirstDoseSelectionConfigurator((ConfigManager) SingletonComponentImpl.configManagerProvider(singletonComponent).get());
        }

        /**
         * Fills a LegalVM with the shared base dependencies through BaseViewModelInjector. The
         * order is the same 23 steps used by the other inject methods, so the resulting state of
         * the view model matches theirs field for field.
         */
        private LegalVM injectLegalVM(LegalVM vm) {
            com.priveren.vc.common.base.BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) SingletonComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAccountRepository(vm, (account.AccountRepository) SingletonComponentImpl.accountRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAuthRepository(vm, (app.auth.AuthRepository) SingletonComponentImpl.authRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsDao(vm, (app.dao.AppSettingsDao) SingletonComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexRepository(vm, (lorridex.LorriDexRepository) SingletonComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectObservableStates(vm, (app.data.ObservableStates) SingletonComponentImpl.observableStatesProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLiveDataBus(vm, (bus.LiveDataBus) SingletonComponentImpl.liveDataBusProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDosageRepository(vm, (app.medication.DosageRepository) SingletonComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            // The dispatcher is again supplied by the static IoDispatcherProvider call rather than
            // by singletonComponent, which keeps LegalVM's dispatcher source in line with the
            // other view models.
            com.priveren.vc.common.base.BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncGate(vm, (app.sync.SyncGate) SingletonComponentImpl.syncGateProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) SingletonComponentImpl.syncServiceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUserEventRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventRepository) SingletonComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectCaiManager(vm, (CAIManager) SingletonComponentImpl.caiManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (com.priveren.vc.common.manager.FeatureAvailabilityChecker) SingletonComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDataSource(vm, (datasource.DataSource) SingletonComponentImpl.dataSourceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) SingletonComponentImpl.utilityProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectWorkManager(vm, (androidx.work.q_2) SingletonComponentImpl.workManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexReceiver(vm, (LAIReceiver) SingletonComponentImpl.lorriDexReceiverProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSymptomRepository(vm, (app.symptoms.SymptomRepository) SingletonComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFlareRepository(vm, (flare.FlareRepository) SingletonComponentImpl.flareRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectBluetoothPermissionHelper(vm, (com.priveren.vc.common.manager.BluetoothPermissionHelper) SingletonComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
            // Hands back the LegalVM it received. If any earlier cast or provider read had thrown,
            // this line would not be reached.
            return vm;
        }

        /**
         * Fills a SymptomBaselineVM with the 23 shared base dependencies. As elsewhere, the call
         * order is fixed, each value is cast to the exact type its setter declares, and a failure
         * partway through leaves only the earlier setters applied.
         */
        private SymptomBaselineVM injectSymptomBaselineVM(SymptomBaselineVM vm) {
            com.priveren.vc.common.base.BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) SingletonComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAccountRepository(vm, (account.AccountRepository) SingletonComponentImpl.accountRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAuthRepository(vm, (app.auth.AuthRepository) SingletonComponentImpl.authRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsDao(vm, (app.dao.AppSettingsDao) SingletonComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexRepository(vm, (lorridex.LorriDexRepository) SingletonComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectObservableStates(vm, (app.data.ObservableStates) SingletonComponentImpl.observableStatesProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLiveDataBus(vm, (bus.LiveDataBus) SingletonComponentImpl.liveDataBusProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDosageRepository(vm, (app.medication.DosageRepository) SingletonComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            // The dispatcher is the one injected value that skips the singleton component. Every
            // other line in this body reads its value through singletonComponent.
            com.priveren.vc.common.base.BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncGate(vm, (app.sync.SyncGate) SingletonComponentImpl.syncGateProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) SingletonComponentImpl.syncServiceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUserEventRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventRepository) SingletonComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectCaiManager(vm, (CAIManager) SingletonComponentImpl.caiManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (com.priveren.vc.common.manager.FeatureAvailabilityChecker) SingletonComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDataSource(vm, (datasource.DataSource) SingletonComponentImpl.dataSourceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) SingletonComponentImpl.utilityProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectWorkManager(vm, (androidx.work.q_2) SingletonComponentImpl.workManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexReceiver(vm, (LAIReceiver) SingletonComponentImpl.lorriDexReceiverProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSymptomRepository(vm, (app.symptoms.SymptomRepository) SingletonComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFlareRepository(vm, (flare.FlareRepository) SingletonComponentImpl.flareRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectBluetoothPermissionHelper(vm, (com.priveren.vc.common.manager.BluetoothPermissionHelper) SingletonComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
            // Returns the SymptomBaselineVM passed in, now holding all 23 base dependencies.
            return vm;
        }

        /**
         * Creates a SetupReminderConfigurator from the ConfigManager alone. The ConfigManager is
         * read from the singleton provider on each call and cast before use, and a new
         * configurator is built every time.
         */
        private com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupReminderConfigurator setupReminderConfigurator() {
            return new com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupReminderConfigurator((ConfigManager) SingletonComponentImpl.configManagerProvider(singletonComponent).get());
        }

        /**
         * Static bridge to appGatewayConfigurator on the given component. It returns that method's
         * AppGatewayConfigurator unchanged.
         */
        static AppGatewayConfigurator accessAppGatewayConfigurator(ViewModelComponentImpl component) {
            return component.appGatewayConfigurator();
        }

        /**
         * Static bridge to injectFlareVM. It forwards both arguments and returns the result, so
         * the view model comes back from whatever that method does with it.
         */
        static FlareVM accessInjectFlareVM(ViewModelComponentImpl component, FlareVM vm) {
            return component.injectFlareVM(vm);
        }

        /**
         * Static bridge to injectSharpsDisposalRequestVM on the given component, with no logic
         * beyond the forwarding call.
         */
        static SharpsDisposalRequestVM accessInjectSharpsDisposalRequestVM(ViewModelComponentImpl component, SharpsDisposalRequestVM vm) {
            return component.injectSharpsDisposalRequestVM(vm);
        }

        /**
         * Static bridge: accessPlanDetailsConfigurator(c) is equivalent to
         * c.planDetailsConfigurator() and returns its result directly.
         */
        static PlanDetailsConfigurator accessPlanDetailsConfigurator(ViewModelComponentImpl component) {
            return component.planDetailsConfigurator();
        }

        /**
         * Builds a new FirstTimeSetupPlanConfigurator on each call, reading only the ConfigManager
         * from the singleton component. This follows the same one-argument pattern as the
         * first-dose and setup-reminder factories.
         */
        private com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeSetupPlanConfigurator firstTimeSetupPlanConfigurator() {
            return new com.priveren.vc.samd.ui.setupplan.firsttime.FirstTimeSetupPlanConfigurator((ConfigManager) SingletonComponentImpl.configManagerProvider(singletonComponent).get());
        }

        /**
         * Fills a LogDoseManualVM with the same 23 base dependencies and returns it. The body
         * matches the other inject methods line for line, so a change to the base dependency list
         * has to be made here too.
         */
        private LogDoseManualVM injectLogDoseManualVM(LogDoseManualVM vm) {
            com.priveren.vc.common.base.BaseViewModelInjector.injectErrorConfigurator(vm, (LC3ErrorConfigurator) SingletonComponentImpl.errorConfiguratorProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAccountRepository(vm, (account.AccountRepository) SingletonComponentImpl.accountRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAuthRepository(vm, (app.auth.AuthRepository) SingletonComponentImpl.authRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsDao(vm, (app.dao.AppSettingsDao) SingletonComponentImpl.appSettingsDaoProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexRepository(vm, (lorridex.LorriDexRepository) SingletonComponentImpl.lorriDexRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectObservableStates(vm, (app.data.ObservableStates) SingletonComponentImpl.observableStatesProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLiveDataBus(vm, (bus.LiveDataBus) SingletonComponentImpl.liveDataBusProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDosageRepository(vm, (app.medication.DosageRepository) SingletonComponentImpl.dosageRepositoryProvider(singletonComponent).get());
            // Here too the dispatcher comes from IoDispatcherProvider rather than from the
            // singleton component, so manual dose logging gets its dispatcher the same way as the
            // other view models filled in this class.
            com.priveren.vc.common.base.BaseViewModelInjector.injectIoDispatcher(vm, IoDispatcherProvider.provideIoDispatcher());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncGate(vm, (app.sync.SyncGate) SingletonComponentImpl.syncGateProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSyncService(vm, (LC3SyncService) SingletonComponentImpl.syncServiceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectUserEventRepository(vm, (com.priveren.vc.common.repository.userEvents.UserEventRepository) SingletonComponentImpl.userEventRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectAppSettingsRepository(vm, (AppSettingsRepository) SingletonComponentImpl.appSettingsRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectPreferenceManager(vm, (PreferenceManager) SingletonComponentImpl.preferenceManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectCaiManager(vm, (CAIManager) SingletonComponentImpl.caiManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFeatureAvailabilityChecker(vm, (com.priveren.vc.common.manager.FeatureAvailabilityChecker) SingletonComponentImpl.featureAvailabilityCheckerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectDataSource(vm, (datasource.DataSource) SingletonComponentImpl.dataSourceProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectBaseUtilityProvider(vm, (BaseUtilityProvider) SingletonComponentImpl.utilityProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectWorkManager(vm, (androidx.work.q_2) SingletonComponentImpl.workManagerProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectLorriDexReceiver(vm, (LAIReceiver) SingletonComponentImpl.lorriDexReceiverProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectSymptomRepository(vm, (app.symptoms.SymptomRepository) SingletonComponentImpl.symptomRepositoryProvider(singletonComponent).get());
            com.priveren.vc.common.base.BaseViewModelInjector.injectFlareRepository(vm, (flare.FlareRepository) SingletonComponentImpl.flareRepositoryProvider(singletonComponent).get());
            // Final setter in the sequence. If it throws, the 22 dependencies set before it stay
            // on the view model and the method does not return.
            com.priveren.vc.common.base.BaseViewModelInjector.injectBluetoothPermissionHelper(vm, (com.priveren.vc.common.manager.BluetoothPermissionHelper) SingletonComponentImpl.bluetoothPermissionHelperProvider(singletonComponent).get());
            // Returns the LogDoseManualVM it was given, with no copy made, so the caller keeps
            // working with the same instance.
            return vm;
        }
    }
}
