package app.di;

import app.medication.DosageRepository;
import com.priveren.vc.common.manager.BluetoothPermissionHelper;
import com.priveren.vc.common.manager.CAIManager;
import com.priveren.vc.common.manager.FeatureAvailabilityChecker;
import gg.b_2;
import vg.a_2;

public final class CaiManager implements a_2 {
    
    /**
     * Builds the CAIManager from the feature availability checker, the Bluetooth permission helper
     * and the dosage repository. The arguments are passed in that order.
     */
    public static CAIManager provideCaiManager(FeatureAvailabilityChecker featureAvailabilityChecker, BluetoothPermissionHelper bluetoothPermissionHelper, DosageRepository dosageRepository) {
        return b_2.c(AppModule.INSTANCE.provideCaiManager(featureAvailabilityChecker, bluetoothPermissionHelper, dosageRepository));
    }
}
