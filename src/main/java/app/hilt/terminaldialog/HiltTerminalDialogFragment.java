/*
 * Base for ChooseTerminalListDialog that connects an androidx DialogFragment to Hilt. It lazily
 * creates a FragmentComponentManager, returns a Hilt-wrapped context and layout inflater, and
 * hands view model creation to Hilt's fragment factory. The first onAttach overload to run builds
 * the context wrapper, then casts the generated component to TerminalDialogInjector and calls
 * inject; the injected flag keeps that to one call per instance. The Activity overload also
 * refuses an attach to a different activity than the wrapper already holds.
 */
package app.hilt.terminaldialog;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.DialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.dialog.chooseTerminal.ChooseTerminalListDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltTerminalDialogFragment extends DialogFragment implements GeneratedComponentManager {

    /**
     * Lazily created by generatedComponent; volatile so other threads see it only once fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean hasBaseContext;

    /**
     * Set once dependencies have been injected.
     */
    public boolean injected = false;

    /**
     * Double-checked locking on componentLock: the outer check skips locking once the manager
     * exists.
     */
    @Override public final Object generatedComponent() {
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
            // Created from the framework context only once; hasBaseContext is read alongside it
            // from that context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override public final Context getContext() {
        // A detached dialog yields null, unless hasBaseContext was set on an earlier wrap.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Marked before injecting, so if both attach overloads run only one injects, and an
            // inject that throws is not retried.
            injected = true;
            TerminalDialogInjector injector = (TerminalDialogInjector) generatedComponent();
            ChooseTerminalListDialog dialog = (ChooseTerminalListDialog) this;
            injector.inject();
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a Hilt wrapper of the inflater gives the dialog's views the fragment
        // component's context.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Skipped on the first attach because the wrapper is still null; afterwards a different
        // activity instance fails the check.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            TerminalDialogInjector injector = (TerminalDialogInjector) generatedComponent();
            ChooseTerminalListDialog dialog = (ChooseTerminalListDialog) this;
            injector.inject();
        }
    }
}
