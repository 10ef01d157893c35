/*
 * Builds the account repository by handing seventeen collaborators to RepositoryModule's factory
 * and refusing a null result. Each call delegates afresh, and RepositoryModule.INSTANCE is how
 * Java reaches the Kotlin object's single instance.
 */
package app.di;

import account.AccountRepository;
import android.content.Context;
import app.lc3sync.Lc3SyncRepository;
import app.medication.DosageRepository;
import app.medication.MedicationRequestRepository;
import com.priveren.vc.common.manager.ConfigManager;
import com.priveren.vc.common.manager.PreferenceManager;
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository;
import com.priveren.vc.common.repository.userEvents.UserEventRepository;
import com.priveren.vc.db.AppDatabase;
import com.priveren.vc.nonsamd.repository.csp.CspRepository;
import com.priveren.vc.nonsamd.repository.user.UserRepository;
import repository.ConditionsRepository;
import consent.store.ConsentStore;
import contentful.ContentfulRepository;
import dagger.internal.Preconditions;
import program.ProgramRepository;
import syncservice.SyncServiceRepository;

/**
 * Has no fields and only the static provide method, so this class shares nothing between calls.
 */
public final class ProvideAccountRepository {
    
    /**
     * ConditionsRepository is accepted twice, as conditionsRepository and
     * secondConditionsRepository, and both are forwarded in their own slots. The factory receives
     * all seventeen arguments strictly by position. Adding, removing or reordering any parameter
     * therefore means changing this signature and the call to createAccountRepository together,
     * because two arguments of the same type swapped by mistake would still compile.
     */
    public static AccountRepository provide(AppSettingsRepository appSettingsRepository, ProgramRepository programRepository, ConditionsRepository conditionsRepository, UserRepository userRepository, ContentfulRepository contentfulRepository, ConsentStore consentStore, UserEventRepository userEventRepository, CspRepository cspRepository, AppDatabase appDatabase, ConditionsRepository secondConditionsRepository, Lc3SyncRepository lc3SyncRepository, DosageRepository dosageRepository, SyncServiceRepository syncServiceRepository, ConfigManager configManager, Context context, PreferenceManager preferenceManager, MedicationRequestRepository medicationRequestRepository) {
        // checkNotNullFromProvides returns the result unchanged when it is non-null and throws
        // NullPointerException otherwise, so callers never get null. The two ConditionsRepository
        // arguments sit at positions three and ten. Each of the other fifteen parameters has a
        // type used only once in this list.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createAccountRepository(appSettingsRepository, programRepository, conditionsRepository, userRepository, contentfulRepository, consentStore, userEventRepository, cspRepository, appDatabase, secondConditionsRepository, lc3SyncRepository, dosageRepository, syncServiceRepository, configManager, context, preferenceManager, medicationRequestRepository));
    }
}
