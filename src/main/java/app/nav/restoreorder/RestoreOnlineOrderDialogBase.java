/*
 * Base for RestoreOnlineOrderDialog that hooks it into a Hilt fragment component on top of
 * BaseDialogFragment. First attach builds a context wrapper, lazily creates one
 * FragmentComponentManager, casts its component to RestoreOnlineOrderInjector and calls
 * restoreOrder once; the wrapped context is then served by getContext and onGetLayoutInflater.
 * Passing this to FragmentComponentManager requires BaseDialogFragment to be a Fragment.
 */
package app.nav.restoreorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.restore.RestoreOnlineOrderDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.dialog.BaseDialogFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RestoreOnlineOrderDialogBase extends BaseDialogFragment implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean componentNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RestoreOnlineOrderDialogBase() {
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper of itself and this dialog, so layouts inflated
        // for the dialog get the wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call delegates to the one manager, created under componentLock when first needed.
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // In both attach overloads this runs after super.onAttach, so super.getContext() is
            // non-null when the wrapper is first built there.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.componentNeeded = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.componentNeeded) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if a wrapper from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // restoreOrder runs on the first attach only; the flag is shared by both overloads, which
        // matters because androidx onAttach(Context) calls onAttach(Activity) when the host has an
        // activity.
        if (!this.injected) {
            this.injected = true;
            RestoreOnlineOrderInjector injector = (RestoreOnlineOrderInjector) generatedComponent();
            // only checks that this is a RestoreOnlineOrderDialog
            RestoreOnlineOrderDialog dialog = (RestoreOnlineOrderDialog) this;
            injector.restoreOrder();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RestoreOnlineOrderInjector injector = (RestoreOnlineOrderInjector) generatedComponent();
            // only checks that this is a RestoreOnlineOrderDialog
            RestoreOnlineOrderDialog dialog = (RestoreOnlineOrderDialog) this;
            injector.restoreOrder();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the fragment's default factory to DefaultViewModelFactories, which returns the
        // factory used for this dialog's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
