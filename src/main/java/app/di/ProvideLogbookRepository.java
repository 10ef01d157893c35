/*
 * Creates the LogbookRepository through the repository module from the symptom, accident, flare,
 * dosage and Lc3SyncRepository inputs plus a result presenter.
 */
package app.di;

import accident.repository.AccidentRepository;
import app.lc3sync.Lc3SyncRepository;
import app.medication.DosageRepository;
import app.symptoms.SymptomRepository;
import com.priveren.vc.repository.progress.LogbookRepository;
import com.priveren.vc.ui.dashboard.progress.helper.LogbookResultPresenter;
import flare.FlareRepository;
import dagger.internal.Preconditions;

public final class ProvideLogbookRepository {
    
    /**
     * Builds the logbook repository from the symptom, accident, flare, dosage and sync
     * repositories plus the result presenter. All six arguments are forwarded positionally in this
     * order.
     */
    public static LogbookRepository provide(SymptomRepository symptomRepository, AccidentRepository accidentRepository, FlareRepository flareRepository, DosageRepository dosageRepository, Lc3SyncRepository lc3SyncRepository, LogbookResultPresenter logbookResultPresenter) {
        // The sync repository input is itself built from the accident, symptom and flare
        // repositories, so those three must be constructible before it and before this call. A
        // null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.createLogbookRepository(symptomRepository, accidentRepository, flareRepository, dosageRepository, lc3SyncRepository, logbookResultPresenter));
    }
}
