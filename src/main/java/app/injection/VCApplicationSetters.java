/*
 * Static setters that write injected dependencies straight into VCApplication's fields. Each
 * method assigns exactly one field with no checks, so a null argument is stored as is. Because
 * this class lives in a different package from VCApplication, those fields must be public for
 * these assignments to compile.
 */
package app.injection;

import com.priveren.vc.VCApplication;
import com.priveren.vc.common.manager.AppDynamicsInitializer;

import account.AccountRepository;
import app.auth.AuthRepository;
import app.lc3.LillyCloudRepository;
import app.di.ComponentBuilder;
import bus.LiveDataBus;

/**
 * Assigns injected dependencies to the fields of {@code VCApplication}.
 */
public final class VCApplicationSetters {

    /**
     * Writes accountRepository. Method and parameter names here do not match the fields they set,
     * so go by the assignment.
     */
    public static void setNavigator(final VCApplication instance, final AccountRepository navigator) {
        instance.accountRepository = navigator;
    }

    public static void setManager(final VCApplication instance, final AppDynamicsInitializer manager) {
        instance.appDynamicsManager = manager;
    }

    public static void setStore(final VCApplication instance, final AuthRepository store) {
        instance.authRepository = store;
    }

    /**
     * Stores the Provider itself rather than a built ComponentBuilder, so instances are obtained
     * only when get() is called on it later.
     */
    public static void setDispatcher(final VCApplication instance, final javax.inject.Provider<ComponentBuilder> dispatcher) {
        instance.hiltBindingComponentProvider = dispatcher;
    }

    public static void setKeys(final VCApplication instance, final LillyCloudRepository keys) {
        instance.cloudRepository = keys;
    }

    public static void setViewModels(final VCApplication instance, final LiveDataBus viewModels) {
        instance.liveDataBus = viewModels;
    }

    /**
     * The HiltWorkerFactory argument ends up in lpWorkerFactory.
     */
    public static void setEnvironment(final VCApplication instance, final androidx.hilt.work.HiltWorkerFactory environment) {
        instance.lpWorkerFactory = environment;
    }
}
