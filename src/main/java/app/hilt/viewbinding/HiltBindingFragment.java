/*
 * Base for ScalesFragment that connects a view-binding BaseBindingFragment to Hilt. The
 * constructor passes the binding inflater and action bar flag straight to BaseBindingFragment. A
 * FragmentComponentManager is created lazily, and the class serves a Hilt-wrapped context and
 * layout inflater and routes view models through Hilt's fragment factory. Whichever onAttach
 * overload runs first builds the context wrapper, casts the generated component to ScalesInjector
 * and calls inject, once per instance via the injected flag. The Activity overload also blocks
 * attaching to a different activity.
 */
package app.hilt.viewbinding;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.main.ui.settings.scales.ScalesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Starts null and is filled by generatedComponent; volatile so the double-checked locking
     * publishes it safely.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;

    public boolean hasBaseContext;

    /**
     * Set once dependencies have been injected.
     */
    public boolean injected = false;

    /**
     * The binding inflater takes a LayoutInflater, a parent ViewGroup and an attach flag and
     * returns VB; hideActionBar is passed through unchanged.
     */
    public HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> viewBindingInflater, boolean hideActionBar) {
        super(viewBindingInflater, hideActionBar);
    }

    /**
     * The outer null check avoids locking; the inner one under componentLock keeps concurrent
     * first calls to one manager.
     */
    @Override public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override public final Context getContext() {
        // When detached this returns null, unless an earlier ensureContextWrapper set
        // hasBaseContext.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Hilt's factory keeps the superclass factory as its delegate.
     */
    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Happens only while no wrapper exists; hasBaseContext comes from the same host
            // context.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag flips before inject, so a second attach overload in the same attach does
        // nothing and a failed inject is never repeated.
        if (!injected) {
            injected = true;
            ScalesInjector injector = (ScalesInjector) generatedComponent();
            ScalesFragment fragment = (ScalesFragment) this;
            injector.inject();
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper of itself, so inflated bindings get the
        // fragment component's context.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach passes (wrapper is null); a later attach must come from the same
        // activity instance or the check fails.
        Preconditions.checkArgument(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ScalesInjector injector = (ScalesInjector) generatedComponent();
            ScalesFragment fragment = (ScalesFragment) this;
            injector.inject();
        }
    }
}
