/*
 * Hooks a SearchScanFragment subclass into a Hilt fragment component. The manager is built on the
 * first generatedComponent call, and the context wrapper on the first attach or getContext call.
 * The wrapper then replaces the host context returned by getContext and used by the layout
 * inflater. Both attach callbacks build the wrapper and then inject through
 * RemoveMarkCodesEntryPoint, sharing the injected flag so the injection happens once per instance.
 */
package app.ui.evvevex;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.remove_mark_codes.EvveVexFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.scan.SearchScanFragment;

/**
 * Base for EvveVexFragment on top of SearchScanFragment, with lazy component creation and
 * one-time injection.
 */
public abstract class HiltRemoveMarkCodesFragment extends SearchScanFragment implements GeneratedComponentManager {

    /**
     * Cached wrapper around the host context; never reset, so later attaches reuse it and
     * onAttach(Activity) compares its Activity with the new one.
     */
    public ContextWrapper componentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Result of FragmentContextFix.readDisableFlag taken when the wrapper is built; true lets
     * getContext keep returning the wrapper after the host context is gone.
     */
    public boolean contextWrapperReady;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked fast path reads the volatile field; the locked recheck ensures only one
        // FragmentComponentManager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    public final void ensureComponentContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextWrapperReady) { return null; }
        ensureComponentContext();
        return componentContextWrapper;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper @Override public final void onAttach(Context context) { super.onAttach(context);
        ensureComponentContext();
          if (!injected) {
              injected = true;
              // A component that does not implement RemoveMarkCodesEntryPoint makes this cast
              // throw ClassCastException; because injected is set first, a throw here is not
              // retried on the next attach.
              RemoveMarkCodesEntryPoint hiltEntryPoint = (RemoveMarkCodesEntryPoint)generatedComponent();
            // fails fast when this base is not extended by EvveVexFragment
            EvveVexFragment fragment = (EvveVexFragment) this;
            hiltEntryPoint.injectRemoveMarkCodes();
          } }
    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper bound to this fragment, so views inflated through it get
        // that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperToCheck = componentContextWrapper;
        // The wrapper is null on first attach, so the check passes; an instance re-attached to
        // another Activity fails checkState with IllegalStateException.
        Preconditions.checkState(wrapperToCheck == null
            || FragmentComponentManager.findActivity(wrapperToCheck) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            RemoveMarkCodesEntryPoint hiltEntryPoint = (RemoveMarkCodesEntryPoint)generatedComponent();
            // fails fast when this base is not extended by EvveVexFragment
            EvveVexFragment fragment = (EvveVexFragment) this;
            hiltEntryPoint.injectRemoveMarkCodes();
        }
    }

}
