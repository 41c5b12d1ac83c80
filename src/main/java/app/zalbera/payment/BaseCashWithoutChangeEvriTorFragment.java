/*
 * Provides Hilt wiring layered on BaseBindingFragment, so subclasses get both a view binding and
 * injected dependencies. The constructor passes the binding inflater and overlay flag straight to
 * the parent. Each attach builds the context wrapper once, and the first attach casts the lazily
 * built component to CashWithoutChangeInjector and calls injectWithoutChange. contextWrapper,
 * contextChecked, componentManager and injected hold state shared by getContext,
 * generatedComponent and both onAttach overloads. initContext reads the host context, so it must
 * follow super.onAttach.
 */
package app.zalbera.payment;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.CashWithoutChangeEvriTorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.base.BaseBindingFragment;

import kotlin.jvm.functions.Function3;

public abstract class BaseCashWithoutChangeEvriTorFragment<VB extends ViewBinding>
        extends BaseBindingFragment<VB>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock =  new Object();

    public ContextWrapper contextWrapper;
    /**
     * True when Hilt reports its context fix disabled; getContext then keeps returning the old
     * wrapper after detach.
     */
    public boolean contextChecked;


    /**
     * viewBindingInflater takes a LayoutInflater, a parent ViewGroup and an attach flag and
     * returns the binding; neither argument is checked here.
     */
    public BaseCashWithoutChangeEvriTorFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> viewBindingInflater,
            boolean isContentWrappedForOverlay) {
        super(viewBindingInflater, isContentWrappedForOverlay);
    }

    /**
     * The first call fixes both the wrapper and the flag reading; later calls do nothing.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @Nullable
    public final Context getContext() {
        // Before any initContext the flag is false, so a fragment that was never attached yields
        // null rather than a wrapper around a null context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Returns the generated component used to inject dependencies into the fragment.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final Object generatedComponent() {
        // The outer test avoids locking on every call, and the inner test under the lock
        // guarantees a single manager per instance.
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
    public final LayoutInflater onGetLayoutInflater(@Nullable final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context that wraps this fragment instead of the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the platform default factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @SuppressWarnings("deprecation")
    @MainThread
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // On the first attach contextWrapper was null, so the state check passed and the wrapper
        // is created here from the now-attached host.
        initContext();
        // Set before injecting, so injection runs at most once per instance, even when both
        // onAttach overloads run or injection throws.
        if (!injected) {
            injected = true;
            // ClassCastException if the fragment's component does not implement
            // CashWithoutChangeInjector.
            CashWithoutChangeInjector injector = (CashWithoutChangeInjector) generatedComponent();
            // The cast throws ClassCastException unless the subclass is a
            // CashWithoutChangeEvriTorFragment.
            CashWithoutChangeEvriTorFragment fragment = (CashWithoutChangeEvriTorFragment) this;
            injector.injectWithoutChange();
        }

    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Mirrors the Activity overload, but skips the check against a different host activity.
        initContext();
        if (!injected) {
            injected = true;
            CashWithoutChangeInjector injector = (CashWithoutChangeInjector) generatedComponent();
            CashWithoutChangeEvriTorFragment fragment = (CashWithoutChangeEvriTorFragment) this;
            injector.injectWithoutChange();
        }
    }

    public boolean injected = false;
}
