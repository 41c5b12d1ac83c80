/*
 * Gives a dialog fragment a Hilt component and wraps its context so that views and view models
 * resolve through that component. On the first attach, whichever onAttach overload runs first
 * builds the context wrapper, creates the component lazily through generatedComponent and calls
 * onDialogReady on it; the injected flag stops later attaches from repeating this. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw one, and
 * getDefaultViewModelProviderFactory layers Hilt's factory over the default one.
 */
package app.dialog.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.move.dialog.ConfirmNomenclatureChangeGroupDialog;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltConfirmDialogFragment extends DialogFragment implements GeneratedComponentManager {

    public HiltConfirmDialogFragment() {
    }

    /**
     * Builds the wrapper only once, so it must run after super.onAttach has set a context; the
     * flag read here decides what getContext does later, when the fragment has no context.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads can run for one attach, so this flag limits injection to the
        // first; the cast below throws ClassCastException unless this instance is a
        // ConfirmNomenclatureChangeGroupDialog.
        if (!injected) {
            injected = true;
            ConfirmDialogInjector injector = (ConfirmDialogInjector) generatedComponent();
            ConfirmNomenclatureChangeGroupDialog dialog = (ConfirmNomenclatureChangeGroupDialog) this;
            injector.onDialogReady();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the stored flag is false;
        // otherwise it returns the wrapper, which may be one built during an earlier attach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean contextReady;

    public HiltConfirmDialogFragment(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unsynchronised read skip the lock
        // once the manager exists, and the second check under the lock stops two first callers
        // from each creating one.
        if (this.componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if an earlier attach wrapped a context whose activity differs from this one,
        // because the existing wrapper would still lead to the old activity.
        Preconditions.checkArgument(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ConfirmDialogInjector injector = (ConfirmDialogInjector) generatedComponent();
            ConfirmNomenclatureChangeGroupDialog dialog = (ConfirmNomenclatureChangeGroupDialog) this;
            injector.onDialogReady();
        }
    }


    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
}
