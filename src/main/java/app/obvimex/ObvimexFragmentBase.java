/*
 * Hilt-style base for a view-binding fragment. It forwards the binding inflater to
 * BaseBindingFragment, wraps the host context in one component context, and injects the fragment
 * once on attach through ObvimexFragmentInjector. getContext, both onAttach overloads and
 * initializeComponentContext share componentContext, disableGetContextFix and injected.
 * generatedComponent creates the FragmentComponentManager lazily under componentLock. Layout
 * inflation and the default view-model factory also go through Hilt helpers.
 */
package app.obvimex;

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

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.main.ui.process.kkm.ObvimexFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Hilt-style base for the binding fragment; inject takes the fragment itself, cast to
 * ObvimexFragment.
 */
public abstract class ObvimexFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Set when the wrapper is first built. While it is false, getContext reports null whenever the
     * fragment has no host context.
     */
    public boolean disableGetContextFix;
    /**
     * Prevents a second injection when one attach runs both onAttach overloads.
     */
    public boolean injected = false;

    public ObvimexFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean flag) {
        // Passes the (inflater, parent, boolean) binding factory and the flag unchanged to
        // BaseBindingFragment.
        super(bindingInflater, flag);
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach because the flag is still false. When the flag is
        // true, it keeps returning the first wrapper even after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // Under AndroidX this super call may itself run onAttach(Activity), which is why the
        // injected check below is needed.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ObvimexFragmentInjector)this.generatedComponent()).inject((ObvimexFragment)this);
        }

    }

    public final void initializeComponentContext() {
        // Builds the wrapper and reads the flag only once; later calls leave both unchanged.
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped around this fragment, so they can reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Rejects a later attach to a different activity, since the wrapper built for the first
        // one is never replaced.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ObvimexFragmentInjector)this.generatedComponent()).inject((ObvimexFragment)this);
        }

    }

    // Returns the fragment's generated component, creating it on first use.
    @Override
    public final Object generatedComponent() {
        // The first read is unlocked and the second is locked, so the manager is built once even
        // if two threads race here.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's fragment factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
