package app.di;

import accident.data.SavingsCardRepository;

import com.priveren.vc.nonsamd.repository.contentful.ContentfulManager;


import dagger.internal.Preconditions;

/** Initializer for {@link ContentfulManager}. */
public final class ProvideContentfulManager {
  /**
   * The CDAClient and the SavingsCardRepository go unchanged to
   * AppModule.INSTANCE.provideContentfulManager.
   */
  public static ContentfulManager provide(com.contentful.java.cda.CDAClient contentfulClient,
      SavingsCardRepository savingsCardRepository) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentfulManager(contentfulClient, savingsCardRepository));
  }

}
