/*
 * Adds Hilt-style injection to a view-binding fragment. A component manager is created lazily
 * under a lock, and a context wrapper is built once and returned from getContext. One injection
 * call is made from whichever onAttach overload runs first. The layout inflater and the default
 * ViewModel factory also go through Hilt's fragment helpers. Both attach paths cast this to
 * AboutFragmentV2 before injecting, so only that subclass attaches without a ClassCastException.
 */
package app.about.logs;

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

import com.melrinia.cashdesk.android.activity.main.ui.about.v2.AboutFragmentV2;

import dagger.hilt.internal.GeneratedComponentManager;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager {

    /**
     * Created at most once by generatedComponent; volatile so the unlocked null check sees a fully
     * built instance.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built once by ensureContextWrapper from the superclass context and reused after that.
     */
    public ContextWrapper fragmentContextWrapper;
    /**
     * Set from FragmentContextFix when the wrapper is built; while true, getContext keeps
     * returning the wrapper even when the superclass context is null.
     */
    public boolean contextWrapperReady;
    /**
     * Shared by both onAttach overloads so injection runs only once per instance.
     */
    public boolean injected = false;

    public HiltViewBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean flag) {
        super(bindingInflater, flag);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads that both saw null from each creating a manager.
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
        boolean getParent = super.getContext() == null ? false : true;
        // Null comes back only when the superclass has no context and the flag is false; with the
        // flag true, a detached fragment still gets the cached wrapper.
        if (!getParent && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return fragmentContextWrapper;
    }

    public final void ensureContextWrapper() {
        // Runs its body once; later calls keep the first wrapper and flag even if the superclass
        // context has changed.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // When the host has an activity, super.onAttach(context) has already gone through
        // onAttach(Activity), which injected, so this returns early.
        if (injected) {
            return;
        }
        injected = true;
        // The flag is set before the casts, so if either cast throws, later attaches do not retry
        // the injection.
        AboutFragmentInjector injector = (AboutFragmentInjector) generatedComponent();
        AboutFragmentV2 aboutFragment = (AboutFragmentV2) this;
        injector.injectAboutFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps a context built from the inflater itself, so views inflated here see
        // this fragment's component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = fragmentContextWrapper;
        // Throws IllegalStateException when a wrapper exists but belongs to another activity, such
        // as a fragment kept across an activity recreation.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (injected) {
            return;
        }
        injected = true;
        AboutFragmentInjector injector = (AboutFragmentInjector) generatedComponent();
        AboutFragmentV2 aboutFragment = (AboutFragmentV2) this;
        injector.injectAboutFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the delegate, so view models that are not Hilt-provided
        // are created as before.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
