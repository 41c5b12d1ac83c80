/*
 * Base for the receipt item edit fragment that supplies a dependency-injection component, a
 * wrapped context and a matching layout inflater, and runs injection once when the fragment first
 * attaches. The component manager is created lazily under a lock; initContextWrapper builds the
 * wrapped context on first use and caches it together with the isHiltContext flag, which
 * getContext later consults. Both onAttach overloads share the injected flag, so whichever runs
 * first performs injection.
 */
package app.brilerio;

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

import com.melrinia.cashdesk.android.activity.main.ui.receipts_retail.freePrice.ReceiptItemEditFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.base.BaseBindingFragment;

public abstract class ReceiptItemEditFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injection and never reset, so later attaches of the same instance skip the
     * injector.
     */
    public boolean injected = false;
    public boolean isHiltContext;

    // Context cached by Hilt for this Fragment.
    public ContextWrapper fragmentContext;

    public ReceiptItemEditFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater, boolean hideActionBar) {
        super(bindingInflater, hideActionBar);
    }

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

    @Override
    public final Context getContext() {
        // isHiltContext is only set inside initContextWrapper, right after fragmentContext is
        // assigned, so when it is true this returns the cached wrapper even while the parent
        // context is null.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return fragmentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (fragmentContext == null) {
            // Runs once per instance; later calls keep the first wrapper, which is why
            // onAttach(Activity) checks that a second attach uses the same activity.
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapper context so views inflated through it get a context
        // built for this fragment.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @CallSuper
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            OnFinishListener injector = ((OnFinishListener) generatedComponent());
            // Fails fast if this base is used by another fragment class.
            ReceiptItemEditFragment fragment = (ReceiptItemEditFragment) this;
            injector.onFinish();
        }
    }

    @Override
    @CallSuper
    @MainThread
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Checked before initContextWrapper, because on the first attach fragmentContext is still
        // null and the check passes; on a later attach the cached wrapper must belong to this
        // activity or Preconditions throws.
        Preconditions.checkArgument(
                fragmentContext == null
                        || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            OnFinishListener injector = ((OnFinishListener) generatedComponent());
            // Fails fast if this base is used by another fragment class.
            ReceiptItemEditFragment fragment = (ReceiptItemEditFragment) this;
            injector.onFinish();
        }
    }
}
