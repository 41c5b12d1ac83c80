/*
 * Hooks Hilt into a plain androidx Fragment used for ManagementFragment. onAttach wraps the
 * context once and injects once through ManagementFragmentInjector. getContext and
 * onGetLayoutInflater return contexts wrapped for this fragment, and view models are built through
 * Hilt's fragment factory.
 */
package app.management;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.management.ManagementFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Both onAttach overloads cast this to ManagementFragment, so any other subclass fails with
 * ClassCastException on its first attach.
 */
public abstract class ManagementHiltFragment extends Fragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    /**
     * Once true, getContext returns the wrapper even while super.getContext() is null.
     */
    public boolean contextReady;
    /**
     * Volatile so that the double-checked creation below publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Guards injection so that it runs once, whichever onAttach overload comes first.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists yet.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Force creation of the context wrapper.
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only while contextWrapper is null, so it keeps the value it had at wrapping
            // time.
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    public ManagementHiltFragment() {
        super();
    }

    /**
     * Lets a subclass pass a layout resource for the Fragment superclass to inflate.
     */
    public ManagementHiltFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * @deprecated Use {@link #onAttach(Context)} instead.
     */
    @Deprecated
    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, its activity must be the one being attached now.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((ManagementFragmentInjector) generatedComponent()).inject((ManagementFragment) this);
        }
    }

    /**
     * Injects the fragment unless {@link #onAttach(android.app.Activity)} already did.
     */
    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((ManagementFragmentInjector) generatedComponent()).inject((ManagementFragment) this);
        }
    }

    @Override
    @CallSuper
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context for this fragment, so views inflated through it can reach
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Returns null before attachment unless the flag from FragmentContextFix was set when the
        // context was wrapped.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through Hilt, with the superclass factory as the base.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
