package com.priveren.vc.ui.onboarding.address.sharps;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.priveren.vc.ui.onboarding.address.base.BaseAddressFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import fg.c_2;
import fg.d_2;

/**
 * Base for the sharps address fragment; fields are injected on first attach through
 * SharpsAddressInjector.
 */
public abstract class Hilt_SharpsAddressBaseFragment extends BaseAddressFragment implements fg.b_2 {
  private ContextWrapper contextWrapper;

  private boolean hasBaseContext;

  private volatile FragmentComponentManager componentHolder;

  private final Object componentLock = new Object();

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Lazy double-checked creation; only one manager is built, even when called from several
   * threads.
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
   * Created once; the cached wrapper is what the reattach check in onAttach(Activity) compares
   * against.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = zf.a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null until a base context exists instead of wrapping a null one.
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
    // A retained fragment attached to a new activity fails here rather than keep the stale
    // wrapper.
    c_2.d(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
   * Guarded by the flag, so repeated attach calls inject a single time.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((SharpsAddressInjector) generatedComponent()).injectSharpsAddressFragment((SharpsAddressFragment) d_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views see the wrapped context and can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models for this fragment come through Hilt, with the default factory as the fallback.
    return cg.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }
}
