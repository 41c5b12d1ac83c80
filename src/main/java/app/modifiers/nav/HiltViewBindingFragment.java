/*
 * Base for view-binding fragments that attach to a Hilt fragment component, built on
 * BaseBindingFragment. On attach it builds a context wrapper once, then runs a one-time step that
 * casts the component to ModifiersEntryPoint and calls onReady. The FragmentComponentManager is
 * created lazily under a lock. getContext, onGetLayoutInflater and the default ViewModel factory
 * are all routed through Hilt's FragmentComponentManager and DefaultViewModelFactories.
 */
package app.modifiers.nav;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.base.BaseBindingFragment;

import kotlin.jvm.functions.Function3;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.modifier.ModifiersFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt Fragment implementation
 */
public abstract class HiltViewBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;
    public boolean contextInitialized;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so that onReady runs at most once per instance, even across repeated attaches.
     */
    public boolean injected = false;


    /**
     * Takes a function of (inflater, parent, attach flag) returning VB, matching a binding class's
     * three-argument inflate; both arguments go unchanged to BaseBindingFragment.
     */
    public HiltViewBindingFragment(
            @NonNull Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> viewBindingInflater,
            boolean hidesActionBar) {
        super(viewBindingInflater, hidesActionBar);
    }

    @Override
    @NonNull
    public final Object generatedComponent() {
        // Double-checked locking: skip the lock once the manager exists, and test again inside it
        // so that two racing threads create only one manager.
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
    @CallSuper
    @MainThread
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes on a first attach or a reattach to the same activity; any other activity throws
        // IllegalStateException, since the cached wrapper is bound to the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        this.inject();
    }

    @Override
    @CallSuper
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        this.inject();
    }

    public final void ensureContextWrapper() {
        // Created only once, so the first host context stays wrapped for the life of the instance.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True when Hilt's getContext fix is disabled; getContext then keeps returning the
            // cached wrapper after detach.
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!injected) {
            // The flag is set before the component is fetched and cast, so if that cast throws
            // ClassCastException, a later attach does not retry.
            injected = true;
            ModifiersEntryPoint entryPoint = (ModifiersEntryPoint) generatedComponent();
            // the injection target has to be a ModifiersFragment
            ModifiersFragment fragment = (ModifiersFragment) this;
            entryPoint.onReady();
        }
    }

    @Override
    @NonNull
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Null only when the host context is gone and the flag is false; otherwise the wrapper is
        // returned, and it is built first if needed.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        } else {
            ensureContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapper tied to this fragment, so views inflated
        // through it are bound to the fragment rather than only to the activity.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }
}
