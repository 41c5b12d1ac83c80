/*
 * Gives a view-binding fragment Hilt wiring: a lazily built dependency component, a wrapped
 * context and a Hilt-aware view-model factory. On attach it creates the context wrapper, then
 * casts the component to RemoveInvalidItemsEntryPoint and calls inject(). The injected flag keeps
 * that to one run per instance. getContext and onGetLayoutInflater return contexts wrapped by
 * FragmentComponentManager, so inflation and lookups through them share the component.
 */
package app.receipts.remove;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingFragment;
import app.flags.FragmentContextFix;

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.main.ui.scan.remove.RemoveInvalidItemsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

// ui entry-point fragment
public abstract class RemoveInvalidItemsFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Volatile so that a manager set under the lock by one thread is seen by another thread's
     * unlocked null check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public ContextWrapper contextWrapper;

    /**
     * Stays false until ensureContextWrapper first runs, and is not read again after that.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Hands the binding factory, which takes an inflater, a parent and a boolean, and the
     * action-bar flag unchanged to BaseBindingFragment.
     */
    public RemoveInvalidItemsFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bf, boolean hideActionBar) {
        super(bf, hideActionBar);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. Without the inner check, two threads that both saw null could
        // each build a manager and one would be lost.
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // Only the first call wraps the base context and reads the flag. A later detach does not
        // clear the wrapper, so re-attaching reuses it.
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());

        }
    }

    @Override
    public final Context getContext() {
        // Example: detached with the flag false, the result is null. Once attached, the cached
        // wrapper is returned. If the flag was read as true, the wrapper keeps being returned even
        // after super.getContext() becomes null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the fragment's own default factory into DefaultViewModelFactories, which returns
        // the factory used for view models requested without one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Set before calling inject(), so a second attach callback for the same attach, or any
        // later attach, skips injection.
        if (!this.injected) {
            this.injected = true;
            RemoveInvalidItemsEntryPoint hiltEntryPoint = (RemoveInvalidItemsEntryPoint) generatedComponent();
            RemoveInvalidItemsFragment fragment = (RemoveInvalidItemsFragment) this;
            hiltEntryPoint.inject();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a wrapped context, so views inflated through it can reach this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = contextWrapper;
        // Passes when no wrapper exists yet, or when the existing wrapper's activity is the one
        // now attaching. An attach to another activity fails with the message.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            RemoveInvalidItemsEntryPoint hiltEntryPoint = (RemoveInvalidItemsEntryPoint) generatedComponent();
            RemoveInvalidItemsFragment fragment = (RemoveInvalidItemsFragment) this;
            hiltEntryPoint.inject();
        }

    }
}
