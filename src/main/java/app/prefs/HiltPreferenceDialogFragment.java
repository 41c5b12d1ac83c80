/*
 * Applies the same lazy Hilt component, context wrapper and one-time injection to a preference
 * dialog fragment. Either onAttach overload builds the wrapper and, on the first attach only,
 * passes this, cast to TradePrefsDialog, to PreferenceDialogComponent.inject, so a subclass must
 * be a TradePrefsDialog. getContext, onGetLayoutInflater and the view model factory hand out
 * Hilt-aware contexts and factories. Fields are initialised inline, so no constructors are needed.
 */
package app.prefs;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceDialogFragmentCompat;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Same injection as {@link app.groups.HiltInjectedFragment},
 * for a {@link PreferenceDialogFragmentCompat}
 */
public abstract class HiltPreferenceDialogFragment
    extends PreferenceDialogFragmentCompat
    implements GeneratedComponentManager<Object> {

    public final Object componentLock = new Object();
    /**
     * Volatile so the double-checked creation in generatedComponent is seen fully built by every
     * thread.
     */
    public volatile FragmentComponentManager component;
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentContextFix.readDisableFlag on first wrapper creation; when true,
     * getContext returns the old wrapper after the base context is gone.
     */
    public boolean contextAttached;
    /**
     * Guards against a second injection when onAttach runs more than once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads cannot both build a manager.
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null only with no base context and the flag false; otherwise the wrapper, built
        // on first use.
        if (super.getContext() == null && !contextAttached) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Re-attaching to a different activity than the one behind the kept wrapper fails the
        // state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            // Set before injecting, so any later attach skips injection.
            injected = true;
            ((PreferenceDialogComponent) this.generatedComponent()).inject((TradePrefsDialog) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PreferenceDialogComponent) this.generatedComponent()).inject((TradePrefsDialog) this);
        }
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater so inflated views resolve the fragment's
        // component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
