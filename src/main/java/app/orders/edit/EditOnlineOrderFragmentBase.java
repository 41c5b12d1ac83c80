/*
 * Adds Hilt dependency injection to a SearchScanFragment: on attach it builds a context wrapper
 * tied to this fragment, lazily creates one FragmentComponentManager, and casts its component to
 * EditOrderFragmentInjector to run inject() once. getContext and onGetLayoutInflater return
 * wrapper-based contexts so lookups through them resolve against the fragment's component, and
 * view models are created through Hilt's default factory. initContextWrapper builds the wrapper
 * from the host context, and both onAttach overloads call it before injecting.
 */
package app.orders.edit;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.scan.SearchScanFragment;
import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class EditOnlineOrderFragmentBase extends SearchScanFragment implements GeneratedComponentManager {

    /**
     * Built lazily by generatedComponent; volatile so the read outside the lock never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read from FragmentContextFix only when the wrapper is first created; while true, getContext
     * returns the wrapper even once the host context is null.
     */
    public boolean contextWrapperNeeded;

    /**
     * Ensures inject() runs at most once per instance, whichever onAttach overload runs and
     * however often.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so concurrent first callers share one manager instead
                // of each creating one.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // While detached, report no context unless the flag asks for the wrapper
        if (super.getContext() == null) {
            if (!contextWrapperNeeded) {
                return null;
            }
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());

    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperNeeded = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((EditOrderFragmentInjector) generatedComponent())
                    .inject();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if a wrapper already exists for another activity; the first attach has no wrapper
        // and always passes.
        Preconditions.checkState(wrapper == null
                            || FragmentComponentManager.findActivity(wrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments "
                            + "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((EditOrderFragmentInjector) generatedComponent())
                    .inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
