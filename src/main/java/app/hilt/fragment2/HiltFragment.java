/*
 * Base for LegalCustomerInfoFragment that connects a plain androidx Fragment to Hilt. It lazily
 * creates a FragmentComponentManager, serves a Hilt-wrapped context and layout inflater, and sends
 * view model creation through Hilt's fragment factory. Whichever onAttach overload runs first
 * builds the context wrapper, then casts the generated component to FragmentInjector and calls
 * inject, at most once per instance thanks to the injected flag. The Activity overload
 * additionally rejects reattaching to a different activity.
 */
package app.hilt.fragment2;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Null until generatedComponent first runs; volatile for the double-checked locking below.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean hasBaseContext;

    /**
     * Set once dependencies have been injected.
     */
    public boolean injected = false;

    /**
     * Rechecked under componentLock so concurrent first calls still create only one manager.
     */
    @Override public final Object generatedComponent() {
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
        if (contextWrapper == null) {
            // Runs only while the wrapper is null; hasBaseContext is taken from the same host
            // context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override public final Context getContext() {
        // Returns null when detached, unless hasBaseContext was already set by
        // ensureContextWrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Setting the flag first means the second attach overload skips injection, and a
            // throwing inject is not attempted again.
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            LegalCustomerInfoFragment fragment = (LegalCustomerInfoFragment) this;
            injector.inject();
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see the Hilt wrapper built around the inflater.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach (wrapper still null); later attaches must report the same
        // activity instance, else the check fails.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            LegalCustomerInfoFragment fragment = (LegalCustomerInfoFragment) this;
            injector.inject();
        }
    }
}
