/*
 * Dialog fragment base that plugs into Hilt's generated component. It builds the component manager
 * lazily, wraps the host context and the layout inflater with the component, and supplies a Hilt
 * view-model factory. Each onAttach overload first calls the overridable ensureContextWrapper.
 * Then, once per instance, it casts the generated component to DialogInjector and calls inject.
 * The context wrapper and the injected flag are set once and kept for the fragment's life.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;


import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseDialogFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Built on first use by wrapContext and then reused; the Activity check in onAttach compares
     * against it.
     */
    public ContextWrapper contextWrapper;
    public boolean wrapsHiltContext;
    public volatile FragmentComponentManager componentManager;

    public BaseDialogFragment() {
        super();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the lock on componentLock keeps two threads from building two managers.
     */
    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void ensureContextWrapper() {
        wrapContext();
    }

    // getContext builds this class's own wrapper through this private step: the Hilt dialog bases that extend this
    // class override ensureContextWrapper and take their base context from super.getContext().
    private void wrapContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            wrapsHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the flag read at wrap time is false;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !wrapsHiltContext) {
            return null;
        } else {
            wrapContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The injected flag limits injection to one run even when both attach overloads are
        // called.
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component-aware context so the views it inflates see the
        // wrapped context.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists for a different Activity, as happens if the same
        // fragment instance is attached to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            injector.inject();
        }
    }
}
