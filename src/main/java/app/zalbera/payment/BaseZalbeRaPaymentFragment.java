/*
 * Supplies Hilt wiring for a payment fragment built on BasePaymentFragment: a lazily created
 * component, a context wrapper and inflater bound to the fragment, and Hilt's ViewModel factory.
 * Each onAttach overload builds the wrapper from the host context. On the first attach only, it
 * casts the component to ZalbeRaPaymentInjector and passes this fragment, cast to
 * ZalbeRaPaymentFragment, to injectInto. Because initContext reads the host context, it runs after
 * super.onAttach.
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

import com.melrinia.cashdesk.android.activity.main.ui.process.amounts_retail_v2.cash.ZalbeRaPaymentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.payment.ui.BasePaymentFragment;

import kotlin.jvm.functions.Function3;

/**
 * Payment fragment base whose dependencies come from a component built lazily in generatedComponent().
 */
public abstract class BaseZalbeRaPaymentFragment<VB extends ViewBinding>
        extends BasePaymentFragment<VB>
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the lock-free read in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock =  new Object();

    public ContextWrapper contextWrapper;
    /**
     * Set from Hilt's context-fix flag; when true, getContext returns the wrapper even while
     * super.getContext() is null.
     */
    public boolean contextChecked;


    public BaseZalbeRaPaymentFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> viewBindingInflater) {
        // The binding inflater goes to BasePaymentFragment unchanged.
        super(viewBindingInflater);
    }

    /**
     * Later calls keep the first wrapper, which is why onAttach checks that a re-attach uses the
     * same activity.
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
        // Until initContext runs, contextChecked is false, so getContext returns null before the
        // first attach.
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
        // Only the first caller to pass both null checks creates the manager; the lock makes that
        // hold across threads.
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
        // Cloning keeps the parent inflater's settings while swapping in a context that wraps this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the superclass becomes the delegate of Hilt's fragment factory.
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
        // On the first attach the check above passes because no wrapper existed yet.
        initContext();
        // The flag makes injection happen once per instance; both casts throw ClassCastException
        // if the component or the fragment has the wrong type.
        if (!injected) {
            injected = true;
            ((ZalbeRaPaymentInjector) generatedComponent()).injectInto((ZalbeRaPaymentFragment) this);
        }

    }

    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same as the Activity overload, but without the host-activity comparison.
        initContext();
        if (!injected) {
            injected = true;
            ((ZalbeRaPaymentInjector) generatedComponent()).injectInto((ZalbeRaPaymentFragment) this);
        }
    }

    public boolean injected = false;
}
