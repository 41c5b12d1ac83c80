/*
 * Builds Hilt injection for the boxes list fragment on top of a plain androidx Fragment. One
 * FragmentComponentManager is created lazily under a lock, and the host context is wrapped once in
 * initContext. The first onAttach call of either overload injects through BoxesFragmentInjector.
 * getContext, the layout inflater and the view model factory then expose that wrapped context and
 * component.
 */
package app.solvanex.boxes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.BoxesFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BoxesFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * It is volatile so that the unlocked first check in generatedComponent cannot see a partly
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * The flag is set before injecting, so whichever onAttach overload runs second skips
     * injection.
     */
    public boolean injected = false;

    public boolean disableGetContextFix;

    public ContextWrapper componentContextWrapper;

    public BoxesFragmentBase() {
    }

    /**
     * Passes a layout id to Fragment, which inflates that layout as the fragment's view.
     */
    public BoxesFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the component manager once
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag is set; once attached it returns the
        // component wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initContext();
            return componentContextWrapper;
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            BoxesFragmentInjector injector = (BoxesFragmentInjector) generatedComponent();
            // The cast throws ClassCastException if the concrete subclass is not BoxesFragment.
            // The injector's method takes no argument.
            BoxesFragment fragment = (BoxesFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a reattach to a different activity, because the wrapper built at first attach is
        // kept and is tied to that activity.
        Preconditions.checkState(componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            BoxesFragmentInjector injector = (BoxesFragmentInjector) generatedComponent();
            BoxesFragment fragment = (BoxesFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            @Nullable Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a new wrapper, so inflated views get the component
        // context.
        return result.cloneInContext(
                FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void initContext() {
        // This runs once: the flag is read from the same base context at the same moment and is
        // not read again on later attaches.
        if (componentContextWrapper == null) {
            Context superContext = super.getContext();
            componentContextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
