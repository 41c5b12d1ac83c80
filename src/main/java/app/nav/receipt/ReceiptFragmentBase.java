/*
 * Base for ReceiptFragment that wires it to a Hilt fragment component. On first attach it wraps
 * the attached context, lazily creates one FragmentComponentManager, casts its component to
 * ReceiptActionListener and calls onAction once; getContext and onGetLayoutInflater hand out the
 * wrapped context afterwards. The subclass must be ReceiptFragment, or the cast in onAttach throws
 * ClassCastException.
 */
package app.nav.receipt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.receipt.ReceiptFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ReceiptFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean componentNeeded;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards the one-time creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ReceiptFragmentBase() {
    }

    public ReceiptFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read is the fast path once the volatile field is
        // set, and the second check inside the lock stops two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same first context and never refreshed, since this block
            // only runs while the wrapper is null.
            this.componentNeeded = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when there is no host context and the stored flag is false; once a
        // wrapper exists it is returned even after detach if the flag is true.
        if (super.getContext() == null && !this.componentNeeded) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only this overload checks the activity: attaching the same instance to another activity
        // fails here with IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach overloads test and set this flag, and androidx onAttach(Context) calls
        // onAttach(Activity) when the host has an activity, so onAction runs once per instance;
        // the flag is set first, so a throwing call is not retried.
        if (!this.injected) {
            this.injected = true;
            ReceiptActionListener listener = (ReceiptActionListener) generatedComponent();
            // only checks that this is a ReceiptFragment
            ReceiptFragment fragment = (ReceiptFragment) this;
            listener.onAction();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ReceiptActionListener listener = (ReceiptActionListener) generatedComponent();
            // only checks that this is a ReceiptFragment
            ReceiptFragment fragment = (ReceiptFragment) this;
            listener.onAction();
        }
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
