/*
 * Base dialog fragment for the price printing dialog that links it to a Hilt fragment component
 * and injects it once on first attach. generatedComponent builds the component manager lazily, and
 * the context wrapper is built once, then served by getContext and the layout inflater. Both
 * onAttach overloads share one injected flag and pass the dialog itself to the entry point.
 */
package app.printprice;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.print.PrintPriceDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.dialog.BaseDialogFragment;

public abstract class PrintPriceHiltBase extends BaseDialogFragment implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked creation below hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper after the host context is gone.
     */
    public boolean contextWrapperReady;

    /**
     * Shared by both onAttach overloads. onAttach(Context) reaches onAttach(Activity) through its
     * super call when an activity hosts the dialog, and the flag keeps the dialog from being
     * injected twice.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids locking once the manager exists, and the re-check under the
        // lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the raw host context. If the fix is disabled, the wrapper
            // stays available after detach.
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null before attach, and after detach unless the flag is set, rather than
        // wrapping a missing context.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build injected view models for this dialog on top of the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a re-attach to another activity, because the wrapper built earlier is bound to
        // the first one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        if (!injected) {
            // Marks injection done before it runs, so re-entry through the other overload skips
            // it.
            injected = true;
            ((PrintPriceDialogEntryPoint) generatedComponent()).injectDialog((PrintPriceDialog) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PrintPriceDialogEntryPoint) generatedComponent()).injectDialog((PrintPriceDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflates views through a Hilt-wrapped clone of the inflater, so they can reach this
        // dialog's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
