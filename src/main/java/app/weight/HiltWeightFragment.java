/*
 * Base fragment that runs Hilt injection during attach. On attach it creates a context wrapper
 * through FragmentComponentManager, obtains the generated component from a lazily built manager,
 * and calls inject on it once. getContext and onGetLayoutInflater hand out wrapped contexts
 * instead of the plain host context. View models come from a factory that
 * DefaultViewModelFactories builds around the default one.
 */
package app.weight;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.weight.WeightFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWeightFragment extends Fragment
        implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextFromParent;
    /**
     * Created lazily in generatedComponent under lock, and volatile so the unlocked first check
     * sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set to true before inject runs, so repeated onAttach calls through either overload inject
     * only once.
     */
    public boolean injected = false;

    // Constructors

    public HiltWeightFragment() {
        super();
    }

    public HiltWeightFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the unwrapped context at the same moment the wrapper is
            // created, and getContext uses it to decide whether the wrapper is returned while the
            // fragment has no host context.
            contextFromParent = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while there is no host context unless the flag is set; otherwise the
        // wrapper is created on first use and then reused.
        if (super.getContext() == null && !contextFromParent) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated for this fragment get a context wrapped by
        // FragmentComponentManager.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must belong to the same activity, and attaching to
        // a different one fails with IllegalStateException.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Only WeightFragment is expected to extend this class
            WeightFragment weightFragment = (WeightFragment) this;
            injector.inject();
        }
    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Only WeightFragment is expected to extend this class
            WeightFragment weightFragment = (WeightFragment) this;
            injector.inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
