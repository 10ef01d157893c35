/*
 * Hilt plumbing beneath the sharps address verification fragment. componentManager() lazily builds
 * a single FragmentComponentManager. Each attach wraps the host context through initContext, then
 * injectOnce casts the generated component to AddressVerificationSharpsInjector and injects the
 * subclass. getContext, the cloned layout inflater and the default view model factory all route
 * through that component, so views and view models see its bindings. The context wrapper is cached
 * after the first attach, which ties the fragment to one activity.
 */
package com.priveren.vc.ui.onboarding.addressverification.sharps;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.base.BaseAddressVerificationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for the sharps shipping address verification fragment; fields are injected on first attach.
 */
public abstract class HiltAddressVerificationSharpsFragment extends BaseAddressVerificationFragment implements GeneratedComponentManagerHolder {
  /**
   * The cached wrapper around the host context. It stays set after detach, which lets onAttach
   * detect a different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix. When it is true, getContext keeps returning the wrapper even
   * after super.getContext() becomes null.
   */
  private boolean hasBaseContext;

  private volatile FragmentComponentManager componentHolder;

  private final Object componentLock = new Object();

  /**
   * Protected so a subclass can supply another manager. It is called at most once, from
   * componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking; the volatile field keeps creation to a single manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = createComponentManager();
        }
      }
    }
    return componentHolder;
  }

  /**
   * Created once and reused by later attaches.
   */
  private void initContext() {
    // Both fields are written together and only on the first call, so hasBaseContext reflects the
    // context present at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while no base context exists.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A reattach to another activity fails here, since the cached wrapper refers to the first one.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  /**
   * The guard flag makes injection happen once, even over repeated attaches.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((AddressVerificationSharpsInjector) generatedComponent()).inject((AddressVerificationSharpsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views the wrapped context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Stays true for the fragment's lifetime because nothing here resets it, so a detached and
   * reattached fragment is not injected again.
   */
  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models are created through Hilt for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
