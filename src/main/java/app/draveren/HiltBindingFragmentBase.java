/*
 * Adds Hilt field injection to a view-binding fragment: a lazily built fragment component, a
 * wrapped context, an inflater cloned onto that context and Hilt's default ViewModel factory. On
 * attach, initContextWrapper builds the wrapper once, generatedComponent builds the
 * FragmentComponentManager once, and the component injects the fragment cast to DraveRenFragment.
 * Both onAttach overloads share the injected flag, contextWrapper and componentManager, so
 * whichever runs first does the work and the other finds it done.
 */
package app.draveren;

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

import app.payment.ui.BasePaymentFragment;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.mixed.DraveRenFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBindingFragmentBase<VB extends ViewBinding> extends BasePaymentFragment<VB> implements GeneratedComponentManager{

    /**
     * Hands the three-argument inflate function (inflater, parent, attach flag, returning the
     * binding) straight to BasePaymentFragment; this class keeps no reference to it.
     */
    public HiltBindingFragmentBase(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflater) {
        super(inflater);
    }

    // Lazily created with double-checked locking.
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor for the second null check in generatedComponent; being final, it stays the same
     * object across threads.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the inject call, so a second onAttach, including the nested one made from
     * super.onAttach(context), skips injection.
     */
    public boolean injected = false;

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

    /**
     * Created at most once by initContextWrapper and never cleared in this class.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentContextFix at the moment the wrapper is built; when true, getContext
     * returns the wrapper even after the host context has become null.
     */
    public boolean hasBaseContext;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; in every other
        // case the wrapper is built if needed and returned.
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

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Both lines call super.getContext(), because the overridden getContext calls back
            // into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        // AndroidX's onAttach(Context) calls onAttach(Activity) when an activity hosts the
        // fragment, so injection usually happens inside this call and the check below finds
        // injected already true.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DraveRenInjector component =
                    (DraveRenInjector) generatedComponent();
            // Throws ClassCastException unless the concrete fragment is a DraveRenFragment.
            DraveRenFragment fragment = (DraveRenFragment) this;
            component.injectDraveRenFragment(fragment);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater instead of changing it, so views inflated for this fragment get a
        // context wrapped for it while the superclass inflater stays as it was.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a first attach the wrapper is still null and the check passes; on a later attach the
        // wrapper's activity must be the same instance, otherwise checkState throws
        // IllegalStateException with this message.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper)
                        == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            DraveRenInjector component =
                    (DraveRenInjector) generatedComponent();
            DraveRenFragment fragment = (DraveRenFragment) this;
            component.injectDraveRenFragment(fragment);
        }
    }
}
