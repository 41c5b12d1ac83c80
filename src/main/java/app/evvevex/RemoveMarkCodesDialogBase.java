/*
 * Supplies Hilt support to a dialog fragment, then calls confirmRemoveAll on the fragment
 * component once, on first attach. The component comes from a FragmentComponentManager made lazily
 * under a lock. ensureContextWrapper builds the context wrapper and its flag once, and getContext
 * then serves them. The inflater and the default view model factory are wrapped so that inflated
 * views and view models see the component.
 */
package app.evvevex;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.remove_all_mark_codes_dialog.RemoveAllElteTecDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.dialog.BaseDialogFragment;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class for remove-all dialogs.
 */
public abstract class RemoveMarkCodesDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
    /**
     * Volatile because generatedComponent reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public ContextWrapper contextWrapper;
    /**
     * When this holds true, getContext returns the wrapper even if the base context has since
     * become null.
     */
    public boolean contextWrapperReady;
    public boolean injected;

    public RemoveMarkCodesDialogBase() {
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The fast path skips locking once the manager exists; the repeat check under the lock
        // keeps creation to one instance.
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
        // Computed on the first call only; both onAttach overloads call this before the one-time
        // callback.
        if (this.contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no base context and the flag is false, as before the first
        // attach.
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
        // Set before the call, so confirmRemoveAll runs at most once per instance, whichever
        // onAttach overload gets here first.
        if (!injected) {
            injected = true;
            RemoveMarkCodesCallback injectable = (RemoveMarkCodesCallback) generatedComponent();
            // Cast fails at attach if a subclass is not RemoveAllElteTecDialog.
            RemoveAllElteTecDialog dialog = (RemoveAllElteTecDialog) this;
            injectable.confirmRemoveAll();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made around the inflater on every call; the cached one is not reused.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the message below when a cached wrapper points to another activity.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            RemoveMarkCodesCallback injectable = (RemoveMarkCodesCallback) generatedComponent();
            RemoveAllElteTecDialog dialog = (RemoveAllElteTecDialog) this;
            injectable.confirmRemoveAll();
        }
    }
}
