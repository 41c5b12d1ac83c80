/*
 * Base dialog that connects a Hilt component to a BaseDialogFragment. The first attach wraps the
 * host context, lazily creates a FragmentComponentManager under lock, and has the component, cast
 * to DialogInjector, inject the dialog at most once. getContext and the layout inflater return the
 * wrapped context, and the ViewModel factory defers to Hilt's defaults. The lock and manager
 * fields are declared at the bottom but, like all field initializers, are set at construction.
 */
package app.ui.base;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.comment.PurchaseInvoiceCommentDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedDialogFragment extends BaseDialogFragment implements GeneratedComponentManager {

    /**
     * Built once, on the first ensureContext, and returned by every later getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps answering with the wrapper even if the base context has become
     * null.
     */
    public boolean contextFromParent;

    /**
     * Set before injecting, so the onAttach(Activity) call nested inside super.onAttach(Context)
     * skips a second injection.
     */
    public boolean injected = false;

    /**
     * Returns the component of this dialog, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the manager is created only once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureContext() {
        if (contextWrapper == null) {
            // Wraps whatever context is present now. Called from onAttach, so that context is the
            // host's.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while unattached and the flag is false.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory so Hilt can create this dialog's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so views inflated for the dialog resolve through
        // the component.
        LayoutInflater fxLayoutInflater = layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
        return fxLayoutInflater;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the generated component does not implement
            // DialogInjector.
            DialogInjector injector = (DialogInjector) generatedComponent();
            // Fails if this is not the dialog the component injects.
            PurchaseInvoiceCommentDialog dialog = (PurchaseInvoiceCommentDialog) this;
            injector.inject();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to this same activity. Reattaching to another activity
        // throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            PurchaseInvoiceCommentDialog dialog = (PurchaseInvoiceCommentDialog) this;
            injector.inject();
        }
    }

    /**
     * Initialized at construction even though declared last, so lock is never null when
     * generatedComponent synchronizes on it.
     */
    public final Object lock = new Object();
    /**
     * Volatile, so a thread that sees a non-null manager outside the lock also sees it fully
     * built.
     */
    public volatile FragmentComponentManager componentManager;
}
