/*
 * Base dialog, built on BaseDialogFragment, that wires Hilt injection for the inventory comment
 * dialog. It uses a lazily made FragmentComponentManager and a Hilt-wrapped host context, and
 * injects once on first attach. Both onAttach overloads create the wrapper, cast the generated
 * component to DialogInjector and call inject only while injected is false, setting the flag
 * first. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route through
 * Hilt, and all of these overrides are final.
 */
package inventory.dialogs;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.dialogs.comment.InventoryCommentDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDialogFragment
        extends BaseDialogFragment
        implements GeneratedComponentManager
{
    /**
     * Created double-checked under componentLock in generatedComponent; volatile makes the
     * published manager fully visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set alongside the wrapper. When true, getContext returns the wrapper even once the base
     * context is null.
     */
    public boolean disableGetContextFix;

    public ContextWrapper contextWrapper;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Only the first call creates the wrapper, binding it to the context current at that moment;
     * after that, the field is never changed here.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper
                    = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix
                    = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix flag is on. Because the flag is read only
        // when the wrapper is built, it is false before the first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Fragment.onAttach(Context) itself calls onAttach(Activity) when the fragment is hosted
        // by an activity, so this flag lets only the first of the two overloads inject.
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // fails fast when the subclass is not the expected dialog
            InventoryCommentDialog dialog = (InventoryCommentDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone bound to a new Hilt wrapper around the base inflater,
        // so the base inflater is left unchanged.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when an existing wrapper points at a different activity
        // from the one now attaching.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // fails fast when the subclass is not the expected dialog
            InventoryCommentDialog dialog = (InventoryCommentDialog) this;
            injector.inject();
        }
    }
}
