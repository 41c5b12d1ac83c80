/*
 * Hilt-style base for a dialog fragment. On attach it builds one component context around the host
 * context and injects once through LoyaltySaveInjector. getContext, both onAttach overloads and
 * initializeComponentContext share componentContext, disableGetContextFix and injected, so
 * getContext only yields the wrapper after an attach. generatedComponent creates the
 * FragmentComponentManager on first demand, guarded by componentLock. Inflation and the default
 * view-model factory are routed through Hilt helpers.
 */
package app.dialog.loyaltysave;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.save.LoyaltySaveDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class LoyaltySaveDialogBase extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so the unlocked check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built on the first initializeComponentContext call and then kept for the fragment's
     * lifetime.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Stays false until the wrapper is first built, which makes getContext return null before any
     * attach.
     */
    public boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads so the injector runs only once per instance.
     */
    public boolean injected = false;

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // Under AndroidX this super call can itself run onAttach(Activity), which injects first.
        // The injected check below then skips a second injection.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LoyaltySaveInjector injector = (LoyaltySaveInjector) this.generatedComponent();
            // fails fast when this base is not the generated dialog
            LoyaltySaveDialog dialog = (LoyaltySaveDialog) this;
            injector.inject();
        }

    }

    @Override
    public final Context getContext() {
        // When the flag is true and the host context is gone, the wrapper from the first attach is
        // still returned instead of null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; every later call leaves both
        // unchanged.
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // The stored wrapper cannot be replaced, so a later attach must be to the same activity it
        // was built for. Otherwise this check fails with the message below.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            LoyaltySaveInjector injector = (LoyaltySaveInjector) this.generatedComponent();
            // fails fast when this base is not the generated dialog
            LoyaltySaveDialog dialog = (LoyaltySaveDialog) this;
            injector.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapped around this fragment, so views it inflates can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Returns the fragment's generated component, creating it on first use.
    @Override
    public final Object generatedComponent() {
        // The unlocked first read avoids taking the lock after creation. The locked second read
        // ensures only one manager is built when threads race.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
