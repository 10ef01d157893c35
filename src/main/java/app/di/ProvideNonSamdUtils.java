package app.di;

import android.content.Context;

import com.priveren.vc.nonsamd.utils.AddressFormatter;

import inject.Provider;

import preconditions.ClassKeyResolver;

public final class ProvideNonSamdUtils implements Provider {
  /**
   * Returns the AddressFormatter that AppModule builds from the context.
   */
  public static AddressFormatter provide(Context context) {

    return ClassKeyResolver.resolve(AppModule.INSTANCE.provideNonSamdUtils(context));
  }

}
