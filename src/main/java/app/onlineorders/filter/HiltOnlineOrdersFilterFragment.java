/*
 * Gives a plain Fragment Hilt injection. The first onAttach creates a wrapped context, builds the
 * FragmentComponentManager lazily under a lock, casts its component to
 * OnlineOrdersFilterEntryPoint and calls inject. After that, getContext returns the cached
 * wrapper, layout inflaters are cloned onto a wrapper, and the view-model factory comes from Hilt
 * with the Fragment default as fallback. Both onAttach overloads share the injected flag and
 * contextWrapper, so whichever runs first does the work.
 */
package app.onlineorders.filter;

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter.OnlineOrdersRetailFilterFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

// Hilt base class: wraps the fragment context and injects OnlineOrdersRetailFilterFragment on the first attach.
public abstract class HiltOnlineOrdersFilterFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    /**
     * Captured alongside the wrapper; while true, getContext still returns the wrapper after the
     * fragment is detached.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so the unlocked check in generatedComponent() sees a fully built manager published by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards inject: it is set first, so a repeated or doubled attach never calls inject again.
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
        // Returns null only when there is no host context and the flag read earlier is false.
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
            // The flag is read from the same raw context; using the overridden getContext here
            // would recurse into ensureContext.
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
            // Throws ClassCastException when the generated component does not implement
            // OnlineOrdersFilterEntryPoint.
            OnlineOrdersFilterEntryPoint entryPoint = (OnlineOrdersFilterEntryPoint) generatedComponent();
            // Fails fast when this is not an OnlineOrdersRetailFilterFragment.
            OnlineOrdersRetailFilterFragment fragment = (OnlineOrdersRetailFilterFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's own context, so views inflated by this fragment get a
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public HiltOnlineOrdersFilterFragment() {
    }

    /**
     * Passes the layout id to Fragment, whose default onCreateView then inflates that layout
     * through the cloned inflater from onGetLayoutInflater.
     */
    public HiltOnlineOrdersFilterFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails if the cached wrapper's activity differs from the new one, as happens when the
        // instance was retained across activities.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            OnlineOrdersFilterEntryPoint entryPoint = (OnlineOrdersFilterEntryPoint) generatedComponent();
            // Fails fast when this is not an OnlineOrdersRetailFilterFragment.
            OnlineOrdersRetailFilterFragment fragment = (OnlineOrdersRetailFilterFragment) this;
            entryPoint.inject();
        }
    }

}
