/*
 * Hilt-style base for the add-employee fragment. It wraps the fragment's context, lazily builds a
 * component manager, and injects the concrete fragment through AddEmployeeEntryPoint on the first
 * attach. Both onAttach overloads call initContext and then inject, guarded by the injected flag
 * so injection happens once. getContext and onGetLayoutInflater hand out the wrapped context, so
 * views and lookups see the component. The default ViewModel factory is routed through Hilt's
 * fragment factory.
 */
package app.employee.add;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.management.employees.addEmolyee.AddEmployeeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseAddEmployeeFragment extends Fragment implements GeneratedComponentManager{

    public volatile FragmentComponentManager componentManager;

    /**
     * Creates the wrapper only while it is null, so later calls keep the wrapper built from the
     * context seen at first attach. contextReady is read from that same context at that moment.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper contextWrapper;

    public boolean contextReady;

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a second attach to a different activity than the one the existing wrapper was
        // built from. A fresh fragment has no wrapper yet, so it passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
        // Set before injecting, so when both onAttach overloads run for the same attach, only the
        // first one injects.
        if (!injected) {
            injected = true;
            ((AddEmployeeEntryPoint) generatedComponent()).inject(((AddEmployeeFragment) this));
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((AddEmployeeEntryPoint) generatedComponent()).inject(((AddEmployeeFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach the super context is null. Unless contextReady is set, this returns null
        // instead of building a wrapper around a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronized read see a fully
        // built manager, and the lock ensures concurrent first calls create only one manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public BaseAddEmployeeFragment() {
        super();
    }

    public BaseAddEmployeeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
