/*
 * Gives its subclass a Hilt fragment component and injects it once on attach. generatedComponent
 * builds the component manager lazily under a lock, and the result is cast to
 * RouteSheetFragmentInjector. The context wrapper is made once and handed out by getContext, while
 * the layout inflater and the view-model factory are also routed through this fragment's
 * component. Both onAttach overloads share the injected flag, so whichever runs first injects and
 * the other skips.
 */
package app.ui.lorreren;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.items.LorreRenFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class RouteSheetFragmentBase extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Null until initializeContext first runs; onAttach(Activity) checks its activity against the
     * one being attached.
     */
    public ContextWrapper componentContextWrapper;

    /**
     * Read when the wrapper is made; while false and the host context is null, getContext returns
     * null rather than a wrapper.
     */
    public boolean contextAvailable;

    /**
     * Set before injecting, so the other onAttach overload in the same attach does not inject
     * again.
     */
    public boolean injected = false;

    public RouteSheetFragmentBase() {
        super();
    }

    public RouteSheetFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the second check stops two threads
        // that both saw null from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, the fragment reports no context; otherwise the
        // wrapper is returned, built here on the first call.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }

        initializeContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so viewModels() in the subclass gets view models
        // from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // injection may already be done when this returns.
        super.onAttach(context);

        // Initialize Hilt context if it isn't already initialized
        initializeContext();

        if (!injected) {
            injected = true;
            RouteSheetFragmentInjector injector = (RouteSheetFragmentInjector) generatedComponent();
            // Checks the concrete type before injecting
            LorreRenFragment fragment = (LorreRenFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // Each inflation gets a wrapper around the inflater's own context, so views inflated for
        // this fragment reach its component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails if the fragment is attached again to a different activity
        ContextWrapper fragmentContextWrapper = componentContextWrapper;
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Initialize Hilt context if it isn't already initialized
        initializeContext();

        if (!injected) {
            injected = true;
            RouteSheetFragmentInjector injector = (RouteSheetFragmentInjector) generatedComponent();
            // Checks the concrete type before injecting
            LorreRenFragment fragment = (LorreRenFragment) this;
            injector.injectFragment();
        }
    }
}
