/*
 * Base for a data-binding fragment whose dependencies are supplied by a Hilt fragment component.
 * Attaching through either onAttach overload wraps the host context once, then runs injection
 * once: generatedComponent obtains the component from a lazily created manager, casts it to
 * GovEnrollmentConfirmationFragmentInjector and hands it this fragment as a
 * GovEnrollmentConfirmationFragment. getContext returns the stored wrapper, and inflation plus the
 * default view-model factory also pass through Hilt.
 */
package com.priveren.vc.ui.onboarding.govenrollconfirmation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class GovEnrollmentConfirmationHiltFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Kept from the first wrap for the fragment's life; onAttach(Activity) compares any later attach
   * with it.
   */
  private ContextWrapper componentContext;

  private boolean hasActivityContext;

  /**
   * Wraps the host context once, on first use.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read alongside the first wrap; when true, getContext keeps returning the wrapper even
      // after the host context becomes null.
      hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Volatile so the fast path in getComponentManager, which reads without the lock, sees a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * @return The component managing injection of dependencies.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so that, of several threads arriving together, only one creates
        // the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  /**
   * Injects the fragment once, on first attach.
   */
  protected void injectFragment() {
    if (!injected) {
      // Set before the injection call, so a repeated attach or both overloads firing still inject
      // just once.
      injected = true;
      ((GovEnrollmentConfirmationFragmentInjector) generatedComponent()).injectGovEnrollmentConfirmationFragment((GovEnrollmentConfirmationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Hands out the component-wrapped context instead of the raw host context.
   */
  @Override
  public Context getContext() {
    // Example: host context null and flag false gives null; host context null and flag true gives
    // the wrapper stored at attach.
    if (super.getContext() == null && !hasActivityContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater works with a wrapper tied to this fragment, so inflated views see that
    // wrapper rather than the inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initComponentContext so the check looks at the wrapper from a previous
    // attach, not a fresh one.
    ContextWrapper wrappedContext = componentContext;
    // The first attach passes with no wrapper; any later attach must resolve to the same activity,
    // otherwise checkState throws with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }
}
