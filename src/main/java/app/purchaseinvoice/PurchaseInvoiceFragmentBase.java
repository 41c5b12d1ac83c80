/*
 * Base class for the purchase invoice screen that connects it to Hilt dependency injection. It
 * builds a FragmentComponentManager lazily, wraps the fragment's context in a Hilt context
 * wrapper, injects the fragment once on its first attach, and routes both the view model factory
 * and the layout inflater through Hilt. The fragment lifecycle sets the order: onAttach creates
 * the wrapper and injects, and getContext and onGetLayoutInflater then hand out wrapped contexts.
 */
package app.purchaseinvoice;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.purchase_invoice.PurchaseInvoiceFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PurchaseInvoiceFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for creating componentManager. It is never reassigned, so every thread synchronizes
     * on the same object.
     */
    public final Object componentLock = new Object();
    /**
     * Created from the host context on first use and reused after that. onAttach(Activity)
     * compares its activity with the new one to catch a reattach to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper. When it is true, getContext returns the wrapper even while
     * super.getContext() is null.
     */
    public boolean useParentContext;
    /**
     * Makes injection run only on the first onAttach call, whichever overload comes first.
     */
    public boolean injected = false;

    public PurchaseInvoiceFragmentBase() {
        super();
    }

    public PurchaseInvoiceFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default view model factory in Hilt's fragment factory, passing the
        // default in as the delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the parent-context flag is set. Otherwise it builds
        // the wrapper on demand and returns it instead of the raw context.
        if (super.getContext() == null && !useParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails with the given message if a wrapper already exists but belongs to a different
        // activity than the one now attaching.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContextWrapper();
        // The cast requires this object to be a PurchaseInvoiceFragment, which the injector then
        // injects through the component.
        if (!injected) {
            injected = true;
            ((PurchaseInvoiceInjector) this.generatedComponent()).injectPurchaseInvoiceFragment((PurchaseInvoiceFragment) this);
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((PurchaseInvoiceInjector) this.generatedComponent()).injectPurchaseInvoiceFragment((PurchaseInvoiceFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt context wrapper around it, so views inflated for this
        // fragment see the fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
