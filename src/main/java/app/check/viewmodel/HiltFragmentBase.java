/*
 * Supplies dependency-injection plumbing for a fragment: a lazily built component manager, a
 * wrapped Context, a view-model factory and a layout inflater, all routed through that manager. On
 * attach, the fragment first makes sure its context wrapper exists, then injects itself once
 * through EvdaVikFragmentComponent. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so anything created from them sees the same component.
 */
package app.check.viewmodel;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.process.oism.EvdaVikFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Component holder for a fragment that is injected once as EvdaVikFragment; subclasses must be
 * EvdaVikFragment or the cast on inject fails.
 */
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager {
    /**
     * The volatile field and the lock in generatedComponent give double-checked lazy creation, so
     * concurrent first calls build at most one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads check and set this flag. Fragment.onAttach(Context) itself calls
     * onAttach(Activity) when a host activity exists, so the flag keeps injection to a single
     * call.
     */
    public boolean injected = false;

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

    public ContextWrapper contextWrapper;
    // true when Hilt's getContext() fix is disabled for this fragment
    public boolean isHiltContext;

    public final void initContext() {
        // The wrapper is built only once. Later calls keep the first wrapper and the first flag
        // value, even if the base context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public final Context getContext() {
        // Before attach or after detach this returns null, as a plain fragment would. The
        // exception is when the flag is set: then initContext runs and its wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so that the injection framework can build view
        // models requested through it.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper @MainThread @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a fragment that already has a wrapper is attached to a
        // different activity. A first attach passes because contextWrapper is still null.
        Preconditions.checkState(
                    contextWrapper == null
                            || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should"
                            + " not be retained.");
                initContext();
        if (!injected) {
            injected = true;
            ((EvdaVikFragmentComponent) generatedComponent()).inject((EvdaVikFragment)this);
        }
    }

    @CallSuper @Override public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((EvdaVikFragmentComponent) generatedComponent()).inject((EvdaVikFragment)this);
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper context, so views inflated for this fragment resolve
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public HiltFragmentBase() {
        super();
    }

    public HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
