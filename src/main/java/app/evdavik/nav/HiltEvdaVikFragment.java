/*
 * Lets Hilt inject RetailEvdaVikFragment and supply its context and view models. On attach,
 * ensureContextWrapper builds a component-aware ContextWrapper once. Then the lazily created
 * fragment component, cast to EvdaVikFragmentInjector, injects the fragment, guarded by the
 * injected flag. getContext and onGetLayoutInflater hand out that wrapper, and the view model
 * factory wraps the superclass factory with Hilt's.
 */
package app.evdavik.nav;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism_retail.RetailEvdaVikFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class for the fragment. It builds the Hilt fragment component and the wrapped context, and
 * it injects the concrete RetailEvdaVikFragment once on first attach.
 */
public abstract class HiltEvdaVikFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
    public final Object componentLock = new Object();

    /**
     * Volatile so that a thread which sees a non-null manager outside the lock also sees it fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set before injecting and never cleared, so whichever onAttach overload runs first injects
     * and later attaches skip it.
     */
    public boolean injected = false;

    // Component manager is created lazily with double-checked locking.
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
     * The body runs only while no wrapper exists, so the wrapper and contextReady both keep the
     * values from the first call.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    public HiltEvdaVikFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException if an earlier attach built a wrapper whose activity differs
        // from this one; on first attach the wrapper is null and the check passes.
        Preconditions.checkState((fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The cast to RetailEvdaVikFragment means only that class may extend this one; any other
        // subclass fails here with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((EvdaVikFragmentInjector)generatedComponent()).injectEvdaVikFragment((RetailEvdaVikFragment)this);
        }
    }

    public HiltEvdaVikFragment() {
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EvdaVikFragmentInjector)generatedComponent()).injectEvdaVikFragment((RetailEvdaVikFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses the wrapped context, so views inflated for this fragment are
        // built with the wrapper as their context.
        return layoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory((Fragment)this, super.getDefaultViewModelProviderFactory());
    }

    public boolean contextReady;

    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // contextReady is only set alongside the wrapper, so when it is true a wrapper already
        // exists and is returned even after the host context is gone; when it is false and the
        // fragment is unattached, the result is null.
        if (super.getContext() == null && !this.contextReady)
            return null;
        ensureContextWrapper();
        return (Context)this.contextWrapper;
    }
}
