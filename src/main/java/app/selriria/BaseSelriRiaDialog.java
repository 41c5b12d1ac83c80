/*
 * Base for a dialog fragment that gets injected through a SelriRiaInjector. getContext and both
 * onAttach overloads share a context wrapper that ensureContextWrapper builds once. The injected
 * flag makes the first onAttach to run do the injection and the other return. The inflater and the
 * ViewModel factory go through Hilt's fragment helpers. Attaching throws ClassCastException unless
 * the instance is a SelriRiaDialog.
 */
package app.selriria;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import com.melrinia.cashdesk.android.activity.main.ui.edo.dashboard.aging_warning_dialog.SelriRiaDialog;

import dagger.hilt.internal.GeneratedComponentManager;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt-style dialog base for SelriRiaDialog: lazy component, wrapped context and one-time
 * injection.
 */
public abstract class BaseSelriRiaDialog extends BaseDialogFragment
        implements GeneratedComponentManager {

    /**
     * Created on first use in generatedComponent; volatile for the double-checked read outside the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Cached wrapper around the superclass context; once set, ensureContextWrapper never replaces
     * it.
     */
    public ContextWrapper fragmentContextWrapper;

    /**
     * Filled from FragmentContextFix when the wrapper is built; when true, getContext returns the
     * wrapper even without a superclass context.
     */
    public boolean contextWrapperReady;

    /**
     * Starts false; set by whichever onAttach overload runs first.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // A second check inside componentLock ensures concurrent callers get one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Builds both values only on the first call, so the flag reflects the context seen at that
        // moment.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final android.content.Context getContext() {
        boolean hasSuperContext = super.getContext() != null;
        boolean hasContextWrapper = contextWrapperReady;
        // For example, with no superclass context and the flag false the result is null; with the
        // flag true the cached wrapper is returned.
        if (!hasSuperContext && !hasContextWrapper) {
            return null;
        } else {
            ensureContextWrapper();
            return fragmentContextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory keeps the superclass factory as its delegate for view models it does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Under an activity host, super.onAttach(context) has already run onAttach(Activity) and
        // injected, so this returns here.
        if (injected) return;
        injected = true;
        SelriRiaInjector injector = (SelriRiaInjector) generatedComponent();
        // The cast only checks the concrete type, throwing ClassCastException for other
        // subclasses.
        SelriRiaDialog dialog = (SelriRiaDialog) this;
        injector.injectSelriRiaDialog();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper made from the original one, so inflated views see
        // this fragment's component context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if an existing wrapper's activity is not the activity being
        // attached.
        Preconditions.checkState(
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Builds the wrapper after the check, so a first attach uses the new context.
        ensureContextWrapper();
        if (injected) return;
        injected = true;
        SelriRiaInjector injector = (SelriRiaInjector) generatedComponent();
        SelriRiaDialog dialog = (SelriRiaDialog) this;
        injector.injectSelriRiaDialog();
    }
}
