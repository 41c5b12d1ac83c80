/*
 * Adds Hilt injection on top of SearchScanFragment. On first attach it builds a component-aware
 * context wrapper, creates the FragmentComponentManager under a lock, casts the resulting
 * component to LoyaltyClientsEntryPoint and calls inject. Afterwards getContext returns that
 * wrapper, inflaters are cloned onto a wrapper, and view models come from the Hilt factory with
 * the superclass factory as fallback. The contextWrapper and injected fields carry state between
 * the two onAttach overloads.
 */
package app.loyalty.clients;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;
import app.scan.SearchScanFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.melrinia.cashdesk.android.activity.main.ui.loyalty_retail.clients.LoyaltyClientsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

// Hilt base class: wraps the fragment context and injects LoyaltyClientsFragment on the first attach.
public abstract class HiltLoyaltyClientsFragment extends SearchScanFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Null until the first ensureContext call; after that it is never replaced, even if the host
     * changes.
     */
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;
    /**
     * Volatile so the unlocked null check in generatedComponent() sees a fully published manager built by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Flipped to true before inject is called, so injection happens at most once per instance,
     * even if inject throws or attach repeats.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach while the flag is false, callers get null rather than a
        // wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // Uses the raw super context, because calling this class's getContext here would loop
            // back into ensureContext.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            LoyaltyClientsEntryPoint entryPoint = (LoyaltyClientsEntryPoint) generatedComponent();
            // Fails fast when this is not a LoyaltyClientsFragment.
            LoyaltyClientsFragment fragment = (LoyaltyClientsFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a wrapper around the inflater's context
        // instead of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a cached wrapper belongs to another activity, which is what happens if the
        // instance outlives its first host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            LoyaltyClientsEntryPoint entryPoint = (LoyaltyClientsEntryPoint) generatedComponent();
            // Fails fast when this is not a LoyaltyClientsFragment.
            LoyaltyClientsFragment fragment = (LoyaltyClientsFragment) this;
            entryPoint.inject();
        }
    }

}
