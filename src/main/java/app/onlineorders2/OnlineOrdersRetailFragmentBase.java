/*
 * Base for the retail online orders fragment that builds a dependency-injection component on
 * demand, wraps the fragment context and inflater for it, and calls
 * OnlineOrdersRetailInjector.inject once on the first attach. generatedComponent creates its
 * manager lazily under componentLock, and initContextWrapper caches the wrapped context with a
 * flag that getContext reads once the parent context is gone. The two onAttach overloads share the
 * injected flag, so injection happens only for the first of them.
 */
package app.onlineorders2;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.OnlineOrdersRetailFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.scan.SearchScanFragment;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class OnlineOrdersRetailFragmentBase extends SearchScanFragment
        implements GeneratedComponentManager {
    /**
     * Read outside the lock in generatedComponent, so it is volatile; the second null check inside
     * the lock stops two threads from each creating a manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean isHiltContext;

    // Context cached by Hilt for this Fragment.
    public ContextWrapper fragmentContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no parent context and the flag was never set; otherwise
        // it hands back the cached wrapper, creating it first if needed.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without an explicit factory are created through the factory
        // returned here rather than the plain default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Casting the component to the injector interface throws ClassCastException if the
            // component does not implement it.
            OnlineOrdersRetailInjector injector = ((OnlineOrdersRetailInjector) generatedComponent());
            // Fails fast if this base is used by another fragment class.
            OnlineOrdersRetailFragment fragment = (OnlineOrdersRetailFragment) this;
            injector.inject();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails here, because the cached wrapper from the
        // first attach would otherwise keep pointing at the old one.
        Preconditions.checkArgument(
                fragmentContext == null
                        || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            OnlineOrdersRetailInjector injector = ((OnlineOrdersRetailInjector) generatedComponent());
            // Fails fast if this base is used by another fragment class.
            OnlineOrdersRetailFragment fragment = (OnlineOrdersRetailFragment) this;
            injector.inject();
        }
    }
}
