/*
 * Creates the CAIManager through the app module from the feature availability checker, the
 * Bluetooth permission helper and the dosage repository. Each of these has its own provider in
 * this package.
 */
package app.di;

import app.medication.DosageRepository;
import com.priveren.vc.common.manager.BluetoothPermissionHelper;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import dagger.internal.Preconditions;

public final class ProvideCaiManager {
    
    /**
     * Builds the CAIManager from the feature availability checker, the Bluetooth permission helper
     * and the dosage repository. The arguments are passed in that order.
     */
    public static CAIManager provide(FeatureAvailabilityChecker featureAvailabilityChecker, BluetoothPermissionHelper bluetoothPermissionHelper, DosageRepository dosageRepository) {
        // The three arguments pass through unchanged. Only the result is checked, and it throws
        // NullPointerException when null.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCaiManager(featureAvailabilityChecker, bluetoothPermissionHelper, dosageRepository));
    }
}
