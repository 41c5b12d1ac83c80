/*
 * Connects an AndroidX DialogFragment to a Hilt fragment component and injects the subclass
 * through FilterDialogComponent on its first attach. One FragmentComponentManager is created
 * lazily and shared. Both onAttach overloads build the context wrapper before injecting.
 * getContext and onGetLayoutInflater hand out component-aware wrappers, and the default ViewModel
 * factory goes through Hilt.
 */
package app.ui.invoicefilter;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.dialogs.filter.PurchaseInvoicesFilterDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager {
    public HiltDialogFragment () { super(); }
    public HiltDialogFragment (int contentLayoutId) { super(contentLayoutId); }

    /**
     * Volatile because generatedComponent creates it under componentLock but also reads it without
     * taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Read from FragmentContextFix only when the wrapper is first built. getContext uses it to
     * decide whether to return the wrapper when the base context is null.
     */
    public boolean hasBaseContext;

    @Override public final Object generatedComponent() {
        // The outer null test avoids locking once the manager exists. The inner one keeps two
        // threads that both passed the outer test from creating separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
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
            hasBaseContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override public final Context getContext() {
        // Returns null only while there is no base context and the flag is still false, which
        // holds until the first attach builds the wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @CallSuper @Override public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag is set before injecting, so whichever overload runs second, and any later
        // reattach, skips the component call.
        if (!injected) {
            injected = true;
            FilterDialogComponent component = (FilterDialogComponent) generatedComponent();
            // Only the purchase invoices filter dialog may be injected through this base class.
            PurchaseInvoicesFilterDialog dialog = (PurchaseInvoicesFilterDialog) this;
            component.inject();
        }
    }

    @MainThread @CallSuper @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper parentContext = contextWrapper;
        // A wrapper from a previous attach must belong to the activity now attaching. Otherwise
        // the check fails with the message about retained fragments.
        Preconditions.checkState(parentContext == null || FragmentComponentManager.findActivity(parentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FilterDialogComponent component = (FilterDialogComponent) generatedComponent();
            // Only the purchase invoices filter dialog may be injected through this base class.
            PurchaseInvoicesFilterDialog dialog = (PurchaseInvoicesFilterDialog) this;
            component.inject();
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
