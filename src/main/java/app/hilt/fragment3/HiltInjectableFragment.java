/*
 * Base fragment that connects a plain Fragment to Hilt injection. A FragmentComponentManager is
 * created on first use. onAttach prepares the context wrapper and, once per instance, casts the
 * component to FragmentInjector and calls inject. getContext and onGetLayoutInflater hand out
 * contexts wrapped by FragmentComponentManager, and view-model creation goes through Hilt's
 * fragment factory.
 */
package app.hilt.fragment3;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectableFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked read in generatedComponent sees either null or a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so it runs at most once per instance, even if onAttach fires through both
     * overloads or on a later attach.
     */
    public boolean injected = false;
    public boolean hasHiltContext;
    public ContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        // The first null check avoids the lock on the common path; the second, done under the
        // lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        // Builds the wrapper and reads the flag together, only on the first call that finds no
        // wrapper; later calls change nothing.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the flag was set at an earlier attach; in that
        // case the old wrapper is returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts Hilt's fragment factory in front of the inherited default factory for view models
        // created without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag is set before the component is fetched, so the body does not run again even if
        // the cast or inject throws.
        if (!this.injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // the cast checks that this is the concrete fragment before injecting
            UnassignedOrdersFragment fragment = (UnassignedOrdersFragment) this;
            injector.inject();
        }
    }

    @Override
    @NonNull
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones super's inflater with a context wrapper built from the inflater and this
        // fragment, so views inflated through it get that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // An existing wrapper must come from the same activity being attached now; otherwise the
        // check fails with IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Called after the check so that the check sees only a wrapper created during a previous
        // attach.
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // the cast checks that this is the concrete fragment before injecting
            UnassignedOrdersFragment fragment = (UnassignedOrdersFragment) this;
            injector.inject();
        }
    }
}
