/*
 * Supplies the address formatter by passing the given context to the app module.
 */
package app.di;

import android.content.Context;

import com.priveren.vc.nonsamd.utils.AddressFormatter;


import dagger.internal.Preconditions;

public final class ProvideAddressFormatter {
  /**
   * Returns the AddressFormatter that AppModule builds from the context.
   */
  public static AddressFormatter provide(Context context) {

    // A null formatter throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAddressFormatter(context));
  }

}
