/*
 * Abstract data-binding fragment base that lets Hilt inject HomeFragment and gives it a context
 * tied to its own component. Each onAttach overload first builds the wrapped context in
 * initializeContext and then calls inject(), which casts the lazily built component to
 * HomeInjector and passes this instance as HomeFragment. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater around a fragment-bound wrapper. When both overloads run
 * for one attach, the injected flag and the hiltContext null test make the second pass a no-op.
 */
package com.priveren.vc.ui.dashboard.home;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HomeBaseFragment<VB extends ViewDataBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {
  private ContextWrapper hiltContext;

  private boolean fallbackToSuperContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Wraps the host context together with this fragment, only while hiltContext is null; the
   * wrapper and the fallback flag from the first attach are kept from then on.
   */
  private void initializeContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fallbackToSuperContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((HomeInjector) generatedComponent()).injectHomeFragment((HomeFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Until the first attach sets it, fallbackToSuperContext is false, so a detached fragment
    // returns null here; with the flag true, a detached fragment keeps returning its earlier
    // wrapper.
    if (super.getContext() == null && !fallbackToSuperContext) {
      return null;
    }
    initializeContext();
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but swaps in a wrapper built around this fragment,
    // so views inflated for it see the fragment-bound context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper hiltContext = this.hiltContext;
    // Any wrapper from an earlier attach must resolve to the activity now being attached;
    // otherwise checkState fails with this message.
    Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
