/*
 * Adds a Hilt fragment component to a BaseBindingFragment subclass while the superclass
 * constructor handles binding setup. generatedComponent creates the FragmentComponentManager
 * lazily. ensureComponentContext builds and caches a context wrapper bound to this fragment, which
 * getContext and onGetLayoutInflater return in place of the host context. On attach the wrapper is
 * built first, then AlcoholMarkEntryPoint injects, once per instance through the injected flag
 * that both overloads check.
 */
package norlevio;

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

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_norlevio.NorleVioFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.base.BaseBindingFragment;

/**
 * Base for NorleVioFragment that keeps the binding setup from BaseBindingFragment and adds lazy
 * component creation with one-time injection.
 */
public abstract class HiltAlcoholMarkFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Never reset after creation, which lets onAttach(Activity) compare a re-attach against the
     * Activity of the first one.
     */
    public ContextWrapper componentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flag read from the first host context by FragmentContextFix.readDisableFlag; once true,
     * getContext no longer returns null when the host context is missing.
     */
    public boolean contextWrapperReady;
    public boolean injected = false;

    /**
     * Forwards the binding factory, a function of inflater, parent and a Boolean that yields VB,
     * together with flag to BaseBindingFragment.
     */
    public HiltAlcoholMarkFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean flag) {
        super(bindingInflater, flag);
    }

    @Override
    public final Object generatedComponent() {
        // Volatile fast-path check; the locked second check stops racing callers from each
        // constructing a manager.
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
    public final Context getContext() {
        // Before the wrapper exists contextWrapperReady is false, so a fragment with no host
        // context returns null rather than building a wrapper around null.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureComponentContext();
        return componentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException if the component does not implement
            // AlcoholMarkEntryPoint; injectAlcoholMark receives no reference to this fragment.
            AlcoholMarkEntryPoint hiltEntryPoint = (AlcoholMarkEntryPoint) generatedComponent();
            // fails fast when this base is not extended by NorleVioFragment
            NorleVioFragment fragment = (NorleVioFragment) this;
            hiltEntryPoint.injectAlcoholMark();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperToCheck = componentContextWrapper;
        // With no cached wrapper this passes; otherwise the cached wrapper's Activity must be the
        // one now attaching, or checkState throws IllegalStateException.
        Preconditions.checkState(wrapperToCheck == null
            || FragmentComponentManager.findActivity(wrapperToCheck) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            AlcoholMarkEntryPoint hiltEntryPoint = (AlcoholMarkEntryPoint) generatedComponent();
            // fails fast when this base is not extended by NorleVioFragment
            NorleVioFragment fragment = (NorleVioFragment) this;
            hiltEntryPoint.injectAlcoholMark();
        }
    }

}
