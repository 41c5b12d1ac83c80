/*
 * Adds Hilt injection to a plain Fragment. The first onAttach builds a wrapped context, lazily
 * creates the fragment component manager, casts its component to FragmentEntryPoint and calls
 * inject once. getContext and onGetLayoutInflater hand out wrapped contexts instead of the raw
 * host context, and the view-model factory is routed through Hilt. The injected flag and the
 * cached contextWrapper are the state that both onAttach overloads share.
 */
package app.hilt.base;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

// Hilt base class: wraps the fragment context and injects BaseFragment on the first attach.
public abstract class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Created once by ensureContext and reused for the life of the instance; onAttach(Activity)
     * compares its activity against each new host.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context together with the wrapper; when true, getContext keeps returning
     * the cached wrapper after the fragment's own context turns null.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so the double-checked read in generatedComponent() sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set before inject runs, so a second attach, or both onAttach overloads firing for one
     * attach, never injects twice, even if inject throws.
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
            // Both values come from the raw context of super, not from the overridden getContext,
            // which would call back into ensureContext and recurse.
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
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // Fails fast when this is not a FinishedOrdersFragment.
            FinishedOrdersFragment fragment = (FinishedOrdersFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a different activity still holds the old wrapper, so
        // the check fails instead of keeping a stale context.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // Fails fast when this is not a FinishedOrdersFragment.
            FinishedOrdersFragment fragment = (FinishedOrdersFragment) this;
            entryPoint.inject();
        }
    }

}
