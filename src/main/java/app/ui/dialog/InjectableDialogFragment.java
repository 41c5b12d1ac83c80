/*
 * Base dialog fragment that wires Hilt injection by hand. generatedComponent lazily creates a
 * FragmentComponentManager, and the context and layout inflater are replaced with Hilt context
 * wrappers. Either onAttach overload builds the wrapper and then runs SyncDialogInjector.inject
 * once, guarded by the injected flag that both overloads share.
 */
package app.ui.dialog;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import com.melrinia.cashdesk.android.dialog.sync.SyncUserDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableDialogFragment extends BaseDialogFragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ContextWrapper contextWrapper;
    public boolean hasContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking works here because componentManager is volatile, so later calls
        // return without taking componentLock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasContext is read once, together with the wrapper, from the base context.
            hasContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the result is null unless the flag read at wrapping time is set; otherwise
        // the cached wrapper is returned.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {

        super.onAttach(context);

        ensureContextWrapper();
        // Both onAttach overloads may run for one attach, and the flag keeps inject from running
        // twice.
        if (!injected) {
            injected = true;
            SyncDialogInjector injector = (SyncDialogInjector) generatedComponent();
            // Внедрение выполняется только для SyncUserDialog
            SyncUserDialog dialog = (SyncUserDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater makes views inflated by the dialog see the Hilt wrapper as their
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);
        // This throws if the fragment is attached again to a different activity than the one its
        // wrapper was built from.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();

        if (!injected) {
            injected = true;
            SyncDialogInjector injector = (SyncDialogInjector) generatedComponent();
            // Внедрение выполняется только для SyncUserDialog
            SyncUserDialog dialog = (SyncUserDialog) this;
            injector.inject();
        }
    }
}
