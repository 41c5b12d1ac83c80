/*
 * Sets up InventoryFragment for Hilt. On attach it builds a context wrapper once, lazily creates
 * the fragment's component manager, and passes the fragment once to the component's
 * InventoryFragmentReady callback. The order is ensureContextWrapper, then generatedComponent,
 * then the callback, all after the superclass attach. getContext, the layout inflater and the
 * default ViewModel factory all go through Hilt's fragment helpers. The injected flag and the
 * single wrapper are the state shared across repeated attaches.
 */
package app.inventory;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.inventory.InventoryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InventoryFragmentBase extends Fragment implements GeneratedComponentManager {

    /** Manages the generated component of this fragment. */
    public volatile FragmentComponentManager componentManager;

    /** The lock for the component. */
    public final Object componentLock = new Object();

    /**
     * This is set to true once the injection has been performed to prevent multiple attempts to
     * inject into the same instance of the fragment.
     */
    public boolean injected = false;

    /**
     * Created on first need and then reused for every later attach and getContext call.
     */
    public ContextWrapper contextWrapper;

    /**
     * Read from FragmentContextFix when the wrapper is built; when true, getContext returns the
     * wrapper even while the base context is null.
     */
    public boolean hasContextWrapperInjected;

    public InventoryFragmentBase() {
    }

    public InventoryFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns the generated component, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Creates the context wrapper once, from the base context.
    public final void ensureContextWrapper() {
        // The wrapper is built once and never replaced, which is why onAttach checks that a later
        // attach uses the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only at creation time, from the same base context that was wrapped.
            hasContextWrapperInjected = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        // The superclass attach runs first so super.getContext() is non-null when the wrapper is
        // created.
        super.onAttach(activity);
        // An existing wrapper must belong to the activity being attached.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be "
                        + "retained.");
        // The wrapper must exist before generatedComponent, since the component manager is built
        // from this attached fragment.
        ensureContextWrapper();
        // The flag makes re-attaching the same instance skip the callback, so it is delivered only
        // once.
        if (!injected) {
            // Casting this to InventoryFragment throws ClassCastException if another subclass
            // extends this base.
            injected = true;
            ((InventoryFragmentCallback) generatedComponent())
                    .onInventoryFragmentReady((InventoryFragment) this);
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Follows the same wrapper-then-inject steps as the Activity overload but skips the
        // same-activity check.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((InventoryFragmentCallback) generatedComponent())
                    .onInventoryFragmentReady((InventoryFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag read from FragmentContextFix was set.
        if (super.getContext() == null && !hasContextWrapperInjected) {
            return null;
        }
        // Lazily creates the wrapper, so calling getContext before onAttach with the flag set
        // still builds it from the current base context.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new Hilt context, so views inflated through it see the
        // fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory takes over ViewModel creation and is given the superclass factory to use
        // as well.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
