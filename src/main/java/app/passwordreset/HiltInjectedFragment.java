/*
 * Base fragment that performs Hilt injection for ResetPasswordFragment. Attaching builds a context
 * wrapper bound to this fragment and lazily creates the FragmentComponentManager. On the first
 * attach it casts the generated component to ResetPasswordFragmentInjector and calls its inject
 * method, with the injected flag stopping repeats. getContext and onGetLayoutInflater expose
 * wrapped contexts so lookups resolve through the fragment's component. Default ViewModels come
 * from Hilt's fragment factory, which is built around the factory super supplies.
 */
package app.passwordreset;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.enter.ui.password.reset.ResetPasswordFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor held only while the manager is first created; the volatile manager field lets later
     * reads skip locking.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltInjectedFragment() {
        super();
    }

    public HiltInjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ContextWrapper contextWrapper;

    // Creates the context wrapper once, on first use
    public final void ensureContextWrapper() {
        // Built at most once per instance; a later attach to another activity is caught in
        // onAttach(Activity) instead of rebuilding the wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking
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

    public boolean contextReady;

    @Override
    public final Context getContext() {
        // Returns the cached wrapper rather than the host context, and null only when there is no
        // host context and contextReady is false.
        if (super.getContext() != null
                || contextReady
        ) {
            ensureContextWrapper();
            return contextWrapper;
        } else {
            return null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is handed the superclass default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so super.getContext() already returns the host context that
        // the wrapper wraps.
        ensureContextWrapper();
        if (!injected) {
            // The flag is set before the component is fetched, so if injection throws it is not
            // retried on a later attach.
            injected = true;
            ResetPasswordFragmentInjector injector = (ResetPasswordFragmentInjector) generatedComponent();
            // The cast fails unless this is a ResetPasswordFragment
            ResetPasswordFragment fragment = (ResetPasswordFragment) this;
            injector.inject();
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a different activity would keep a wrapper bound to the
        // old one; Preconditions.checkState is passed false in that case.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ResetPasswordFragmentInjector injector = (ResetPasswordFragmentInjector) generatedComponent();
            // The cast fails unless this is a ResetPasswordFragment
            ResetPasswordFragment fragment = (ResetPasswordFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new wrapper, separate from contextWrapper, so views it
        // inflates see this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
