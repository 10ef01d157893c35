/*
 * Supplies the Bluetooth permission helper that the app module builds from the context. The CAI
 * manager factory takes this helper as one of its inputs.
 */
package app.di;

import android.content.Context;

import com.priveren.vc.common.manager.BluetoothPermissionHelper;


import dagger.internal.Preconditions;

/** Initializer for {@link BluetoothPermissionHelper}. */
public final class ProvideBluetoothPermissionHelper {
  /**
   * Returns a BluetoothPermissionHelper obtained from
   * AppModule.INSTANCE.provideBluetoothPermissionHelper(context).
   */
  public static BluetoothPermissionHelper provide(Context context) {

    // A null helper throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBluetoothPermissionHelper(context));
  }

}
