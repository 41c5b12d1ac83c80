/*
 * Base fragment that wires Hilt injection: it creates a FragmentComponentManager on demand, wraps
 * the host context, and injects once on first attach. Either onAttach overload builds the context
 * wrapper, casts the generated component to FragmentInjector and calls inject behind the injected
 * flag, so whichever runs first injects and the other skips. getContext and onGetLayoutInflater
 * return Hilt-wrapped contexts, and the default ViewModel factory is Hilt's. Every overriding
 * method is final, so subclasses cannot bypass these steps.
 */
package app.promotion.picture;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment
        extends Fragment
        implements GeneratedComponentManager
{
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager; the lock ensures only one manager is created.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read when the wrapper is first built. When true, getContext keeps returning the wrapper
     * after the base context goes null.
     */
    public boolean disableGetContextFix;

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper once, from the context present at that call. Later calls keep it, which
     * is why onAttach(Activity) first checks that the activity still matches.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper
                    = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix
                    = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false and the base context is null, so this
        // returns null rather than building a wrapper around nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before inject runs, so a second attach through either overload does not
        // inject again.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // fails fast when the subclass is not the expected fragment
            PromotionPictureFragment fragment = (PromotionPictureFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        // Each call wraps the inflater in a fresh Hilt context wrapper, so views it inflates see
        // that context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if a wrapper already exists and belongs to a different
        // activity, so one instance cannot be reused across activities.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // fails fast when the subclass is not the expected fragment
            PromotionPictureFragment fragment = (PromotionPictureFragment) this;
            injector.inject();
        }
    }
}
