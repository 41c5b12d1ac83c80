/*
 * Abstract Hilt base for the purchase invoices fragment. On first attach it wraps the host
 * context, creates a FragmentComponentManager on demand, casts the resulting component to
 * PurchaseInvoicesInjector and calls initialize(). getContext and the layout inflater hand out the
 * wrapped context, so lookups from the fragment and from inflated views reach the fragment's
 * component. The ViewModel factory is routed through Hilt's defaults. Subclasses must be
 * PurchaseInvoicesFragment, or the cast in the attach path throws ClassCastException.
 */
package purchaseinvoice;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_invoices.PurchaseInvoicesFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPurchaseInvoicesFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Wrapper around the host context that is bound to this fragment; it stays null until the
     * first injectIfNeeded call and is never replaced after that.
     */
    public ContextWrapper componentContext;
    /**
     * Set at the same time as componentContext; while it is false, getContext reports null
     * whenever the host context is null.
     */
    public boolean contextInitialized;

    public final Object componentLock = new Object();
    /**
     * Volatile, so a manager built under the lock by one thread is fully visible to other threads
     * that pass the unlocked null check.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Keeps injection to at most once per instance, even when both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent(){
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each building a manager.
        if(componentManager == null){
            synchronized (componentLock){
                if(componentManager == null){
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Wraps the host context once and reads the flag that lets getContext() pass through a null host context.
    public final void injectIfNeeded(){
        if(this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A second attach to a different activity fails here, because the kept componentContext
        // still wraps the first activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        injectIfNeeded();

        // First attach only: if the component does not implement PurchaseInvoicesInjector, the
        // cast throws before initialize() runs.
        if (!injected) {
            injected = true;
            PurchaseInvoicesInjector injector = (PurchaseInvoicesInjector) generatedComponent();
            PurchaseInvoicesFragment fragment = (PurchaseInvoicesFragment) this;
            injector.initialize();
        }

    }


    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // This is the same once-only injection as the Activity overload; the injected flag stops
        // whichever overload runs second from repeating it.
        if (!injected) {
            injected = true;
            PurchaseInvoicesInjector injector = (PurchaseInvoicesInjector) generatedComponent();
            PurchaseInvoicesFragment fragment = (PurchaseInvoicesFragment) this;
            injector.initialize();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null, so unless the flag was set this returns null
        // instead of wrapping a missing context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        // Otherwise the wrapper is built on first use, and the same instance is returned on every
        // later call.
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's settings but inflates with a wrapper bound to this
        // fragment, so inflated views see the fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public HiltPurchaseInvoicesFragment() {
        super();
    }

    public HiltPurchaseInvoicesFragment(int contentLayoutId) {
        // Fragment inflates the layout given by contentLayoutId in its default onCreateView.
        super(contentLayoutId);
    }

}
