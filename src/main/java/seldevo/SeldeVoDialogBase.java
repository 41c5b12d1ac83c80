/*
 * Hilt base for a dialog fragment. It lazily builds one FragmentComponentManager, wraps the
 * fragment's context and layout inflater so that lookups go through that component, and routes
 * view models through Hilt's fragment factory. On the first attach, through either onAttach
 * overload, it casts the component to SeldeVoCallback and calls onReturnConfirmed once, guarded by
 * injectionDone. The context wrapper is tied to one activity, so attaching to a different activity
 * fails the precondition check.
 */
package seldevo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.dialog.seldeVo.SeldeVoDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SeldeVoDialogBase extends DialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean isHiltContext;

    public SeldeVoDialogBase() {
    }

    public SeldeVoDialogBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Checks once without the lock and again inside it, so concurrent first calls still create
     * only one manager.
     */
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The wrapper is built on the first call and reused afterwards, together with the
     * isHiltContext flag read at the same time.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            isHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    /**
     * Returns null while detached unless isHiltContext was set. Otherwise it makes sure the
     * wrapper exists and returns it instead of the base context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (!isHiltContext)
                return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned onto a component context wrapper, so views inflated through it
        // see that context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @MainThread
    @CallSuper
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an existing wrapper belongs to an activity other than
        // the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();

        // androidx Fragment.onAttach(Context) also calls the Activity overload, so this flag keeps
        // the callback to a single run per attach.
        if (!injectionDone) {
            injectionDone = true;

            SeldeVoCallback callback = (SeldeVoCallback) this.generatedComponent();
            // Throws ClassCastException if a subclass is not a SeldeVoDialog.
            SeldeVoDialog dialog = (SeldeVoDialog) this;
            callback.onReturnConfirmed();
        }


    }

    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();

        if (!injectionDone) {
            injectionDone = true;

            SeldeVoCallback callback = (SeldeVoCallback) this.generatedComponent();
            SeldeVoDialog dialog = (SeldeVoDialog) this;
            callback.onReturnConfirmed();
        }
    }
    /**
     * Once set it stays true for the fragment's lifetime, so a later re-attach never repeats the
     * callback.
     */
    public boolean injectionDone = false;
}
