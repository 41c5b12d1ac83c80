/*
 * Connects the add-terminal fragment to Hilt. The first attach wraps the host context, lazily
 * creates one component manager under componentLock, and has the component inject the subclass
 * through AddTerminalFragmentInjector. The injected flag stops a second injection. After that,
 * getContext, the layout inflater and the ViewModel factory all use Hilt's versions.
 */
package app.terminal.add;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.settings.terminals.add.AddTerminalFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import app.terminal.add.AddTerminalFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AddTerminalFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so the lock-free null check in generatedComponent sees a manager made on another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public AddTerminalFragmentBase() {
    }

    public AddTerminalFragmentBase(int contentLayoutId) {
        // Passes a layout resource id to Fragment, which inflates it as this fragment's view.
        super(contentLayoutId);
    }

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

    public ContextWrapper contextWrapper;

    public boolean hiltContextFlag;

    @Override
    public final Context getContext() {
        // While detached this is null unless the flag from ensureContextWrapper is set; otherwise
        // it returns the Hilt wrapper.
        if (super.getContext() == null && !hiltContextFlag) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits over the default one, so Hilt-injected ViewModels can be created for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context, only when the wrapper is first built.
            hiltContextFlag = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads can run in one attach; this flag keeps the fields from being
        // injected twice.
        if (!injected) {
            // Throws ClassCastException unless the component implements
            // AddTerminalFragmentInjector and this is an AddTerminalFragment.
            injected = true;
            ((AddTerminalFragmentInjector) generatedComponent()).injectAddTerminalFragment((AddTerminalFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper, so inflated views can reach this fragment's
        // component.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalArgumentException when an existing wrapper's activity differs from the one
        // now attaching.
        Preconditions.checkArgument(
            wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((AddTerminalFragmentInjector) generatedComponent()).injectAddTerminalFragment((AddTerminalFragment) this);
        }
    }
}
