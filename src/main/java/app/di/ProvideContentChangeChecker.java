/*
 * Provides a content change checker that the app module builds on top of the ContentfulManager.
 */
package app.di;

import com.priveren.vc.common.manager.ContentChangeChecker;
import com.priveren.vc.nonsamd.repository.contentful.ContentfulManager;


import dagger.internal.Preconditions;

public final class ProvideContentChangeChecker {
  /**
   * Returns a ContentChangeChecker that AppModule builds from the ContentfulManager.
   */
  public static ContentChangeChecker provide(ContentfulManager contentfulManager) {

    // The manager is passed as received, and a null checker throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentChangeChecker(contentfulManager));
  }

}
