/*
 * Base class for the reason-delete-item dialog, a DialogFragment. It creates its
 * FragmentComponentManager on first use, supplies a wrapped context and inflater, and injects
 * through ReasonDeleteItemDialogInjector on the first attach. Each onAttach overload first calls
 * initializeComponentContext, then injects only if the shared injected flag is still false. This
 * keeps injection to a single run across both callbacks. Before injecting, the Activity overload
 * checks that any existing wrapper was built for the same activity.
 */
package app.orders.dialog;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.dialog.ReasonDeleteItemDialog;

import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base class that injects {@link ReasonDeleteItemDialog} when it is attached.
 */
public abstract class BaseReasonDeleteItemDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Built once, from the dialog's first base context; getContext hands back this wrapper.
     */
    public ContextWrapper contextWrapper;

    /**
     * Set from FragmentContextFix.readDisableFlag when the wrapper is built; lets getContext
     * return the wrapper after the base context is gone.
     */
    public boolean contextReady;

    /**
     * Volatile pairs with the lock below, so a thread reading it without the lock sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public BaseReasonDeleteItemDialog() {
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second, under the lock,
        // keeps racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The null check makes this idempotent; the first base context seen decides the wrapper
        // for the dialog's lifetime.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null comes back only when no base context exists and the flag is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the default one for view models scoped to this dialog.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Shared with the Activity overload, so only the first of the two callbacks injects.
        if (!injected) {
            injected = true;
            ReasonDeleteItemDialogInjector injector = (ReasonDeleteItemDialogInjector) generatedComponent();
            ReasonDeleteItemDialog dialog = (ReasonDeleteItemDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this dialog's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public BaseReasonDeleteItemDialog(int layoutRes) {
        super(layoutRes);
    }

    public boolean injected = false;
    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the dialog is attached again to an activity other than the one its
        // wrapper was built for.
        Preconditions.checkArgument(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ReasonDeleteItemDialogInjector injector = (ReasonDeleteItemDialogInjector) generatedComponent();
            ReasonDeleteItemDialog dialog = (ReasonDeleteItemDialog) this;
            injector.inject();
        }
    }

}
