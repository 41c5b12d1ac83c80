/*
 * Connects the receipt-send fragment to Hilt. It lazily builds one FragmentComponentManager and
 * wraps the fragment's context and layout inflater in Hilt context wrappers. Default ViewModels
 * come from Hilt's fragment factory. The first onAttach, of either overload, casts the component
 * to ReceiptSendFragmentInjector and calls injectFragment once. The second constructor passes a
 * layout id to Fragment. Every override shares the manager, the cached context wrapper and the two
 * flags.
 */
package app.ui.receiptsend;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.send.ReceiptSendFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ReceiptSendFragmentBase extends Fragment implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper componentContextWrapper;

    public boolean contextAvailable;

    public boolean injected = false;

    public ReceiptSendFragmentBase() {
        super();
    }

    /**
     * Fragment inflates this layout resource as its view without an onCreateView override.
     */
    public ReceiptSendFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock, so racing threads still create at most one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContext() {
        // The first call that finds no wrapper fixes both the wrapper and the flag; later calls
        // leave them unchanged even if the host context changes.
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the superclass has no context and FragmentContextFix gave false;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }

        initializeContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Initialize Hilt context if it isn't already initialized
        initializeContext();

        // The flag, set before injecting, keeps the second onAttach overload from injecting again.
        if (!injected) {
            injected = true;
            ReceiptSendFragmentInjector injector = (ReceiptSendFragmentInjector) generatedComponent();
            // Checks the concrete type before injecting
            ReceiptSendFragment fragment = (ReceiptSendFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater original = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone see a Hilt wrapper of the inflater's context, not the
        // raw one.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails if the fragment is attached again to a different activity
        ContextWrapper fragmentContextWrapper = componentContextWrapper;
        // The cached wrapper records the first activity; attaching to any other activity fails
        // this check.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // Initialize Hilt context if it isn't already initialized
        initializeContext();

        if (!injected) {
            injected = true;
            ReceiptSendFragmentInjector injector = (ReceiptSendFragmentInjector) generatedComponent();
            // Checks the concrete type before injecting
            ReceiptSendFragment fragment = (ReceiptSendFragment) this;
            injector.injectFragment();
        }
    }
}
