/*
 * Adds Hilt injection to a plain AndroidX Fragment: a lazily built fragment component, a context
 * wrapper, an inflater cloned onto that wrapper and Hilt's default ViewModel factory. On attach,
 * the wrapper is built once, then the component is fetched and its inject method called, guarded
 * by the injected flag so that this runs once even though both onAttach overloads try. Both attach
 * paths cast this to LoyaltyOnlineOrderFragment, so the concrete fragment must be of that type.
 */
package app.loyalty2;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.loyalty.LoyaltyOnlineOrderFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager{

    /**
     * Built once by initContextWrapper and never cleared here; hasBaseContext is read at the same
     * moment and lets getContext return the wrapper after the host context has become null.
     */
    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;

    public HiltFragmentBase() {}

    /**
     * Passes the int to Fragment(int), which AndroidX uses as the content layout resource inflated
     * by onCreateView.
     */
    public HiltFragmentBase(int classId) {
        super(classId);
    }

    /**
     * Written under componentLock and read without it; volatile makes the fully built manager
     * visible to a thread that passes the first null check.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so a nested or repeated onAttach skips injection.
     */
    public boolean injected = false;

    // Lazily created with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(
                            /* fragment = */ this
                    );
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Calls super.getContext() because the overridden getContext calls back into this
            // method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and the flag is false; otherwise returns the
        // wrapper, creating it on first use.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory, keeping it as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // Fragment.onAttach(Context) calls onAttach(Activity) when an activity hosts the fragment,
        // so the first injection normally happens inside this call.
        super.onAttach(context);

        initContextWrapper();
        if (!injected) {
            injected = true;
            LoyaltyOnlineOrderComponent component =
                    (LoyaltyOnlineOrderComponent) generatedComponent();
            LoyaltyOnlineOrderFragment fragment = (LoyaltyOnlineOrderFragment) this;
            component.injectLoyaltyOnlineOrderFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the returned clone get a context wrapped for this fragment; the
        // inflater from super is left unchanged.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Passes on the first attach, when no wrapper exists yet; afterwards the activity behind
        // the wrapper must be the same instance, or checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            LoyaltyOnlineOrderComponent component =
                    (LoyaltyOnlineOrderComponent) generatedComponent();
            LoyaltyOnlineOrderFragment fragment = (LoyaltyOnlineOrderFragment) this;
            component.injectLoyaltyOnlineOrderFragment();
        }
    }
}
