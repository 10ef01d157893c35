package com.priveren.vc.ui.dashboard.settings;

import androidx.databinding.ViewDataBinding;

import com.priveren.vc.common.base.BaseViewModel;

/**
 * Base of {@link SettingsActivity}, the Hilt entry point whose generated parent
 * ({@link Hilt_SettingsBaseActivity}) injects the activity once a context is available.
 */
public abstract class SettingsBaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel>
        extends Hilt_SettingsBaseActivity<VB, VM> {
}
