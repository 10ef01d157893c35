package app.di;

import accident.data.SavingsCardDao;

import com.priveren.vc.nonsamd.repository.contentful.ContentfulManager;


import dagger.internal.Preconditions;

/** Initializer for {@link ContentfulManager}. */
public final class ProvideContentfulManager {
  /**
   * The CDAClient and the SavingsCardDao go unchanged to
   * AppModule.INSTANCE.provideContentfulManager.
   */
  public static ContentfulManager provide(com.contentful.java.cda.CDAClient contentfulClient,
      SavingsCardDao savingsCardDao) {

    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentfulManager(contentfulClient, savingsCardDao));
  }

}
