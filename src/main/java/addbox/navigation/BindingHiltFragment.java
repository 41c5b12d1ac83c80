/*
 * Adds Hilt dependency injection to a view-binding fragment whose concrete subclass is cast to
 * AddBoxFragment. On attach, it wraps the host context once and lazily builds a component manager
 * under a lock. It then asks the component to bind the fragment, at most once per instance.
 * getContext and the layout inflater return that component-aware wrapper instead of the raw host
 * context, and view models get Hilt's fragment factory layered over the default one.
 */
package addbox.navigation;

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

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.add_box.AddBoxFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.base.BaseBindingFragment;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager {

    // Context wrapper returned by getContext(), created on first use.
    public ContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is built; while true, getContext keeps returning
     * the wrapper after the host context becomes null.
     */
    public boolean contextFromParent;

    // The cached component manager for the fragment.
    public volatile FragmentComponentManager componentManager;

    // The lock for ensuring that only one component manager is created.
    public final Object componentLock = new Object();

    // Whether the fragment is injected.
    public boolean injected = false;

    public BindingHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater, boolean isBottomSheet) {
        super(inflater, isBottomSheet);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read avoids synchronizing once the volatile field
        // is set, and the second check inside the lock keeps two threads from each building a
        // manager.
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
        // Null here means the fragment is detached, unless contextFromParent was set when the
        // wrapper was first built.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The body runs only once per instance, so later calls keep the first wrapper and flag
        // even if the host context has changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromParent = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads test and set this flag, so whichever reaches it first binds and
        // the other skips.
        if (!injected) {
            injected = true;
            ((AddBoxListener) generatedComponent()).bind((AddBoxFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity, because it is
        // never replaced; otherwise an IllegalStateException is thrown.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AddBoxListener) generatedComponent()).bind((AddBoxFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than changes the inflater, so views inflated through it see the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
