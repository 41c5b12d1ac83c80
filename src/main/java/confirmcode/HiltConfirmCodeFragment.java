/*
 * Attaches a dependency component to the confirm-code Fragment. The component comes from one
 * FragmentComponentManager, created lazily with double-checked locking. The first attach builds
 * and caches a context wrapper, then calls ConfirmCodeEntryPoint.inject once. getContext and
 * onGetLayoutInflater hand out that wrapper. getDefaultViewModelProviderFactory wraps the
 * Fragment's default factory so ViewModels come from the same component.
 */
package confirmcode;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.enter.ui.password.confirmcode.ConfirmCodeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltConfirmCodeFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created once in initContextWrapper and then reused; never cleared.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile, so the double-checked creation in generatedComponent cannot expose a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Read from the host context alongside the first wrapper; when true, getContext still returns
     * the wrapper after the host is gone.
     */
    public boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public HiltConfirmCodeFragment() {
        super();
    }

    /**
     * Passes the layout id to Fragment, which inflates it as the fragment's view.
     */
    public HiltConfirmCodeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host and with the flag false, this returns null rather than calling
        // initContextWrapper on a null context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cached wrapper came from the first attach, so any later attach must be to that same
        // activity or checkState throws.
        boolean valid =
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                valid,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        // Setting injected before the call keeps inject to a single run per instance, even when
        // both onAttach overloads fire.
        if (!injected) {
            injected = true;
            ConfirmCodeEntryPoint entryPoint = (ConfirmCodeEntryPoint) generatedComponent();
            ConfirmCodeFragment fragment = (ConfirmCodeFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ConfirmCodeEntryPoint entryPoint = (ConfirmCodeEntryPoint) generatedComponent();
            ConfirmCodeFragment fragment = (ConfirmCodeFragment) this;
            entryPoint.inject();
        }
    }

    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context makes inflated views resolve against this fragment's
        // component instead of the activity's alone.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
