/*
 * Base fragment that performs Hilt member injection for EmployeesFragment. On attach it builds a
 * context wrapper tied to this fragment and lazily creates a FragmentComponentManager. It then
 * casts the generated component to EmployeesFragmentInjector to inject the fragment once, guarded
 * by the injected flag. getContext and onGetLayoutInflater return wrapped contexts so lookups and
 * inflated views go through the fragment's component, and the default ViewModel factory is routed
 * through Hilt. super.onAttach has to run before the wrapper is built, because the wrapper wraps
 * super.getContext().
 */
package app.employees;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.management.employees.EmployeesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedEmployeesFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; componentLock serializes that creation.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the inject call, so whichever onAttach overload runs first does the injection and
     * any later attach skips it.
     */
    public boolean injected = false;

    public HiltInjectedEmployeesFragment() {
        super();
    }

    public HiltInjectedEmployeesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ContextWrapper contextWrapper;

    // Creates the context wrapper once, on first use
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // Read only on the first wrapper build; when true, getContext keeps returning the
            // wrapper even after super.getContext() has become null.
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
        // With no host context and the flag false this returns null, matching super.getContext().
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EmployeesFragmentInjector) generatedComponent())
                    .inject((EmployeesFragment) this);
        }
    }

    @CallSuper
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Preconditions.checkState gets false when a retained fragment is reattached to another activity, because the
        // old wrapper would point to the wrong one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EmployeesFragmentInjector) generatedComponent())
                    .inject((EmployeesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made around the inflater on each call, separate from contextWrapper, so
        // inflated views resolve through this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
