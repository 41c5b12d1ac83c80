/*
 * Gives a dialog fragment its Hilt component, a wrapped context and a Hilt-aware view model
 * factory, and calls confirmBack on the component once, when the dialog is first attached.
 * generatedComponent builds the FragmentComponentManager lazily. Both onAttach overloads build the
 * cached context wrapper, then use the injected flag so only the first of them reaches
 * confirmBack.
 */
package app.confirmback;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.dialog.back.ConfirmBackDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.dialog.BaseDialogFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class for the confirm back dialog.
 */
public abstract class ConfirmBackDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * Read when the wrapper is built; while true, getContext returns the cached wrapper even once
     * the base context is null.
     */
    public boolean contextWrapperReady;
    public boolean injected;

    public ConfirmBackDialogBase() {
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The second null test inside the lock stops two threads that both passed the first test
        // from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Builds the wrapper and flag once; later calls keep them even if the base context
        // changes.
        if (this.contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Whichever onAttach overload runs first makes the call; the other sees the flag and skips
        // it.
        if (!injected) {
            injected = true;
            ConfirmBackCallback injectable = (ConfirmBackCallback) generatedComponent();
            // Throws ClassCastException during attach if this object is not a ConfirmBackDialog.
            ConfirmBackDialog dialog = (ConfirmBackDialog) this;
            injectable.confirmBack();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, or attach fails
        // with the message below.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ConfirmBackCallback injectable = (ConfirmBackCallback) generatedComponent();
            ConfirmBackDialog dialog = (ConfirmBackDialog) this;
            injectable.confirmBack();
        }
    }
}
